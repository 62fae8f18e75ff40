package com.evdanex.qiyou.ui.main.fragments;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.UserMedalAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.Events.Exit;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.NoReadCount;
import com.evdanex.qiyou.entity.TotalCount;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.entity.UserHome;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.AboutActivity;
import com.evdanex.qiyou.ui.CollectActivity;
import com.evdanex.qiyou.ui.DecorateActivity;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.ui.FacingShareActivity;
import com.evdanex.qiyou.ui.FeedBackActivity;
import com.evdanex.qiyou.ui.FileManageActivity;
import com.evdanex.qiyou.ui.FollowFansActivity;
import com.evdanex.qiyou.ui.HistoryActivity;
import com.evdanex.qiyou.ui.InviteActivity;
import com.evdanex.qiyou.ui.ListPointActivity;
import com.evdanex.qiyou.ui.ListSheetActivity;
import com.evdanex.qiyou.ui.MsgActivity;
import com.evdanex.qiyou.ui.MyAppActivity;
import com.evdanex.qiyou.ui.MyGameActivity;
import com.evdanex.qiyou.ui.MyResActivity;
import com.evdanex.qiyou.ui.MyVipActivity;
import com.evdanex.qiyou.ui.SettingActivity;
import com.evdanex.qiyou.ui.ShakyActivity;
import com.evdanex.qiyou.ui.ShoppingActivity;
import com.evdanex.qiyou.ui.UninstallActivity;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.LoginUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.widget.RoundImageView;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class UserFragment extends BaseFragment {

    private User user;

    /**
     * Every id in this list first requires login. When logged out, a tap only opens the login
     * flow, and the tapped destination is not opened after it succeeds. login_on and iv_setting
     * also appear in onClick below, so both handlers receive those taps.
     */
    @OnClick({R.id.iv_setting, R.id.my_follow, R.id.my_fans, R.id.my_heji, R.id.my_history, R.id.my_collect, R.id.my_invite, R.id.iv_msg, R.id.my_download, R.id.my_app, R.id.my_uninstall, R.id.my_file_manage, R.id.login_on, R.id.user_head, R.id.user_status, R.id.my_point, R.id.my_res, R.id.user_status_ll, R.id.my_vip, R.id.my_integral})
    void toLogin(View view) {
        if (!UserMgr.getInstance().isLogin()) {
            // The login callback flips the header to the logged-in layout and refreshes counts and
            // profile data, the same steps onResume takes.
            LoginUtil.getInstance(getActivity()).toLogin(() -> {
                login_off.setVisibility(View.GONE);
                login_on.setVisibility(View.VISIBLE);
                upUserCount();
                getUserHome();
            });
        } else {
            switch (view.getId()) {
                case R.id.user_status_ll:
                case R.id.user_status:
                    //详情
                    DetailUserActivity.startActivityQuick(getActivity(), UserMgr.getInstance().getUid());
                    break;
                case R.id.my_vip:
                    //VIP
                    startActivity(new Intent(getActivity(), MyVipActivity.class));
                    break;
                case R.id.login_on:
                case R.id.user_head:
                case R.id.iv_setting:
                    //设置
                    SettingActivity.startActivityQuick(getActivity(), user);
                    break;
                case R.id.my_download:
                    //我的游戏
                    startActivity(new Intent(getActivity(), MyGameActivity.class));
                    break;
                case R.id.my_app:
                    //我的应用
                    startActivity(new Intent(getActivity(), MyAppActivity.class));
                    break;
                case R.id.my_file_manage:
                    //文件管理
                    startActivity(new Intent(getActivity(), FileManageActivity.class));
                    break;
                case R.id.my_uninstall:
                    //卸载管理
                    startActivity(new Intent(getActivity(), UninstallActivity.class));
                    break;
                case R.id.my_follow:
                    //我的关注
                    FollowFansActivity.startActivityQuick(getActivity(), 0, UserMgr.getInstance().getUid());
                    break;
                case R.id.my_fans:
                    //我的粉丝
                    FollowFansActivity.startActivityQuick(getActivity(), 1, UserMgr.getInstance().getUid());
                    break;
                case R.id.my_heji:
                    //我的合集
                    ListSheetActivity.startActivityQuick(getActivity(), UserMgr.getInstance().getUid());
                    break;
                case R.id.my_history:
                    //足迹
                    startActivity(new Intent(getActivity(), HistoryActivity.class));
                    break;
                case R.id.my_collect:
                    //收藏
                    CollectActivity.startActivityQuick(getActivity(), UserMgr.getInstance().getUid());
                    break;
                case R.id.my_invite:
                    //邀请
                    startActivity(new Intent(getActivity(), InviteActivity.class));
                    break;
                case R.id.my_point:
                    //我的帖子
                    ListPointActivity.startActivityQuick(getActivity(), UserMgr.getInstance().getUid(), "0");
                    break;
                case R.id.iv_msg:
                    //消息
                    startActivity(new Intent(getActivity(), MsgActivity.class));
                    break;
                case R.id.my_res:
                    //我的资源
                    MyResActivity.startActivityQuick(getActivity(), UserMgr.getInstance().getUid());
                    break;
                case R.id.my_integral:
                    //积分商城
                    startActivity(new Intent(getActivity(), ShoppingActivity.class));
                    break;
            }
        }
    }

    @BindView(R.id.user_head)
    RoundImageView user_head;

    @BindView(R.id.iv_userdefault)
    RoundImageView iv_userdefault;

    @BindView(R.id.rc_medal)
    RecyclerView rc_medal;
    private UserMedalAdapter userMedalAdapter;

    @BindView(R.id.login_off)
    ConstraintLayout login_off;

    @BindView(R.id.login_on)
    ConstraintLayout login_on;

    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.tv_follow)
    TextView tv_follow;

    @BindView(R.id.tv_fans)
    TextView tv_fans;

    @BindView(R.id.tv_collect)
    TextView tv_collect;

    @BindView(R.id.no_read_count)
    TextView no_read_count;

    @BindView(R.id.tv_point)
    TextView tv_point;

    @BindView(R.id.user_level)
    ImageView user_level;

    @BindView(R.id.statusBar)
    View statusBar;

    @Override
    protected int getRes() {
        return R.layout.fragment_main_user;
    }

    @Override
    protected void initView() {
        super.initView();
        //设置状态栏高度
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = (UnitUtil.getStatusBarHeight(Objects.requireNonNull(getActivity())));
    }

    @Override
    protected void initData() {
        super.initData();
        final String uid = UserMgr.getInstance().getUid();
        // Can only show the badge, never hide it. A later call to getNoReadCount handles hiding
        // when the count is "0".
        HttpUtil.getInstance().getNoReadCount(uid, new ResultCallback<NoReadCount>() {
            @Override
            public void onSuccess(ResultEntity<NoReadCount> result) {
                final String count = result.getData().getCount();
                if (!"0".equals(count)) {
                    no_read_count.setVisibility(View.VISIBLE);
                    no_read_count.setText(count);
                }

            }
        });
    }

    @Override
    protected boolean isRegister() {
        return true;
    }

    /**
     * Runs on the main thread because it touches views. It receives both the post from getUserHome
     * and any other User posted on the default bus, and copies member, uid and grade into UserMgr
     * before drawing the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessful(User mUser) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PhoneUtil.putSpUid(activity, mUser.getUid());
        }
        // UnitUtil.lv chooses the level badge from grade_id together with is_member, so both are
        // read from the same User object.
        final String is_member = mUser.getIs_member();
        LogUtil.e("LoginSuccessful: " + is_member);
        UserMgr.getInstance().setIs_member(is_member);
        UserMgr.getInstance().setUid(mUser.getUid());
        final String grade_id = mUser.getGrade_id();
        UserMgr.getInstance().setGrade_id(grade_id);
        login_off.setVisibility(View.GONE);
        login_on.setVisibility(View.VISIBLE);
        this.user = mUser;
        ImgLoadUtil.load(user_head, mUser.getHead());
        ((TextView) login_on.findViewById(R.id.user_name)).setText(mUser.getName());
        final TextView user_age = ((TextView) login_on.findViewById(R.id.user_age));
        String age = mUser.getAge();
        // An empty age is shown as "0" rather than a blank label.
        if (age.length() == 0) {
            age = "0";
        }
        user_age.setText(age);
        final String sex = mUser.getSex();
        final TextView user_sex = ((TextView) login_on.findViewById(R.id.user_sex));
        // Only "2" is treated as female; any other value, including null, falls back to the male
        // sign. The text colour is changed only in the female branch.
        if ("2".equals(sex)) {
            user_sex.setText("♀");
            user_sex.setTextColor(getResources().getColor(R.color.sex_color));
        } else {
            user_sex.setText("♂");
        }
        ((TextView) login_on.findViewById(R.id.user_desc)).setText(mUser.getSign());
        user_level.setImageResource(UnitUtil.lv(grade_id, is_member));
        List<Medal> medals = mUser.getMedals();
        // A new adapter and layout manager are built on every login event, so repeated events
        // replace the medal list instead of appending to it.
        userMedalAdapter = new UserMedalAdapter(getActivity());
        rc_medal.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rc_medal.setAdapter(userMedalAdapter);
        userMedalAdapter.initData(medals);
        upUserCount();
    }

    @OnClick({R.id.facing_share, R.id.day_mode, R.id.rl_jifen, R.id.rl_huodong, R.id.rl_zhuangban, R.id.about_qiyou, R.id.login_off, R.id.my_back, R.id.login_on, R.id.iv_setting, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.facing_share:
                //贴脸分享
                startActivity(new Intent(getActivity(), FacingShareActivity.class));
                break;
            // Flips the stored night-mode flag and the AppCompat default together so the two stay
            // in step. MainActivity is then restarted and this activity finished, so the new mode
            // is applied to a freshly created screen.
            case R.id.day_mode:
                //切换显示模式
                if (PhoneUtil.getSpMode(getContext())) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    PhoneUtil.putSpMode(getContext(), false);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    PhoneUtil.putSpMode(getContext(), true);
                }
                MainActivity.start(getContext(), true);
                getActivity().finish();
                break;
            case R.id.rl_jifen:
                //跳转到积分商城
                startActivity(new Intent(getActivity(), ShoppingActivity.class));
                break;
            case R.id.rl_huodong:
                //跳转到活动
                startActivity(new Intent(getActivity(), ShakyActivity.class));
                break;
            case R.id.rl_zhuangban:
                //跳转到装扮
                startActivity(new Intent(getActivity(), DecorateActivity.class));
                break;
            case R.id.my_back:
                //意见反馈
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.login_off:
                //点击登录去登陆
                LoginUtil.getInstance(getActivity()).toLogin(() -> {
                    if (UserMgr.getInstance().isLogin()) {
                        login_off.setVisibility(View.GONE);
                        login_on.setVisibility(View.VISIBLE);
                        upUserCount();
                        getUserHome();
                    } else {
                        login_off.setVisibility(View.VISIBLE);
                        login_on.setVisibility(View.GONE);
                    }
                    getNoReadCount();
                });
                break;
            case R.id.about_qiyou:
                //关于起游
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }

    /**
     * Closes any login loading dialog so it is not left showing while the fragment is not in the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        LoginUtil.getInstance(getActivity()).dismissLoadingDialog();
    }

    /**
     * Does nothing until the user field is set, and only LoginSuccessful sets it. On a fresh
     * resume the direct call is therefore skipped, and the counts arrive later through the
     * getUserHome -> EventBus -> LoginSuccessful path.
     */
    private void upUserCount() {
        if (this.user == null) return;
        HttpUtil.getInstance().getUserTotalCount(UserMgr.getInstance().getUid(), new ResultCallback<TotalCount>() {
            @Override
            public void onSuccess(ResultEntity<TotalCount> result) {
                tv_follow.setText(result.getData().getAttention());
                tv_collect.setText(result.getData().getCollect());
                tv_fans.setText(result.getData().getFans());
                tv_point.setText(result.getData().getPosts());

            }
        });

    }

    /**
     * Re-syncs the header on every return to the screen, because login and logout can happen in
     * other activities. The unread badge is refreshed whether or not the user is logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserMgr.getInstance().isLogin()) {
            login_off.setVisibility(View.GONE);
            login_on.setVisibility(View.VISIBLE);
            upUserCount();
            getUserHome();
        } else {
            login_off.setVisibility(View.VISIBLE);
            login_on.setVisibility(View.GONE);
        }
        getNoReadCount();
    }

    private void getNoReadCount() {
        final String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getNoReadCount(uid, new ResultCallback<NoReadCount>() {
            @Override
            public void onSuccess(ResultEntity<NoReadCount> result) {
                final String count = result.getData().getCount();
                // The count is compared as the string "0". Any other value, such as "12", shows
                // the badge with that text; "0" hides it.
                if (!"0".equals(count)) {
                    no_read_count.setVisibility(View.VISIBLE);
                    no_read_count.setText(count);
                } else {
                    no_read_count.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Fetches the signed-in user's own home page, so the same uid is passed as both arguments. A
     * non-null user is re-posted on EventBus, and LoginSuccessful below picks it up. That is what
     * fills in the profile header and, through upUserCount, the counters.
     */
    private void getUserHome() {
        final String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getUserHome(uid, uid, new ResultCallback<UserHome>() {
            @Override
            public void onSuccess(ResultEntity<UserHome> result) {
                final User user = result.getData().getUser();
                if (user != null) {
                    EventBus.getDefault().post(user);
                    UserMgr.getInstance().setIs_member(user.getIs_member());
                    UserMgr.getInstance().setGrade_id(user.getGrade_id());
                    UserMgr.getInstance().setUid(user.getUid());
                }
            }
        });
    }

    /**
     * Resets the header and counters to the logged-out state. It also clears user, which keeps
     * upUserCount from firing until the next login event, and clears the member flag and uid held
     * in UserMgr.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitLogin(Exit exit) {
        login_off.setVisibility(View.VISIBLE);
        login_on.setVisibility(View.GONE);
        tv_follow.setText("0");
        tv_collect.setText("0");
        tv_fans.setText("0");
        tv_point.setText("0");
        user = null;
        UserMgr.getInstance().setIs_member(null);
        UserMgr.getInstance().setUid(null);
    }
}
