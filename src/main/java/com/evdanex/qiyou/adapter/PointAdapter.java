/*
 * Binds a mixed feed of posts, choosing one of three row layouts from each post's show_type: text
 * with one picture, a grid of up to three pictures, or a video cover. getItemViewType turns
 * show_type into a view type, createHolder builds the matching holder, and onBindData fills the
 * shared parts (author, counts, like button, content text) before handing off to the bind method
 * for that holder type. The like button calls HttpUtil.zan and, only on success, updates the shown
 * count, its selected state and the post's is_zan, so the view and the model stay in step.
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

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.P9Holder;
import com.evdanex.qiyou.base.TextHolder;
import com.evdanex.qiyou.base.VideoHolder;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.helper.ImgGet;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PointAdapter extends QuicklyAdapter<Point> {
    public PointAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder createHolder(int viewType, ViewGroup parent) {
        if (viewType == 1)
            return new TextHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recyc_point_text, parent, false));
        else if (viewType == 2)
            return new P9Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_recyc_point_9, parent, false));
        else if (viewType == 3)
            return new VideoHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recyc_point_video, parent, false));
        else
            return new P9Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_recyc_point_text, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The switch below compares show_type as a String, so a null show_type throws
        // NullPointerException here.
        Point item = getDataSet().get(position);
        int pointType = -1;
        switch (item.getShow_type()) {
            case "1":
                pointType = 0;
                break;
            case "2":
                pointType = 1;
                break;
            case "3":
                pointType = 2;
                break;
        }
        // show_type "2" uses the 9-picture holder, "3" the video holder, everything else the text holder
        switch (pointType) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
        }
        // A value such as "5" matches no case, leaves pointType at -1 and falls through to view
        // type 1.
        return 1;
    }

    @Override
    protected int onItemResId(int viewType) {
        // Layouts are chosen and inflated in createHolder, so no layout id is given here.
        return -1;
    }
    @Override
    protected void onBindData(BaseHolder holder, int position, Point point) {
        // Author, counts, time, title and content are only bound when the post has a user; a post
        // without one keeps whatever its recycled row last showed for these views.
        if (point.getUser() != null) {
            holder.loadImg(R.id.user_head, point.getUser().getHead());
            holder.setOnclickListener(R.id.user_head, view -> DetailUserActivity.startActivityQuick(getContext(), point.getUser().getUid()));
            holder.setVisibility(R.id.iv_hot, "1".equals(point.getHome_top()));
            holder.setVisibility(R.id.iv_reward, "1".equals(point.getIs_reward()));
            holder.setText(R.id.point_time, UnitUtil.time(point.getCreatetime()));
            holder.setText(R.id.point_title, point.getTitle());
            holder.setText(R.id.zan_count, point.getZan_count());
            holder.setText(R.id.comment_count, point.getComment_count());
            holder.setText(R.id.user_phone_type, point.getPhone_type());
            Log.e("TAG", "onBindData: "+point.getUser());
            TextView tv = (TextView) holder.findViewById(R.id.user_name);
            holder.setText(R.id.user_name, point.getUser().getName());
            // Members, whose is_member is exactly "1", get the VIP name color; any other value,
            // including null, gets the normal color.
            if (TextUtils.equals(point.getUser().getIs_member(),"1"))
                tv.setTextColor(getContext().getResources().getColor(R.color.text_vip_color));
            else
                tv.setTextColor(getContext().getResources().getColor(R.color.text_color3));
            holder.setTouxian(point.getUser().getTouxian(), point.getUser().getTouxian2());
            holder.loadImg(R.id.user_desc, UnitUtil.lv(point.getUser().getGrade_id(), point.getUser().getIs_member()));
            // ImgGet resolves img tags while parsing the HTML, but only the plain text of the
            // result is set, so styling is dropped; empty text hides the content view.
            Spanned sp = Html.fromHtml(point.getContent(), new ImgGet(), null);
            if (TextUtils.isEmpty(sp)) {
                holder.findViewById(R.id.point_content).setVisibility(View.GONE);
            } else {
                holder.findViewById(R.id.point_content).setVisibility(View.VISIBLE);
                holder.setText(R.id.point_content, sp.toString());
            }
        }
        String isZan = point.getIs_zan();
        // Set on every bind because rows are recycled, and the click handler below reads this
        // selected state, not the is_zan captured here.
        holder.findViewById(R.id.zan_count).setSelected("1".equals(isZan));
        holder.setOnclickListener(R.id.zan_count, v -> {
            if (!UserMgr.getInstance().isLogin()) {
                DialogUtil.showGotoLoginActivity(getContext());
                return;
            }
            // The current selected state decides the branch, so after a successful like the next
            // click goes down the unlike branch without a rebind.
            if (holder.findViewById(R.id.zan_count).isSelected()) {
                HttpUtil.getInstance().zan(UserMgr.getInstance().getUid(), point.getId(), "2",
                        new ResultCallback<NULL>() {
                            @Override
                            public void onSuccess(ResultEntity<NULL> result) {
                                // The count is read back from the view, for example "12" becomes
                                // 11; the text must be a plain integer or parseInt throws
                                // NumberFormatException.
                                int count = Integer.parseInt(holder.getText(R.id.zan_count)) - 1;
                                holder.setText(R.id.zan_count, String.valueOf(count));
                                holder.findViewById(R.id.zan_count).setSelected(false);
                                // Updating the model keeps the state after scrolling, since a
                                // later rebind reads is_zan again.
                                point.setIs_zan("0");
                            }
                        });
            } else {
                HttpUtil.getInstance().zan(UserMgr.getInstance().getUid(), point.getId(), "2",
                        new ResultCallback<NULL>() {
                            @Override
                            public void onSuccess(ResultEntity<NULL> result) {
                                // Example: a shown count of "12" becomes "13" and the view is
                                // marked selected.
                                int count = Integer.parseInt(holder.getText(R.id.zan_count)) + 1;
                                holder.setText(R.id.zan_count, String.valueOf(count));
                                holder.findViewById(R.id.zan_count).setSelected(true);
                                point.setIs_zan("1");
                            }
                        });
            }
        });
        // The real holder class, not the view type, picks the bind method; any other holder class
        // falls back to the grid binding.
        if (holder instanceof TextHolder) {
            bindText(holder, position, point);
        } else if (holder instanceof P9Holder) {
            bind9(holder, position, point);
        } else if (holder instanceof VideoHolder) {
            bindVideo(holder, position, point);
        } else {
            bind9(holder, position, point);
        }
        // A click anywhere on the row opens the post detail with its id, forum id and show_type.
        holder.setOnclickListener(v -> DetailPointActivity.startActivityQuick(getContext(), point.getId(), point.getForum_id(), point.getShow_type()));
    }

    private void bindVideo(BaseHolder holder, int position, Point point) {
        // An is_forum_host of 0 opens the normal post menu; any other value opens the manager
        // menu.
        holder.setOnclickListener(R.id.right_menu, v -> {
            if (point.getIs_forum_host() == 0) {
                DialogUtil.showPointByNormal(getContext(), point);
            } else {
                DialogUtil.showPointByManager(getContext(), point);
            }
        });
        String video = point.getVideo();
        String content = point.getContent();
        Log.e("TAG", "bindVideo: " + content.contains("<video"));
        Log.e("TAG", "bindVideo: " + (video == null ? 0 : video.length()));
        Log.e("TAG", "bindVideo: " + video);
        // The cover shows only when the content has a video tag and the video URL is non-empty;
        // content must be non-null or contains throws.
        if (!content.contains("<video") || video == null || video.length() == 0) {
            holder.findViewById(R.id.rl_video).setVisibility(View.GONE);
        } else {
            holder.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);
            ImageView pic = (ImageView) holder.findViewById(R.id.pic);
            ImgLoadUtil.loadVideoPic(pic, video);
        }
        // Set again here because onBindData sets these flags only when the post has a user.
        holder.setVisibility(R.id.iv_hot, "1".equals(point.getHome_top()));
        holder.setVisibility(R.id.iv_reward, "1".equals(point.getIs_reward()));
    }

    private void bindText(BaseHolder holder, int position, Point point) {
        holder.setOnclickListener(R.id.right_menu, v -> {
            if (point.getIs_forum_host() == 0) {
                DialogUtil.showPointByNormal(getContext(), point);
            } else {
                DialogUtil.showPointByManager(getContext(), point);
            }
        });
        List<String> pics = point.getPics();
        List<String> list = new ArrayList<>();
        // pics must be non-null; entries containing either pattern below are skipped and the rest
        // are candidates.
        for (String pic : pics) {
            System.out.println(pic);
            if (pic.contains("5ff6ae7bd4438.jpg") || pic.contains("application/wg")) {
            } else {
                list.add(pic);
            }
        }
        // The picture shows only when the content has an img tag and at least one candidate
        // remains.
        if (!point.getContent().contains("<img") || list.size() == 0) {
            holder.findViewById(R.id.pic).setVisibility(View.GONE);
        } else {
            holder.findViewById(R.id.pic).setVisibility(View.VISIBLE);
            // A random candidate is chosen on every bind, so with four candidates any index 0 to 3
            // may show, and scrolling back can show a different picture.
            int ri = new Random().nextInt(list.size());
            holder.loadImg(R.id.pic, list.get(ri));
        }
        holder.setVisibility(R.id.iv_hot, "1".equals(point.getHome_top()));
        holder.setVisibility(R.id.iv_reward, "1".equals(point.getIs_reward()));
    }

    /**
     * A post without a user shows an empty medal row.
     */
    private void bind9(BaseHolder holder, int position, Point point) {
        // Medals come from the author; a new medal adapter and layout manager are set on every
        // bind.
        List<Medal> medals = point.getUser() != null ? point.getUser().getMedals() : new ArrayList<>();
        UserMedalAdapter userMedalAdapter = new UserMedalAdapter(getContext());
        RecyclerView rcMedal = (RecyclerView) holder.itemView.findViewById(R.id.rc_medal);
        rcMedal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcMedal.setAdapter(userMedalAdapter);
        userMedalAdapter.initData(medals);
        holder.setOnclickListener(R.id.right_menu, v -> {
            if (point.getIs_forum_host() == 0) {
                DialogUtil.showPointByNormal(getContext(), point);
            } else {
                DialogUtil.showPointByManager(getContext(), point);
            }
        });
        List<String> pics = point.getPics();
        List<String> list = new ArrayList<>();
        for (String pic : pics) {
            // This filter skips one more pattern than the text layout's filter.
            if (pic.contains("5ff6ae7bd4438.jpg") || pic.contains("img/phone_4") || pic.contains("application/wg")) {

            } else {
                list.add(pic);
            }
        }
        if (list.size() == 0) {
            holder.itemView.findViewById(R.id.rc_album).setVisibility(View.GONE);
        } else {
            RecyclerView album = (RecyclerView) holder.itemView.findViewById(R.id.rc_album);
            album.setVisibility(View.VISIBLE);
            // An album that already has an adapter is a recycled row, so only its data is
            // replaced.
            if (album.getAdapter() == null) {
                // Scrolling is off in both directions, so the three-column album grid never
                // scrolls by itself inside the row.
                album.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // The decoration is added only when the album is first set up, so recycled rows
                // don't stack a second one.
                album.addItemDecoration(new GridX(getContext(), 6, 3));
                AlbumNoClickAdapter pointAdapter = new AlbumNoClickAdapter(getContext());
                album.setAdapter(pointAdapter);
                // At most three pictures are shown: with five candidates, subList(0, 3) passes the
                // first three.
                pointAdapter.initData(list.size() > 3 ? list.subList(0, 3) : list);
            } else {
                AlbumNoClickAdapter pointAdapter = (AlbumNoClickAdapter) album.getAdapter();
                pointAdapter.initData(list.size() > 3 ? list.subList(0, 3) : list);
            }
        }
        holder.setVisibility(R.id.iv_hot, "1".equals(point.getHome_top()));
        holder.setVisibility(R.id.iv_reward, "1".equals(point.getIs_reward()));
    }
}
