/*
 * Shows one forum post with its author, counters, reward records, paged comments and, for
 * non-members, a native ad. initData starts postsDetail and getMemberData side by side. Both write
 * the shared data and isVip fields, and setContent uses them to decide whether the rich content is
 * shown or masked. postsDetail's success path checks the first order button, which loads comment
 * page 1, and then fetches reward records. New comments go through commitComment, carrying the
 * uids gathered in atuids. EventBus events drive payment, reward refresh, comment reload and
 * mention insertion, and WebView callbacks handle full-screen video, downloads and tapped links.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.rex.editor.view.RichEditorNew;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.AlbumAdapter;
import com.evdanex.qiyou.adapter.CommentPointAdapter;
import com.evdanex.qiyou.adapter.PointMenuTailAdapterPoint;
import com.evdanex.qiyou.adapter.PopManagerAdapter;
import com.evdanex.qiyou.adapter.RewardRecordAdapter;
import com.evdanex.qiyou.adapter.UserMedalAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.DetailPoint;
import com.evdanex.qiyou.entity.Events.PayGrade;
import com.evdanex.qiyou.entity.Events.PointXuanShang;
import com.evdanex.qiyou.entity.Events.UpdateComment;
import com.evdanex.qiyou.entity.Events.UpdatePoint;
import com.evdanex.qiyou.entity.Events.UpdatePointList;
import com.evdanex.qiyou.entity.Events.UpdateUser;
import com.evdanex.qiyou.entity.Gambit;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.PointRewardRecord;
import com.evdanex.qiyou.entity.REVIEW_TYPE;
import com.evdanex.qiyou.entity.Tail;
import com.evdanex.qiyou.entity.UserVip;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.translation.util.DemoUtil;
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.StatusX;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.AppComNesdScroll;
import com.evdanex.qiyou.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailPointActivity extends CommentBaseActivity implements NativeExpressAD.NativeExpressADListener {
    /**
     * Holds at most one ad view. It is hidden for members in initData, filled by onADLoaded and
     * emptied by onADClosed.
     */
    private ViewGroup mADContainer;
    @BindView(R.id.change_orientation)
    ImageView change_orientation;
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;
    /**
     * Saved by onShowCustomView so that onHideCustomView can tell the WebView its custom view was
     * dismissed.
     */
    private WebChromeClient.CustomViewCallback mCallback;
    @BindView(R.id.ll_root)
    View ll_root;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.desc)
    public TextView manangerPoint;
    @BindView(R.id.scroll)
    public View scroll;
    @BindView(R.id.point_order)
    public RadioGroup point_order;
    @BindView(R.id.rb_1)
    public RadioButton rb_1;
    @BindView(R.id.rb_3)
    public RadioButton rb_3;
    @BindView(R.id.rb_2)
    public RadioButton rb_2;
    /**
     * Comes from the intent. "2" turns on the three-column album grid. When it is empty or "4",
     * setContent replaces it with the server's show_type.
     */
    private String showType;
    @BindView(R.id.point_album)
    public RecyclerView point_album;
    /**
     * Created only when showType is "2". setContent only calls initData on it under the same
     * condition, so it is set whenever it is used there.
     */
    protected AlbumAdapter albumAdapter;
    @BindView(R.id.tv_mask)
    TextView maskView;

    /**
     * The extras are read back in initView. The forum_id field is later overwritten from the
     * detail response in postsDetail.
     */
    public static void startActivityQuick(Context context, String id, String forum_id, String showType) {
        Intent intent = new Intent(context, DetailPointActivity.class);
        intent.putExtra("point_id", id);
        intent.putExtra("forum_id", forum_id);
        intent.putExtra("showType", showType);
        context.startActivity(intent);
    }

    protected String point_id;
    protected String forum_id;
    /**
     * Sort key sent with every comment page request. The radio group sets it to "0", "1" or "2",
     * and an UpdateComment event of type 4 resets it to "0".
     */
    protected String order;

    @Override
    protected void initView() {
        super.initView();

        mADContainer = findViewById(R.id.ad_container);
        // Registers this activity with Aria so that the generated proxy can forward onTaskPre,
        // onTaskFail and onTaskComplete here.
        Aria.download(this).register();

        showType = getIntent().getStringExtra("showType");
        // When the caller already knows the post is an album, the grid is built now. Otherwise
        // setContent may build it later from the server's show_type.
        if (TextUtils.equals(showType, "2")) {
            point_album.setVisibility(View.VISIBLE);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
            point_album.setLayoutManager(linearLayoutManager);
            point_album.addItemDecoration(new GridX(this, 6, 3));
            albumAdapter = new AlbumAdapter(this);
            point_album.setAdapter(albumAdapter);
        }


        title.setText("帖子详情");
        manangerPoint.setText("管理帖子");

        // Reward avatars are laid out in a four-column grid, which matches getRewardRecord showing
        // at most the last four records.
        dashang_user.setLayoutManager(new GridLayoutManager(this, 4));
        dashang_user.addItemDecoration(new GridX(this, 6, 4));
        rewardRecordAdapter = new RewardRecordAdapter(this);
        dashang_user.setAdapter(rewardRecordAdapter);

        point_id = getIntent().getStringExtra("point_id");
        rc_comment.setLayoutManager(new LinearLayoutManager(this));
        commentPointAdapter = new CommentPointAdapter(this);

        rc_comment.setAdapter(commentPointAdapter);
        // Posted so that sc_root has been measured. The comment list starts as tall as the scroll
        // container, and getPostsComment resizes it after page 1 arrives.
        rc_comment.post(() -> {
            rc_comment.getLayoutParams().height = sc_root.getHeight();
            rc_comment.requestLayout();
        });

        // Every order change resets paging. cc_page goes to 0 so that the pre-increment in
        // getPostsComment asks for page 1 and replaces the list. rb_1 maps to "0", rb_2 to "1"
        // (with adapter order false) and rb_3 to "2". The chosen button is bolded after the other
        // two are reset to normal.
        point_order.setOnCheckedChangeListener((group, checkedId) -> {
            rb_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rb_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rb_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            cc_page = 0;
            switch (checkedId) {
                case R.id.rb_1:
                    commentPointAdapter.setOrder(true);
                    order = "0";
                    getPostsComment();
                    rb_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case R.id.rb_2:
                    commentPointAdapter.setOrder(false);
                    order = "1";
                    getPostsComment();
                    rb_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    break;
                case R.id.rb_3:
                    commentPointAdapter.setOrder(true);
                    order = "2";
                    getPostsComment();
                    rb_3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    break;
            }
        });

        rc_point_menu.setLayoutManager(new GridLayoutManager(this, 6));

        rc_point_menu.addItemDecoration(new GridX(this, 6, 6));
        PointMenuTailAdapterPoint pointMenuTailAdapterPoint = new PointMenuTailAdapterPoint(this);
        rc_point_menu.setAdapter(pointMenuTailAdapterPoint);

        // A tapped image in the post opens the big-image viewer with a one-item list at index 0.
        point_content.setOnClickImageTagListener(url -> {
            List<String> urls = new ArrayList<>();
            urls.add(url);
            ShowBigActivity.start(getActivity(), urls, 0);
        });


        // Each WebView download is queued in Aria into the public DCIM folder, named with the
        // current millisecond time plus ".mp4", whatever the mimetype is.
        point_content.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                long currentTimeMillis = System.currentTimeMillis();
                String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + currentTimeMillis + ".mp4";
                Aria.download(this).load(url).setFilePath(mPath).create();
            }
        });


        // Full-screen video works by hiding the normal page and moving the WebView's video view
        // into flVideoContainer. onHideCustomView reverses every step and forces portrait.
        point_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                Log.e(TAG, "onShowCustomView: " + view);
                // Clears the previous video view and the orientation button first, so both can be
                // added again without stacking.
                flVideoContainer.removeAllViews();
                StatusX.initStatusBar(DetailPointActivity.this, false, true, Color.BLACK);
                ll_root.setVisibility(View.GONE);
                flVideoContainer.setVisibility(View.VISIBLE);
                flVideoContainer.addView(view);
                // The orientation toggle is placed over the video, because the rest of the page is
                // hidden while it plays.
                flVideoContainer.addView(change_orientation);
                mCallback = callback;
                setFullScreen();
            }

            @Override
            public void onHideCustomView() {
                Log.e(TAG, "onHideCustomView: ");
                // Guards the case where hide is reported without an earlier show.
                if (mCallback != null) {
                    mCallback.onCustomViewHidden();
                }
                StatusX.initStatusBar(DetailPointActivity.this, true, false, Color.WHITE);
                ll_root.setVisibility(View.VISIBLE);
                flVideoContainer.setVisibility(View.GONE);
                flVideoContainer.removeAllViews();
                quitFullScreen();
            }
        });

        change_orientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected state records whether landscape was requested, so each tap
                // flips between the two orientations.
                if (v.isSelected()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    v.setSelected(false);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    v.setSelected(true);
                }
            }
        });


        point_content.getSettings().setTextZoom(90);

        // Tapped text tokens are dispatched by the first check that matches, in this order:
        // contains "url", contains "point", contains "uid", starts with "gameId@", contains
        // "gambit". Because "contains" is used, a token with "url" anywhere in it always goes to
        // the browser. Example: "point123,x" becomes "123,x", and "123" is opened as a post with
        // showType "4", so the server decides the layout.
        point_content.setOnClickTextListener(content -> {
            if (content.contains("url")) {
                String string = content.replaceFirst("url", "");
                PhoneUtil.openBrowser(getActivity(), string);
                return;
            }
            if (content.contains("point")) {
                String string = content.replaceFirst("point", "");
                String[] split = string.split(",");
                DetailPointActivity.startActivityQuick(getActivity(), split[0], null, "4");
                return;
            }
            if (content.contains("uid")) {
                String string = content.replaceFirst("uid", "");
                DetailUserActivity.startActivityQuick(getActivity(), string);
                return;
            }
            // "gameId@12&&abc" splits into "12" and "abc" for gotoGame. Without "&&", the second
            // argument is an empty string.
            if (content.startsWith("gameId@")) {
                String string = content.replaceFirst("gameId@", "");
                String[] split = string.split("&&");
                if (split.length == 2) {
                    DetailGameShunt.gotoGame(getActivity(), split[0], split[1]);
                } else {
                    DetailGameShunt.gotoGame(getActivity(), split[0], "");
                }

                return;
            }
            // Matches the stripped name against the gambits cached by postsDetail. If the detail
            // has not loaded yet, or no name matches, nothing happens.
            if (content.contains("gambit")) {
                if (gambits == null) {
                    return;
                }
                String string = content.replaceFirst("gambit", "");

                for (Gambit gambit : gambits) {
                    if (TextUtils.equals(gambit.getName(), string)) {
                        DetailSubjectActivity.startActivityQuick(getActivity(), gambit.getId());
                        break;
                    }
                }
                return;
            }
        });
        // Returning true keeps the WebView on the post and sends every link navigation to an
        // external browser.
        point_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PhoneUtil.openBrowser(getActivity(), url);
                return true;
            }
        });
        // Infinite scrolling. Binding the last row asks for the next page while cc_page is below
        // cpageCount. Example: with cpageCount 3 and page 1 shown, reaching the last row loads
        // page 2. After page 3 nothing more is requested.
        commentPointAdapter.addItemListener((holder, position, entity) -> {
            if (position == commentPointAdapter.getDataSet().size() - 1) {
                if (cc_page < cpageCount) {
                    getPostsComment();
                }
            }
        });

        et_input.setBackgroundColor(getResources().getColor(R.color.button_no_select));
        et_input.setPadding(0, 10, 0, 0);
        et_input.getSettings().setTextZoom(80);

        // Tapping a commenter's name opens the keyboard, inserts an @mention into the editor and
        // records the uid in atuids for commitComment.
        commentPointAdapter.addItemListener(new QuicklyAdapter.ItemListener<Comment>() {
            @Override
            public void onItemListener(BaseHolder holder, int position, Comment data) {
                holder.findViewById(R.id.user_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_input.focusEditor();
                        SysUtil.show(DetailPointActivity.this, et_input);
                        String name = data.getUser().getName();
                        String uid = data.getUser().getUid();
                        et_input.insertAite2(name, uid);
                        atuids.add(uid);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tail menu is collapsed on every return to the screen, so it never reappears open.
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
    }

    @Override
    protected void initData() {
        super.initData();
        // The two requests run independently, and either may finish first. setContent and
        // getMemberData each handle both arrival orders for VIP unlocking.
        postsDetail();

        getMemberData();

        if (needShowAD()) {
            refreshAd();
        } else {
            mADContainer.setVisibility(View.GONE);
        }

    }

    private boolean needShowAD() {
        return !UserMgr.getInstance().isMember();
    }


    /**
     * Sent after the user agrees to pay integral, through the PayGrade event. On success the post
     * is marked viewed locally and re-rendered with setContent(null), which reuses the stored
     * data.
     */
    public void postPay() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().postPay(uid, point_id, new ResultCallback<Object>() {
            @Override
            protected void onSuccess(ResultEntity<Object> entity) {
                data.setIs_look("1");
                setContent(null);
            }

            @Override
            public void onFailure(String state, int code) {
                // Falls back to a generic failure message when the server gives no text.
                if (TextUtils.isEmpty(state)) {
                    ToastUtil.show("积分支付失败");
                } else {
                    ToastUtil.show(state);
                }
            }
        });
    }

    protected DetailPoint data;
    protected List<Gambit> gambits;

    /**
     * setContent runs first on success so that the data field is set before the rest of the
     * callback reads it. Any failure closes the screen. attention() calls this again to refresh
     * the follow state.
     */
    public void postsDetail() {
        showProgress();
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().postsDetail(uid, point_id, new ResultCallback<DetailPoint>() {
            @Override
            public void onSuccess(ResultEntity<DetailPoint> entity) {
                dismissProgress();
                setContent(entity.getData());

                // look_type is compared as the string form of the enum ordinal. For a paid post
                // the mask text shows the integral price.
                if (("" + REVIEW_TYPE.TYPE_GRADE.ordinal()).equals(data.getLook_type())) {
                    maskView.setText(String.format("隐藏内容，支付%s积分可查看，点我支付", data.getLook_intagral()));
                }

                // RadioGroup.check only fires the listener when the checked id changes. So the
                // first load fetches comment page 1, but a refresh with rb_1 still checked does
                // not reload comments.
                point_order.check(R.id.rb_1);
                getRewardRecord();
                // Cached for the "gambit" link handler in the content tap listener.
                gambits = data.getGambits();

                forum_id = data.getForum_id();
                if (data.getUser() != null) {
                    ImgLoadUtil.load(user_head, data.getUser().getHead());
                    user_name.setText(data.getUser().getName());

                    if (TextUtils.equals(data.getUser().getIs_member(), "1")) {
                        user_name.setTextColor(getResources().getColor(R.color.text_vip_color));
                    } else {
                        user_name.setTextColor(getResources().getColor(R.color.text_color3));
                    }
                    String touxian = data.getUser().getTouxian();
                    String touxian2 = data.getUser().getTouxian2();
                    UnitUtil.setTouxian(user_touxian, user_touxian2, touxian, touxian2);

                    List<Medal> medals = data.getUser().getMedals();
                    UserMedalAdapter selfMedalAdapter = new UserMedalAdapter(getActivity());
                    rc_medal.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                    rc_medal.setAdapter(selfMedalAdapter);
                    selfMedalAdapter.initData(medals);
                }
                point_name.setText(data.getTitle());

                point_time.setText(UnitUtil.time(data.getCreatetime()));
                forum_name.setText(data.getForum().getName());
                if (data.getUser() != null) {
                    user_desc.setImageResource(UnitUtil.lv(data.getUser().getGrade_id(), data.getUser().getIs_member()));
                }

                look_count.setText(data.getLook_count());
                comment_count.setText(data.getComment_count());
                // The adapter gets the total comment count. parseInt throws if the server sends a
                // non-numeric count.
                commentPointAdapter.setSize(Integer.parseInt(data.getComment_count()));
                zan_count.setText(data.getZan_count());
                collect_count.setText(data.getCollect_count());
                dashang.setText("打赏");
                jubao.setText("举报");
                String reward_integral = data.getReward_integral();
                // The reward block appears only when reward_integral is not "0". The completed
                // badge shows only when is_reward_complete is 1.
                if (!"0".equals(reward_integral)) {
                    reward.setVisibility(View.VISIBLE);
                    DetailPointActivity.this.reward_integral.setText(reward_integral);
                    point_das.setVisibility(View.VISIBLE);

                    int is_complete = data.getIs_reward_complete();
                    DetailPointActivity.this.is_complete.setVisibility(is_complete == 1 ? View.VISIBLE : View.GONE);
                    Log.e(TAG, "onSuccessful: " + is_complete);
                }


                int is_collect = data.getIs_collect();
                collect_count.setSelected(is_collect != 0);
                int is_zan = data.getIs_zan();
                zan_count.setSelected(is_zan != 0);

                // A missing user is treated as not followed.
                if (data.getUser() == null || data.getUser().getIs_attention() == 0) {
                    user_status.setText("+关注");
                    user_status.setSelected(false);
                } else {
                    user_status.setText("已关注");
                    user_status.setSelected(true);
                }
            }

            @Override
            public void onFailure(String state, int code) {
                ToastUtil.show("帖子不存在");
                finish();
            }
        });
    }

    private boolean isVip;
    /**
     * isVip becomes true only when member_end is not all digits and parses as "yyyy-MM-dd
     * HH:mm:ss" to a time later than now. All-digit values such as "0" and unparseable strings
     * leave it false. It is never set back to false.
     */
    private void getMemberData(){
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getMemberData(uid, new ResultCallback<UserVip>() {
            @Override
            public void onSuccess(ResultEntity<UserVip> t) {
                String member_end = t.getData().getMember_end();
                if(!TextUtils.isDigitsOnly(member_end)){
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        if(simpleDateFormat.parse(member_end).after(new Date())){
                            isVip = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Covers the case where the detail arrived first. A VIP viewing an unread
                // TYPE_RELAY post gets the content unlocked here. setContent covers the opposite
                // order.
                if(isVip && data != null){
                    if(!data.getIs_look().equals("1") && REVIEW_TYPE.TYPE_RELAY.ordinal() == Integer.parseInt(data.getLook_type())){
                        data.setIs_look("1");
                        setContent(null);
                    }
                }
            }
        });
    }

    /**
     * A non-null argument replaces the stored post. null re-renders the stored post after a local
     * is_look change. Forum hosts, and VIPs on TYPE_RELAY posts, are marked as viewed before the
     * visibility check.
     */
    private void setContent(DetailPoint data) {
        if (data != null) {
            this.data = data;
            commentPointAdapter.setPointUser(data.getUser());

            if (this.data.getIs_forum_host() != 0) {
                this.data.setIs_look("1");
            }
            if(isVip && !this.data.getIs_look().equals("1") && REVIEW_TYPE.TYPE_RELAY.ordinal() == Integer.parseInt(this.data.getLook_type())){
                this.data.setIs_look("1");
            }
        }


        // When the content is masked the method returns early, so the rich content, album, manager
        // popup and game card are left untouched until a later setContent(null).
        if ("1".equals(this.data.getIs_look())) {
            point_content.setVisibility(View.VISIBLE);
            maskView.setVisibility(View.GONE);
        } else {
            maskView.setVisibility(View.VISIBLE);
            point_content.setVisibility(View.INVISIBLE);
            return;
        }

        point_content.loadRichEditorCode(this.data.getContent());

        // Only when the caller did not fix the layout (empty or "4") does the server's show_type
        // decide whether the album grid is built.
        if (TextUtils.isEmpty(showType) || "4".equals(showType)) {
            showType = this.data.getShow_type();
            if (TextUtils.equals(showType, "2")) {
                point_album.setVisibility(View.VISIBLE);
                GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
                point_album.setLayoutManager(linearLayoutManager);
                point_album.addItemDecoration(new GridX(getActivity(), 6, 3));
                albumAdapter = new AlbumAdapter(getActivity());
                point_album.setAdapter(albumAdapter);
            }
        }

        if (TextUtils.equals(showType, "2")) {
            List<String> pics = this.data.getPics();
            List<String> data1 = new ArrayList<>();
            // Any picture URL containing either fixed substring is left out of the album, and the
            // rest keep their order.
            for (String pic : pics) {
                if (pic.contains("5ff6ae7bd4438.jpg") || pic.contains("img/phone_4")) {
                } else {
                    data1.add(pic);
                }
            }
            albumAdapter.initData(data1);
        }


        // The manager popup is rebuilt on every render. The game card is fetched only when app_id
        // is not "0".
        initManager();
        String app_id = this.data.getApp_id();
        if (!TextUtils.equals(app_id, "0")) {
            visibiliGame(app_id);
        }
    }

    /**
     * Static, so it holds the author uid of whichever post last ran initManager, across all
     * instances of this screen.
     */
    public static String point_uid;

    /**
     * The menu is chosen from two facts: whether the user is a forum host (is_forum_host not 0)
     * and whether the user wrote the post. Owner only: delete. Host and owner: delete, top,
     * unreviewed. Host only: top, unreviewed. Neither: an empty list, the button hidden and no
     * click handler. The click handlers below switch on these list positions, so the two must
     * change together.
     */
    protected void initManager() {
        int is_forum_host = data.getIs_forum_host();
        point_uid = data.getUid();
        ArrayList<String> mDatas;
        if (is_forum_host == 0) {
            if (point_uid.equals(UserMgr.getInstance().getUid())) {
                manangerPoint.setVisibility(View.VISIBLE);
                Log.d("ABC", "1111");
                mDatas = new ArrayList<>();
                mDatas.add("删除");
                // Only the author of a post with a reward gets host mode in the comment adapter.
                if (!"0".equals(this.data.getReward_integral())){
                    commentPointAdapter.setHost(true);
                }
            } else {
                manangerPoint.setVisibility(View.GONE);
                Log.d("ABC", "2222");
                mDatas = new ArrayList<>();
            }
        } else {
            if (point_uid.equals(UserMgr.getInstance().getUid())) {
                manangerPoint.setVisibility(View.VISIBLE);
                Log.d("ABC", "3333");
                mDatas = new ArrayList<>();
                mDatas.add("删除");
                mDatas.add("置顶");
                mDatas.add("未审核");
                if (!"0".equals(this.data.getReward_integral())){
                    commentPointAdapter.setHost(true);
                }
            } else {
                manangerPoint.setVisibility(View.VISIBLE);
                Log.d("ABC", "4444");
                mDatas = new ArrayList<>();
                mDatas.add("置顶");
                mDatas.add("未审核");
            }
        }

        // A modal 142dp-wide popup anchored to the manage button and aligned to its end edge.
        PopManagerAdapter adapter = new PopManagerAdapter(DetailPointActivity.this, mDatas);
        listPopupWindow = new ListPopupWindow(DetailPointActivity.this);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setWidth(UnitUtil.dip2px(DetailPointActivity.this, 142));
        listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(manangerPoint);
        listPopupWindow.setHorizontalOffset(0);
        listPopupWindow.setVerticalOffset(0);
        listPopupWindow.setDropDownGravity(Gravity.END);
        listPopupWindow.setModal(true);

        // Each branch maps positions to the same order as the matching list built above.
        if (is_forum_host == 0) {
            if (point_uid.equals(UserMgr.getInstance().getUid())) {
                listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
                    listPopupWindow.dismiss();
                    switch (position) {
                        case 0:
                            delUserPosts();
                            break;
                    }

                });
            }

        } else {
            if (point_uid.equals(UserMgr.getInstance().getUid())) {
                listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
                    listPopupWindow.dismiss();
                    switch (position) {
                        case 0:
                            delUserPosts();
                            break;
                        case 1:
                            topForumPosts();
                            break;
                        case 2:
                            checkForumPosts();
                            break;
                    }

                });
            } else {
                listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
                    listPopupWindow.dismiss();
                    switch (position) {
                        case 0:
                            topForumPosts();
                            break;
                        case 1:
                            checkForumPosts();
                            break;
                    }

                });
            }
        }


    }

    /**
     * Marks the post as unreviewed on the server and only shows a toast. The page is not
     * refreshed.
     */
    protected void checkForumPosts() {// 未审核
        HttpUtil.getInstance().checkForumPosts(UserMgr.getInstance().getUid(),
                data.getId(), new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> entity) {
                        ToastUtil.show("设置成功");
                    }
                });
    }

    /**
     * After the author deletes the post, UpdatePointList is posted so that lists elsewhere
     * refresh, and then this screen closes.
     */
    protected void delUserPosts() {//用户删除
        HttpUtil.getInstance().delUserPosts(UserMgr.getInstance().getUid(), data.getId(), new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> entity) {
                ToastUtil.show(entity.getState().getMsg());

                EventBus.getDefault().post(new UpdatePointList());

                finish();
            }
        });
    }

    /**
     * Same flow as delUserPosts, but it calls the forum-side delete endpoint.
     */
    protected void delForumPosts() {
        HttpUtil.getInstance().delForumPosts(UserMgr.getInstance().getUid(), data.getId(), new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> entity) {
                ToastUtil.show(entity.getState().getMsg());

                EventBus.getDefault().post(new UpdatePointList());

                finish();
            }
        });
    }

    protected void topForumPosts() {// 置顶
        HttpUtil.getInstance().topForumPosts(UserMgr.getInstance().getUid(), data.getId(), new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> entity) {
                ToastUtil.show("置顶成功");
            }
        });
    }

    /**
     * Fills and shows the linked game card. Tapping it opens the game through DetailGameShunt with
     * the fetched BaseApp.
     */
    protected void visibiliGame(String app_id) {
        HttpUtil.getInstance().appInfo(UserMgr.getInstance().getUid(), app_id, new ResultCallback<BaseApp>() {
            @Override
            public void onSuccess(ResultEntity<BaseApp> baseApp) {
                game.setVisibility(View.VISIBLE);
                game.setOnClickListener(v -> DetailGameShunt.gotoGame(getActivity(), baseApp.getData(), null));
                ImgLoadUtil.load(game_head, baseApp.getData().getIcon());
                game_name.setText(baseApp.getData().getName());
                game_size.setText(UnitUtil.zao(baseApp.getData().getSize()));
            }
        });
    }

    /**
     * On success the liked state flips and the shown count is adjusted locally rather than
     * refetched. Empty text counts as "0". Example: "12" unliked becomes liked and shows "13".
     */
    protected void zanPoint() {
        Log.e(TAG, "zanPoint: " + point_content.getHtml());
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().zan(uid, point_id, "2", new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> entity) {
                CharSequence text = zan_count.getText();
                String trim = "0";
                if (text != null) {
                    String string = text.toString();
                    if (!TextUtils.isEmpty(string)) {
                        trim = string.trim();
                    }
                }
                zan_count.setSelected(!zan_count.isSelected());
                if (zan_count.isSelected()) {
                    zan_count.setText(String.valueOf(Integer.parseInt(trim) + 1));
                } else {
                    zan_count.setText(String.valueOf(Integer.parseInt(trim) - 1));
                }
            }
        });
    }

    /**
     * Same local toggle as zanPoint, but the selected state flips before the count is read.
     * Example: "4" becoming selected shows "5".
     */
    protected void collectPoint() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().collect(uid, point_id, "3", new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> entity) {
                collect_count.setSelected(!collect_count.isSelected());
                CharSequence text = collect_count.getText();
                String trim = "0";
                if (text != null) {
                    String string = text.toString().trim();
                    if (!TextUtils.isEmpty(string)) {
                        trim = string;
                    }
                }
                if (collect_count.isSelected()) {
                    collect_count.setText(String.valueOf(Integer.parseInt(trim) + 1));
                } else {
                    collect_count.setText(String.valueOf(Integer.parseInt(trim) - 1));
                }
            }
        });
    }

    /**
     * After following, the whole detail is reloaded so that the follow button reflects the server
     * state.
     */
    protected void attention() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().attention(uid, data.getUid(), "0", new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> entity) {
                postsDetail();
            }
        });
    }

    /**
     * Insertion-ordered and duplicate-free, so mentioning the same uid twice sends it once. It is
     * cleared only after a successful post.
     */
    private final Set<String> atuids = new LinkedHashSet<>();

    @Override
    protected void commitComment() {
        // The loading dialog cannot be dismissed while the request runs.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        showProgress();
        // Image URLs are joined with commas and no trailing comma. Example: ["a.jpg","b.jpg"]
        // gives "a.jpg,b.jpg".
        StringBuilder pic = new StringBuilder();
        for (int i = 0; i < pics.size(); i++) {
            pic.append(pics.get(i));
            if (i < pics.size() - 1) {
                pic.append(",");
            }
        }

        // Mention uids end with a trailing comma. Example: {"7","9"} gives "7,9,".
        StringBuilder builder = new StringBuilder();
        for (String atuid : atuids) {
            builder.append(atuid);
            builder.append(",");
        }

        SysUtil.hide(this, et_input);

        String uid = UserMgr.getInstance().getUid();
        String contentCode = et_input.getHtml();
        // The picture list is copied before the shared pics list is cleared, so the locally built
        // comment keeps its images even though pics is emptied at once.
        List<String> tempList = new ArrayList<>(pics);
        pics.clear();
        HttpUtil.getInstance().commentPosts(
                uid,
                point_id,
                null,
                null,
                PhoneUtil.phone_type,
                contentCode,
                "0",
                PhoneUtil.getSpTail(getActivity()),
                pic.toString(),
                builder.toString(),
                new ResultCallback<Comment>() {
                    @Override
                    public void onSuccess(ResultEntity<Comment> entity) {
                        dismissProgress();

                        et_input.setHtml(null);
                        atuids.clear();
                        // Instead of reloading, a local Comment built from the current user and
                        // the sent HTML is inserted at the top. createtime is in seconds.
                        Comment comment = new Comment();
                        comment.setUser(UserMgr.getInstance().getUser());
                        comment.setUid(UserMgr.getInstance().getUid());
                        comment.setCreatetime(String.valueOf(System.currentTimeMillis() / 1000));
                        comment.setContent(contentCode);
                        comment.setPhone_type(PhoneUtil.phone_type);

                        comment.setBill("9999");
                        comment.setReplys(null);
                        comment.setPics(tempList);

                        Tail tail = new Tail();
                        tail.setContent(PhoneUtil.getSpTailName(getActivity()));
                        comment.setTail(tail);
                        commentPointAdapter.getDataSet().add(0, comment);
                        commentPointAdapter.notifyItemInserted(0);
                        rc_comment.smoothScrollToPosition(0);

                        pics.clear();

                        // Commenting unlocks a TYPE_RELAY post that the user had not yet viewed,
                        // and it is re-rendered from the stored data.
                        if (data != null) {
                            if (("" + REVIEW_TYPE.TYPE_RELAY.ordinal()).equals(data.getLook_type())) {
                                if (!"1".equals(data.getIs_look())) {
                                    data.setIs_look("1");
                                    setContent(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String state, int code) {
                        // The progress dialog is closed after the base failure handling runs.
                        super.onFailure(state, code);
                        dismissProgress();
                    }
                }
        );

    }

    /**
     * Sums the integral of every record. Example: "5" and "10" give "15". An empty list gives "0",
     * and a non-numeric value makes parseInt throw.
     */
    protected String getCountIntegral(List<PointRewardRecord> entity) {
        int coin = 0;
        for (PointRewardRecord recordsBean : entity) {
            coin += Integer.parseInt(recordsBean.getIntegral());
        }
        return String.valueOf(coin);
    }

    protected void getRewardRecord() {
        String uid = UserMgr.getInstance().getUid();
        // Asks for page 1 with a page size of 9999, so the total above covers all records.
        HttpUtil.getInstance().getRewardRecord(uid, point_id, "1", "9999", new ResultCallback<List<PointRewardRecord>>() {
            @Override
            public void onSuccess(ResultEntity<List<PointRewardRecord>> entity) {
                List<PointRewardRecord> data = entity.getData();
                String count = getCountIntegral(data);
                dashang_all_count.setText(count);


                // Only the last four records go to the four-column grid. Example: with 6 records,
                // subList keeps indexes 2 to 5.
                if (data.size() > 4) {
                    rewardRecordAdapter.initData(data.subList(data.size() - 4, data.size()));
                } else {
                    rewardRecordAdapter.initData(data);

                }
            }
        });
    }

    /**
     * The last page requested. 0 means the next getPostsComment loads page 1 and replaces the
     * list.
     */
    private int cc_page;
    /**
     * Total pages from the last response. It is 0 when the response has no page info, which stops
     * the scroll-triggered paging.
     */
    private int cpageCount;
    protected CommentPointAdapter commentPointAdapter;

    protected void getPostsComment() {
        // Pre-incremented, so callers reset cc_page to 0 to start over. The page size is fixed at
        // 20.
        cc_page++;
        String uid = UserMgr.getInstance().getUid();

        HttpUtil.getInstance().getPostsComment(uid, point_id, order, String.valueOf(cc_page), "20", new ResultCallback<List<Comment>>() {
            @Override
            public void onSuccess(ResultEntity<List<Comment>> entity) {
                List<Comment> mDatas = entity.getData();
                if (entity.getPageInfo() == null) {
                    cpageCount = 0;
                } else {
                    cpageCount = entity.getPageInfo().getPageCount();
                }

                // Later pages are appended. Page 1 replaces the data and resizes the list: fewer
                // than 9 comments makes it wrap its content (-2), otherwise it is as tall as the
                // scroll container.
                if (cc_page != 1) {
                    commentPointAdapter.addAll(mDatas);
                } else {
                    commentPointAdapter.initData(mDatas);
                    if (mDatas.size() < 9) {
                        rc_comment.getLayoutParams().height = -2;
                    } else {
                        rc_comment.getLayoutParams().height = sc_root.getHeight();

                    }
                    rc_comment.requestLayout();
                }

            }
        });
    }

    @BindView(R.id.rc_medal)
    RecyclerView rc_medal;
    @BindView(R.id.user_head)
    public RoundImageView user_head;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.user_desc)
    public ImageView user_desc;
    @BindView(R.id.user_status)
    public TextView user_status;
    @BindView(R.id.point_content)
    public RichEditorNew point_content;
    @BindView(R.id.et_input)
    public RichEditorNew et_input;
    @BindView(R.id.point_name)
    public TextView point_name;
    @BindView(R.id.point_time)
    public TextView point_time;
    @BindView(R.id.forum_name)
    public TextView forum_name;
    @BindView(R.id.look_count)
    public TextView look_count;
    @BindView(R.id.comment_count)
    public TextView comment_count;
    @BindView(R.id.zan_count)
    public TextView zan_count;
    @BindView(R.id.collect_count)
    public TextView collect_count;
    @BindView(R.id.dashang)
    public TextView dashang;
    @BindView(R.id.jubao)
    public TextView jubao;
    @BindView(R.id.rc_comment)
    public RecyclerView rc_comment;
    @BindView(R.id.sc_root)
    public AppComNesdScroll sc_root;
    @BindView(R.id.main)
    public View main;
    @BindView(R.id.game)
    public View game;
    @BindView(R.id.game_head)
    public RoundImageView game_head;
    @BindView(R.id.game_name)
    public TextView game_name;
    @BindView(R.id.game_size)
    public TextView game_size;


    @BindView(R.id.reward)
    public View reward;
    @BindView(R.id.reward_integral)
    public TextView reward_integral;
    @BindView(R.id.dashang_user)
    public RecyclerView dashang_user;

    @BindView(R.id.point_das)
    public TextView point_das;

    @BindView(R.id.dashang_all_count)
    public TextView dashang_all_count;
    protected RewardRecordAdapter rewardRecordAdapter;

    @BindView(R.id.rc_point_menu)
    public RecyclerView rc_point_menu;
    @BindView(R.id.is_complete)
    TextView is_complete;
    @BindView(R.id.user_touxian)
    TextView user_touxian;
    @BindView(R.id.user_touxian2)
    TextView user_touxian2;

    protected ListPopupWindow listPopupWindow;


    /**
     * One handler for all bound clicks, switched on view id.
     */
    @OnClick({
            R.id.user_head,
            R.id.forum_name,
            R.id.dashang_all_user,
            R.id.menu,
            R.id.commit_comment,
            R.id.collect_count,
            R.id.zan_count,
            R.id.dashang,
            R.id.desc,
            R.id.jubao,
            R.id.user_status,
            R.id.tv_mask})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_status:
                attention();
                break;
            case R.id.user_head:
                if (data == null || data.getUser() == null) {
                    ToastUtil.show("用户信息缺失，暂时无法跳转");
                    return;
                }
                DetailUserActivity.startActivityQuick(this, data.getUser().getUid());
                break;
            case R.id.forum_name:
                DetailForumActivity.startActivityQuick(this, forum_id);
                break;
            case R.id.dashang_all_user:
                ListDaShangActivity.startActivityQuick(this, point_id);
                break;
            case R.id.menu:
                // Opening the tail menu requires login. The keyboard is hidden so the menu is not
                // covered.
                if (!UserMgr.getInstance().isLogin()) {
                    DialogUtil.showGotoLoginActivity(this);
                    return;
                }
                SysUtil.hide(this, et_input);
                if (menuIsVisi) {
                    rc_point_menu.setVisibility(View.GONE);
                    menuIsVisi = false;
                } else {
                    rc_point_menu.setVisibility(View.VISIBLE);
                    menuIsVisi = true;
                }
                break;
            case R.id.commit_comment:
                super.checkPhoto();
                break;
            case R.id.collect_count:
                collectPoint();
                break;
            case R.id.zan_count:
                zanPoint();
                break;
            case R.id.dashang:
                DialogUtil.showDashangPoint(this, point_id);

                break;
            case R.id.desc:
                // Builds the popup if setContent has not done so yet.
                if (listPopupWindow == null) {
                    initManager();
                }
                listPopupWindow.show();
                break;
            case R.id.tv_mask:
                if (data != null) {
                    // Only paid-view posts open the pay dialog. Payment then completes through
                    // UpdateReviewGrade and postPay.
                    if (("" + REVIEW_TYPE.TYPE_GRADE.ordinal()).equals(data.getLook_type())) {
                        DialogUtil.postPayDialog(view.getContext(), data.getLook_intagral());
                    }
                }
                break;
            case R.id.jubao:
                if (data == null) {
                    return;
                }
                ReportActivity.startActivityQuick(this, point_id, data.getTitle(), "1", "1");
                break;

        }
    }

    protected boolean menuIsVisi;

    /**
     * Runs postPay when a PayGrade event is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateReviewGrade(PayGrade point) {
        postPay();
    }

    /**
     * Any UpdatePoint event refreshes the reward records and total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upPoint(UpdatePoint point) {
        getRewardRecord();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upPointComment(UpdateComment comment) {
        // Only type 4 reloads comments, from page 1 with order "0". The radio selection is left
        // unchanged.
        if (comment.getType() == 4) {
            order = "0";
            cc_page = 0;
            getPostsComment();
        }
    }

    /**
     * Inserts mentions chosen on another screen. A leading "Uid" or "uid" is cut from the uid
     * placed in the editor (for example "uid123" becomes "123"), while atuids stores the uid
     * exactly as received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateUser(List<UpdateUser> users) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
        for (int i = 0; i < users.size(); i++) {
            UpdateUser user = users.get(i);
            String uid = user.getUid();
            if (!TextUtils.isEmpty(uid)) {
                if (uid.startsWith("Uid") || uid.startsWith("uid")) {
                    uid = uid.substring(3);
                }
            }
            et_input.insertAite2(user.getName(), uid);
            atuids.add(user.getUid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpXuanShang(PointXuanShang point) {
        is_complete.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when the editor HTML is empty, or when its text has nothing but whitespace once
     * the markup is stripped.
     */
    @Override
    protected boolean checkText() {
        String html = et_input.getHtml();
        if (TextUtils.isEmpty(html)) {
            return true;
        }
        String trim = Html.fromHtml(html).toString().trim();
        if (TextUtils.isEmpty(trim)) {
            return true;
        }
        return trim.length() < 1;
    }

    @Override
    protected int getRes() {
        return R.layout.activity_detailpoint;
    }

    @Override
    protected boolean isPORTRAIT() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Reached through the generated download proxy once Aria has been registered in initView.
     */
    public void onTaskPre(DownloadTask task) {
        if (task != null) {
            ToastUtil.show("开始下载");
        }
    }

    public void onTaskFail(DownloadTask task) {
        if (task != null) {
            ToastUtil.show("下载失败");
        }
    }

    public void onTaskComplete(DownloadTask task) {
        if (task != null) {
            // Shows the local path that was set when the download was created in the WebView
            // download listener.
            ToastUtil.show("下载完成：" + task.getEntity().getFilePath());
        }
    }


    /**
     * Called from onShowCustomView together with hiding the page root.
     */
    private void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // 退出全屏显示并恢复原UI状态
    private void quitFullScreen() {
        // FLAG_FULLSCREEN is removed through the window attributes and FLAG_LAYOUT_NO_LIMITS is
        // cleared. Portrait is requested only if it is not already set, so the orientation
        // toggle's landscape choice is undone.
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) { // 避免重复调用该方法
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the current ad view before the activity is torn down.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        super.onDestroy();
    }

    private static final String TAG = "ExpressDemoActivity";
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;

    /**
     * Requests one ad at full width with automatic height, and this activity receives all the ad
     * callbacks.
     */
    private void refreshAd() {
        nativeExpressAD = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                "YOUR_NATIVE_EXPRESS_POS_ID", this);
        nativeExpressAD.loadAD(1, DemoUtil.getLoadAdParams("native_express"));
    }

    /**
     * Used only for logging. It returns null when the ad view has no bound data.
     */
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infos = new StringBuilder();
            infos.append("title:");
            infos.append(adData.getTitle());
            infos.append(",");
            infos.append("desc:");
            infos.append(adData.getDesc());
            infos.append(",");
            infos.append("patternType:");
            infos.append(adData.getAdPatternType());
            Log.d(TAG, "eCPMLevel = " + adData.getECPMLevel() + ", ECPM: " + adData.getECPM() + ", videoDuration = " + adData.getVideoDuration() + ", testExtraInfo:" + adData.getExtraInfo().get("mp"));
            return infos.toString();
        }
        return null;
    }

    /**
     * 拉取广告成功的回调
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // Any earlier ad is destroyed and the container cleared before the first view in the list
        // is taken, so the container holds one ad at most. The view is added before render() is
        // called.
        Log.i(TAG, "onADLoaded: " + adList.size());
        //如果有上个广告先销毁上个广告
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (mADContainer.getVisibility() != View.VISIBLE) {
            mADContainer.setVisibility(View.VISIBLE);
        }
        if (mADContainer.getChildCount() > 0) {
            mADContainer.removeAllViews();
        }
        nativeExpressADView = adList.get(0);

        reportBiddingResult(nativeExpressADView);

        Log.i(TAG, "onADLoaded, video info: " + getAdInfo(nativeExpressADView)
                + ", getAdNetWorkName: " + nativeExpressAD.getAdNetWorkName());
        mADContainer.addView(nativeExpressADView);
        nativeExpressADView.render();
    }

    /**
     * 竞价结果回传
     */
    private void reportBiddingResult(NativeExpressADView nativeExpressADView) {
        // DemoUtil settings decide whether a loss or a win notification is sent, or neither, and
        // whether a bid ECPM is set. The values passed are fixed in this method.
        if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_LOSS) {
            nativeExpressADView.sendLossNotification(100, 1, "WinAdnID");
        } else if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_WIN) {
            nativeExpressADView.sendWinNotification(200);
        }
        if (DemoUtil.isNeedSetBidECPM()) {
            nativeExpressADView.setBidECPM(300);
        }

    }

    /**
     * 拉取广告失败
     *
     * @param error AdError对象描述了错误的类型
     */
    @Override
    public void onNoAD(AdError error) {
        // Failures are only logged, and the container keeps whatever visibility it already had.
        Log.i(TAG,
                String.format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                        error.getErrorMsg()));
    }

    /**
     * 渲染广告失败
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onRenderFail");
    }

    /**
     * 渲染广告成功
     */
    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onRenderSuccess");
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADClicked" + (String) nativeExpressADView.ext.get("clickUrl"));
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        Log.i(TAG, "onADClosed");
        // Closing the ad removes it and hides the empty container. The destroyed view is released
        // later in onDestroy or the next onADLoaded.
        if (mADContainer != null && mADContainer.getChildCount() > 0) {
            mADContainer.removeAllViews();
            mADContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADOpenOverlay，即将废弃");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADCloseOverlay，即将废弃");
    }
}
