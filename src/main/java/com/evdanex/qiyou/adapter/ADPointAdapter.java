/*
 * Feeds a RecyclerView with a mixed list of Point posts and NativeExpressADView ads, picking one
 * of four view types per item and binding post headers, zan state, pictures, video thumbnails and
 * medals. Ads wait in mAdViewList until initData, addAllPost or addADViews splices them into the
 * data set at a random slot inside a block of 20 items. When an ad row is bound, its position is
 * stored in mAdViewPositionMap. addADViews reads that map to decide where the next ads go, and
 * removeADView reads it to delete an ad. Zan requests go through HttpUtil, and ZanCallback or
 * UnZanCallback updates the row when the request succeeds.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.P9Holder;
import com.evdanex.qiyou.base.TextHolder;
import com.evdanex.qiyou.base.VideoHolder;
import com.evdanex.qiyou.base.quickly.ADQuicklyAdapter;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.helper.ImgGet;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ADPointAdapter extends ADQuicklyAdapter {

    public ADPointAdapter(Context context) {
        super(context);
    }

    /**
     * Appends a page of posts and, if an ad is pending, places it at preSize plus 1 to 19.
     * Example: 20 existing posts and 20 new ones give a size of 40 and an ad slot from 21 to 39;
     * with only 5 new posts the size is 25, and a slot above 25 is skipped. In both cases the
     * first pending ad leaves mAdViewList. A null list changes nothing.
     */
    public void addAllPost(List list) {
        if (list == null) {
            return;
        }
        int preSize = getDataSet().size();
        getDataSet().addAll(list);

        // 若还有未插入的广告，则在新增帖子中的随机位置插入一条广告
        if (mAdViewList.size() > 0) {
            // Math.random() * 19 + 1 lies in [1, 20), so the cast gives 1 to 19.
            int adPos = preSize + (int) (Math.random() * POS_ADV_RANDOM + 1);
            if (adPos <= getDataSet().size()) {  // 此判断用于临界判定，在特殊情况下会出现adPos等于data size的情形
                getDataSet().add(adPos, mAdViewList.get(0));
            }
            mAdViewList.remove(0);
            // The range covers the new posts plus one row for the ad.
            notifyItemRangeChanged(preSize, list.size() + 1);
        } else {
            notifyItemRangeChanged(preSize, list.size());
        }
    }

    /**
     * 尚未插入列表的广告，以及已绑定广告在列表中的位置。
     */
    private List<NativeExpressADView> mAdViewList = new ArrayList<>();
    /**
     * Entries are written only in onBindData, so an ad that was inserted but never shown has no
     * entry; removeADView reads its index from here.
     */
    private HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>();

    /**
     * Number of ads still in mAdViewList, that is, not yet placed in the data set.
     */
    public int getRichAD(){
        return mAdViewList.size();
    }
    /**
     * Counts ads that have been bound at least once, minus those deleted through removeADView, not
     * ads merely inserted into the data set.
     */
    public int getAddedAdCount() {
        return mAdViewPositionMap.size();
    }

    /**
     * Every ad passed to addADViews since the last clearADViews, whether pending, placed or
     * removed; the getter returns this list itself.
     */
    private List<NativeExpressADView> mAllADViews = new ArrayList<>();

    public List<NativeExpressADView> getmAllADViews() {
        return mAllADViews;
    }

    /**
     * Resets all three ad records; ad rows already in the data set stay where they are.
     */
    public void clearADViews() {
        mAllADViews.clear();
        mAdViewList.clear();
        mAdViewPositionMap.clear();
    }

    /**
     * Queues new ads and fills the 20-item blocks after the last bound ad that have no ad yet.
     * With no posts loaded the ads only wait, to be placed later by initData or addAllPost.
     */
    public void addADViews(List<NativeExpressADView> views) {
        mAllADViews.addAll(views);
        mAdViewList.addAll(views);
        if (getDataSet().size() == 0) {
            return;
        }
        // Highest position of a bound ad, or 0 when none has been bound.
        int lastAdPosition = mAdViewPositionMap.isEmpty() ? 0 :
                Collections.max(mAdViewPositionMap.values());
        // Index of the first block after the last bound ad: an ad at 25 gives 25 / 20 + 1 = 2, and
        // no bound ad gives 0.
        int lastPos = (lastAdPosition == 0) ? 0 : lastAdPosition / POS_ITEM_COUNT + 1;
        // Number of blocks the posts fill at 19 posts per block, after subtracting bound ads: 60
        // items with no bound ad give 60 / 19 = 3.
        int maxADCount = (getDataSet().size() - mAdViewPositionMap.size()) / POS_ADV_RANDOM;
        // 比较已插入广告的位置与当前帖子数量，判断是否需要补充广告
        if (maxADCount == lastPos) {
            return;
        }
        // If lastPos is already past maxADCount this is negative and the loop does not run.
        int addCount = Math.min(maxADCount - lastPos, mAdViewList.size());
        for(int i = 0;i<addCount;i++){
            int pos = lastPos + i;
            // Block pos gets a slot from pos * 20 + 1 to pos * 20 + 19. Continuing the example,
            // three ads land in 1 to 19, 21 to 39 and 41 to 59. Each insert grows the data set
            // before the next slot is checked.
            int adPos =
                    pos * POS_ITEM_COUNT + (POS_ADV + (int) (Math.random() * POS_ADV_RANDOM) + 1);
            // Stops at the first slot beyond the end, leaving the remaining ads pending.
            if (adPos > getDataSet().size()) {
                return;
            }
            getDataSet().add(adPos, mAdViewList.get(0));
            mAdViewList.remove(0);
            notifyItemInserted(adPos);
        }
    }

    /**
     * Deletes the row of a bound ad using the position recorded at its last bind. It then
     * refreshes everything from the row before it to the end, so later rows rebind with their new
     * positions. Other entries in mAdViewPositionMap keep their old values until those ads are
     * bound again.
     */
    public void removeADView(NativeExpressADView adView) {
        int index = mAdViewPositionMap.get(adView);
        getDataSet().remove(index);
        notifyItemRemoved(index);
        mAdViewPositionMap.remove(adView);
        notifyItemRangeChanged(Math.max(0, index - 1),
                getDataSet().size() - Math.max(0, index - 1));
    }


    /**
     * Items per ad block; one ad goes somewhere inside each block of 20.
     */
    private static final int POS_ITEM_COUNT = 20;
    /**
     * Base offset of the ad slot within a block.
     */
    private static final int POS_ADV = 0;
    /**
     * Width of the random slot range, 19, so offsets run from 1 to 19.
     */
    private static final int POS_ADV_RANDOM = POS_ITEM_COUNT - 1;

    /**
     * Replaces all items with the given list, treating null as empty, and puts the first pending
     * ad at a random slot from 1 to 19. The ad is placed, and leaves mAdViewList, only when the
     * list already holds at least that many items. With 10 posts and a slot of 14, the ad stays
     * pending for addADViews or addAllPost.
     */
    public void initData(List list) {
        if (list == null) {
            list = new ArrayList();
        }
        getDataSet().clear();
        getDataSet().addAll(list);
        if (mAdViewList.size() > 0) {
            int adPos =
                    POS_ADV + (int) (Math.random() * POS_ADV_RANDOM + 1);
            if (getDataSet().size() >= adPos) {
                getDataSet().add(adPos, mAdViewList.get(0));
                mAdViewList.remove(0);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    protected BaseHolder createHolder(int viewType, ViewGroup parent) {
        // View types come from getItemViewType: 1 text, 2 nine-picture, 3 video, 4 ad container.
        // The ad row is wrapped in a VideoHolder, but onBindData handles ad rows before it looks
        // at the holder class. Any other type inflates the text layout into a P9Holder.
        switch (viewType) {
            case 1:
                View inflate1 = LayoutInflater.from(getContext()).inflate(R.layout.item_recyc_point_text, parent, false);
                return new TextHolder(inflate1);
            case 2:
                View inflate2 = LayoutInflater.from(getContext()).inflate(R.layout.item_recyc_point_9, parent, false);
                return new P9Holder(inflate2);
            case 3:
                View inflate3 = LayoutInflater.from(getContext()).inflate(R.layout.item_recyc_point_video, parent, false);
                return new VideoHolder(inflate3);
            case 4:
                View inflate4 = LayoutInflater.from(getContext()).inflate(R.layout.item_express_ad, parent, false);
                return new VideoHolder(inflate4);


            default:
                View inflate5 = LayoutInflater.from(getContext()).inflate(R.layout.item_recyc_point_text, parent, false);
                return new P9Holder(inflate5);
        }
    }

    @Override
    protected int onItemResId(int position) {
        // Layouts are picked per view type in createHolder rather than through a single resource
        // id here.
        return -1;
    }

    /**
     * Ads map to 4, and a Point maps its show_type "1", "2" or "3" to the same number. Any other
     * show_type or item type falls back to 1, the text layout.
     */
    @Override
    public int getItemViewType(int position) {
        Object o = getDataSet().get(position);
        if (o instanceof NativeExpressADView) {
            return 4;
        }
        if(o instanceof Point){
            switch (((Point)o).getShow_type()){
                case "1":
                    return 1;
                case "2":
                    return 2;
                case "3":
                    return 3;

            }
        }
        return 1;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Object item) {
        // 广告条目
        if (4 == getItemViewType(position)) {
            // Recording the position here is what addADViews and removeADView later rely on; the
            // remove from mAdViewList does nothing when the ad has already left the pending list.
            NativeExpressADView adView = (NativeExpressADView) getDataSet().get(position);
            mAdViewPositionMap.put(adView, position); // 广告在列表中的位置
            mAdViewList.remove(adView);
            // A recycled holder may still hold a previous ad view, so the container is emptied
            // before this ad is attached.
            holder.removeViews(R.id.express_ad_container);
            holder.addView(R.id.express_ad_container, adView);

            adView.render();
            return;
        }

        Point bBean = null;
        if (item instanceof Point) {
            bBean = (Point) item;
        }
        // The avatar, title, counts, name colour, level image and text preview are set only for
        // posts that have a user.
        if (bBean.getUser() != null) {
            holder.loadImg(R.id.user_head, bBean.getUser().getHead());
            Point finalBBean = bBean;
            holder.setOnclickListener(R.id.user_head, v -> {
                DetailUserActivity.startActivityQuick(getContext(),finalBBean.getUser().getUid());
            });
            holder.setVisibility(R.id.iv_hot, "1".equals(bBean.getHome_top()));
            holder.setVisibility(R.id.iv_reward, "1".equals(bBean.getIs_reward()));
            holder.setText(R.id.point_time, UnitUtil.time(bBean.getCreatetime()));
            holder.setText(R.id.point_title, bBean.getTitle());
            holder.setText(R.id.zan_count, bBean.getZan_count());
            holder.setText(R.id.comment_count, bBean.getComment_count());
            holder.setText(R.id.user_phone_type, bBean.getPhone_type());
            Log.e("TAG", "onBindData: " + bBean.getUser());
            TextView tvUserName = (TextView) holder.findViewById(R.id.user_name);
            holder.setText(R.id.user_name, bBean.getUser().getName());
            // is_member "1" selects text_vip_color for the name; any other value selects
            // text_color3.
            if (TextUtils.equals(bBean.getUser().getIs_member(), "1")) {
                tvUserName.setTextColor(getContext().getResources().getColor(R.color.text_vip_color));
            } else {
                tvUserName.setTextColor(getContext().getResources().getColor(R.color.text_color3));
            }
            holder.setTouxian(bBean.getUser().getTouxian(), bBean.getUser().getTouxian2());
            //等级
            holder.loadImg(R.id.user_desc, UnitUtil.lv(bBean.getUser().getGrade_id(), bBean.getUser().getIs_member()));
            // The HTML body is parsed with ImgGet as the image getter, and only its plain text is
            // shown. An empty result hides the content view instead of leaving a blank line.
            Spanned content = Html.fromHtml(bBean.getContent(), new ImgGet(), null);

            if (TextUtils.isEmpty(content)) {
                holder.findViewById(R.id.point_content).setVisibility(View.GONE);
            } else {
                holder.findViewById(R.id.point_content).setVisibility(View.VISIBLE);
                holder.setText(R.id.point_content, content.toString());

            }
        }

        Point finalBBean2 = bBean;
        String is_zan = bBean.getIs_zan();
        // The selected state of zan_count mirrors is_zan and is what the click handler reads, so
        // ZanCallback and UnZanCallback keep both in step.
        holder.findViewById(R.id.zan_count).setSelected("1".equals(is_zan));
        holder.setOnclickListener(R.id.zan_count, v -> {
            // 点赞 / 取消点赞
            if (!UserMgr.getInstance().isLogin()) {
                DialogUtil.showGotoLoginActivity(getContext());
            } else {
                // Reading the view's state at click time picks UnZanCallback for a selected row
                // and ZanCallback otherwise.
                if (holder.findViewById(R.id.zan_count).isSelected()) {
                    HttpUtil.getInstance().zan(UserMgr.getInstance().getUid(), finalBBean2.getId(), "2", new UnZanCallback(this, holder, finalBBean2));
                } else {
                    HttpUtil.getInstance().zan(UserMgr.getInstance().getUid(), finalBBean2.getId(), "2", new ZanCallback(this, holder, finalBBean2));
                }
            }
        });

        // TextHolder shows one picture, P9Holder a grid of up to three, and VideoHolder a video
        // thumbnail; any other holder is bound like P9Holder.
        if (holder instanceof TextHolder) {
            bindText(holder, position, bBean);
        } else if (holder instanceof P9Holder) {
            bind9(holder, position, bBean);

        } else if (holder instanceof VideoHolder) {
            bindVideo(holder, position, bBean);

        } else {
            bind9(holder, position, bBean);
        }
        Point finalBBean1 = bBean;
        // A tap anywhere on the row opens the post detail with its id, forum id and show_type.
        holder.setOnclickListener(v -> {
            //详情
            DetailPointActivity.startActivityQuick(getContext(),  finalBBean1.getId(), finalBBean1.getForum_id(), finalBBean1.getShow_type());
        });
    }

    /**
     * Shows the video area, with a thumbnail loaded from the video URL, only when the HTML body
     * contains a <video tag and the video field is non-empty. The hot and reward flags are set
     * again here because onBindData sets them only for posts with a user.
     */
    private void bindVideo(BaseHolder holder, int position, Point bBean) {

        // is_forum_host 0 opens the normal post menu; any other value opens the manager menu.
        holder.setOnclickListener(R.id.right_menu, view -> {
            if (bBean.getIs_forum_host() == 0) {
                DialogUtil.showPointByNormal(getContext(), bBean);
            } else {
                DialogUtil.showPointByManager(getContext(), bBean);
            }
        });
        String video = bBean.getVideo();

        String content1 = bBean.getContent();
        Log.e("TAG", "bindVideo: " + content1.contains("<video"));
        Log.e("TAG", "bindVideo: " + (video == null ? 0 : video.length()));
        Log.e("TAG", "bindVideo: " + video);
        if (content1.contains("<video") && (video != null) && (video.length() != 0)) {
            holder.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);
            ImageView pic = (ImageView) holder.findViewById(R.id.pic);
            ImgLoadUtil.loadVideoPic(pic,video);
        } else {
            holder.findViewById(R.id.rl_video).setVisibility(View.GONE);
        }
        holder.setVisibility(R.id.iv_hot, "1".equals(bBean.getHome_top()));
        holder.setVisibility(R.id.iv_reward, "1".equals(bBean.getIs_reward()));

    }

    /**
     * Shows one picture picked at random from the post's pics, after dropping URLs that contain
     * either of two fixed substrings, and only when the body contains an <img tag. The pick is
     * redone on every bind, so a row can show a different picture after scrolling back.
     */
    private void bindText(BaseHolder holder, int position, Point bBean) {
        holder.setOnclickListener(R.id.right_menu, view -> {
            if (bBean.getIs_forum_host() == 0) {
                DialogUtil.showPointByNormal(getContext(), bBean);
            } else {
                DialogUtil.showPointByManager(getContext(), bBean);
            }
        });
        List<String> pics = bBean.getPics();
        List<String> pics1 = new ArrayList<>();
        for (String pic : pics) {
            System.out.println(pic);
            if (!(pic.contains("5ff6ae7bd4438.jpg"))) {
                if (!pic.contains("application/wg")) {
                    pics1.add(pic);

                }
            }
        }
        // 随机展示一张图片
        if (bBean.getContent().contains("<img") && (pics1.size() != 0)) {
            holder.findViewById(R.id.pic).setVisibility(View.VISIBLE);
            int i = new Random().nextInt(pics1.size());
            holder.loadImg(R.id.pic, pics1.get(i));
        } else {
            holder.findViewById(R.id.pic).setVisibility(View.GONE);
        }
        holder.setVisibility(R.id.iv_hot, "1".equals(bBean.getHome_top()));
        holder.setVisibility(R.id.iv_reward, "1".equals(bBean.getIs_reward()));

    }

    /**
     * Binds the medal strip and a three-column picture grid holding at most the first three
     * filtered pictures; URLs containing any of three fixed substrings are left out.
     */
    private void bind9(BaseHolder holder, int position, Point bBean) {
        // Medals are read from the user; a post without a user shows no medals.
        List<Medal> medals = bBean.getUser() == null ? new ArrayList<>() : bBean.getUser().getMedals();
        // A new medal adapter is made on every bind, so nothing carries over from the recycled
        // row.
        UserMedalAdapter medalAdapter = new UserMedalAdapter(getContext());
        RecyclerView rcMedal = holder.itemView.findViewById(R.id.rc_medal);
        rcMedal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcMedal.setAdapter(medalAdapter);
        medalAdapter.initData(medals);

        holder.setOnclickListener(R.id.right_menu, v -> {
            if (bBean.getIs_forum_host() == 0) {
                DialogUtil.showPointByNormal(getContext(), bBean);
            } else {
                DialogUtil.showPointByManager(getContext(), bBean);
            }
        });
        //图片
        List<String> pics = bBean.getPics();
        List<String> pics1 = new ArrayList<>();
        for (String pic : pics) {
            if (!pic.contains("5ff6ae7bd4438.jpg")) {
                if (!(pic.contains("img/phone_4"))) {
                    if (!pic.contains("application/wg")) {
                        pics1.add(pic);

                    }
                }
            }
        }
        if (pics1.size() != 0) {
            RecyclerView rcAlbum = holder.itemView.findViewById(R.id.rc_album);
            rcAlbum.setVisibility(View.VISIBLE);
            // Layout manager, decoration and adapter are attached only on the first bind of this
            // RecyclerView, since adding GridX again on a recycled row would stack decorations.
            // Later binds just refill the existing adapter.
            if (rcAlbum.getAdapter() == null) {
                // Both scroll directions are off, so the grid sits inside the outer list without
                // scrolling on its own.
                rcAlbum.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                rcAlbum.addItemDecoration(new GridX(getContext(), 6f, 3));
                AlbumNoClickAdapter albumAdapter = new AlbumNoClickAdapter(getContext());
                rcAlbum.setAdapter(albumAdapter);
                List<String> subList = null;
                // subList is a view of pics1 capped at three items: 5 pictures show the first 3.
                if (pics1.size() > 3) {
                    subList = pics1.subList(0, 3);
                } else {
                    subList = pics1;
                }

                albumAdapter.initData(subList);
            } else {
                List<String> subList = null;
                if (pics1.size() > 3) {
                    subList = pics1.subList(0, 3);
                } else {
                    subList = pics1;
                }
                ((AlbumNoClickAdapter) rcAlbum.getAdapter()).initData(subList);
            }
        } else {
            RecyclerView rcAlbum = holder.itemView.findViewById(R.id.rc_album);
            rcAlbum.setVisibility(View.GONE);
        }
        holder.setVisibility(R.id.iv_hot, "1".equals(bBean.getHome_top()));
        holder.setVisibility(R.id.iv_reward, "1".equals(bBean.getIs_reward()));
    }
}
