/*
 * Shows a profile page for the user whose id arrives in the "uid" extra, and lets the viewer
 * follow, report or open that user's lists. initView stores the id in fuid, closes the screen if
 * it is empty, and sets up four grid lists. initData sends two independent requests: one fills the
 * medal grid, and the other returns a UserHome that fills the header, counters, background and
 * three lists. onResume calls initData, so the page is fetched again each time it comes back into
 * view. The fields fuid, data and usersex are filled along the way and read later by the click
 * handler.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.MedalAdapter;
import com.evdanex.qiyou.adapter.SheetAdapter2;
import com.evdanex.qiyou.adapter.UserGameAdapter;
import com.evdanex.qiyou.adapter.UserHomePhotoAdapter;
import com.evdanex.qiyou.adapter.UserMedalAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.BaseSheet;
import com.evdanex.qiyou.entity.Dress;
import com.evdanex.qiyou.entity.Gallery;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.entity.UserHome;
import com.evdanex.qiyou.entity.UserMedal;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.LoginUtil;
import com.evdanex.qiyou.util.MoreTextUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.RoundImageView;

import java.util.List;

public class DetailUserActivity extends BaseCompatActivity {

    @BindView(R.id.user_head)
    RoundImageView user_head;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_age)
    TextView user_age;
    @BindView(R.id.user_sex)
    TextView user_sex;
    @BindView(R.id.user_level)
    ImageView user_level;
    @BindView(R.id.user_sign)
    TextView user_sign;
    @BindView(R.id.user_integral)
    TextView user_integral;
    @BindView(R.id.user_contribution)
    TextView user_contribution;
    @BindView(R.id.user_desc)
    TextView user_desc;
    @BindView(R.id.user_range)
    TextView user_range;
    @BindView(R.id.user_point)
    TextView user_point;
    @BindView(R.id.user_follow)
    TextView user_follow;
    @BindView(R.id.user_fans)
    TextView user_fans;
    @BindView(R.id.user_collect)
    TextView user_collect;
    @BindView(R.id.user_photo)
    RecyclerView user_photo;
    @BindView(R.id.user_res)
    RecyclerView user_res;
    @BindView(R.id.rc_user_medal)
    RecyclerView rc_user_medal;

    @BindView(R.id.rc_medal)
    RecyclerView rc_medal;

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bac)
    ImageView bac;
    @BindView(R.id.btn_attention)
    TextView btn_attention;


    @BindView(R.id.tv_xunzhang)
    TextView tv_xunzhang;

    @BindView(R.id.tv_album)
    TextView tv_album;
    @BindView(R.id.is_me)
    LinearLayout is_me;
    @BindView(R.id.tv_xunzhang_manager)
    TextView tv_xunzhang_manager;

    @BindView(R.id.tv_album_manager)
    TextView tv_album_manager;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.tv_res)
    TextView tv_res;
    @BindView(R.id.tv_sheet)
    TextView tv_sheet;
    @BindView(R.id.rc_user_collect)
    RecyclerView rc_user_collect;

    /**
     * Other screens open a profile through this method; it stores the id under the "uid" key,
     * which is the key initView reads back.
     */
    public static void startActivityQuick(Context context, String uid) {
        Intent t = new Intent(context, DetailUserActivity.class);
        t.putExtra("uid", uid);
        context.startActivity(t);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_detailuser;
    }

    @Override
    protected int getStatusColorRes() {
        return R.color.C_00000000;
    }

    @Override
    protected boolean fitWindow() {
        return false;
    }

    @Override
    protected boolean isLight() {
        return false;
    }

    @Override
    protected void initView() {
        title.setText("用户昵称");
        // The statusBar spacer view is resized to the system status bar height, and requestLayout
        // is needed so the new height is applied on the next layout pass.
        int statusBarHeight = UnitUtil.getStatusBarHeight(this);
        statusBar.getLayoutParams().height = statusBarHeight;
        statusBar.requestLayout();
        title.setTextColor(getResources().getColor(R.color.text_color));
        //判断是否是自己
        fuid = getIntent().getStringExtra("uid");
        // An empty id closes the screen and returns before any adapter is created; initData checks
        // fuid again so no request is sent for it.
        if (TextUtils.isEmpty(fuid)) {
            finish();
            ToastUtil.show("用户不存在");
            return;
        } else {
            // When the profile belongs to the logged-in user, the section headings switch to
            // first-person wording, the is_me block is hidden and the medal and album manager
            // links are shown.
            if (fuid.equals(UserMgr.getInstance().getUid())) {
                tv_xunzhang.setText("我的勋章");
                tv_album.setText("我的照片");
                tv_res.setText("我的资源");
                tv_sheet.setText("我的合集");
                is_me.setVisibility(View.GONE);
                tv_xunzhang_manager.setVisibility(View.VISIBLE);
                tv_album_manager.setVisibility(View.VISIBLE);
            }
        }

        // The decoration's last argument always equals the grid's span count: 6 columns for medals
        // and 4 for photos, resources and collections.
        rc_user_medal.setLayoutManager(new GridLayoutManager(this, 6));
        rc_user_medal.addItemDecoration(new GridX(this, 15, 6));
        medalAdapter = new MedalAdapter(this);
        rc_user_medal.setAdapter(medalAdapter);

        user_photo.setLayoutManager(new GridLayoutManager(this, 4));
        user_photo.addItemDecoration(new GridX(this, 10, 4));
        userPhotoAdapter = new UserHomePhotoAdapter(this);
        user_photo.setAdapter(userPhotoAdapter);

        user_res.setLayoutManager(new GridLayoutManager(this, 4));
        user_res.addItemDecoration(new GridX(this, 30, 4));
        userGameAdapter = new UserGameAdapter(this);
        user_res.setAdapter(userGameAdapter);

        rc_user_collect.setLayoutManager(new GridLayoutManager(this, 4));
        rc_user_collect.addItemDecoration(new GridX(this, 30, 4));
        game21Adapter_c = new SheetAdapter2(this);
        rc_user_collect.setAdapter(game21Adapter_c);
    }

    @Override
    protected void initData() {
        super.initData();

        if (!TextUtils.isEmpty(fuid)) {
            getUserMedal();
            getUserHome();
        }
    }

    /**
     * Fills the header from a User. An empty head falls back to the bundled avatar, and an empty
     * or null age shows "0".
     */
    private void initUserBaseInfo(User userBean) {
        String head = userBean.getHead();
        if (head.length() == 0) {
            user_head.setImageResource(R.mipmap.userhead);
        } else {
            ImgLoadUtil.load(user_head, head);
        }
        user_name.setText(userBean.getName());

        String age = userBean.getAge();
        if (TextUtils.isEmpty(age)) {
            age = "0";
        }

        user_age.setText(age);
        String sex = userBean.getSex();

        // The level icon comes from both the grade id and the member flag. getUserHome sets it
        // again with the same arguments right after calling this method.
        user_level.setImageResource(UnitUtil.lv(userBean.getGrade_id(),userBean.getIs_member()));
        // Only sex "2" counts as female. Any other value, null included, takes the male branch,
        // and usersex becomes "2" or "1" for ListPointActivity.
        if ("2".equals(sex)) {
            usersex = "2";
            user_sex.setText("♀");
            user_sex.setTextColor(getResources().getColor(R.color.sex_color));
        } else {
            user_sex.setText("♂");
            usersex = "1";
        }
        // The self check is repeated here so the headings stay correct after each fetch. For other
        // users, the same sex test picks between the "her" and "his" headings.
        if (fuid.equals(UserMgr.getInstance().getUid())) {
            tv_xunzhang.setText("我的勋章");
            tv_album.setText("我的照片");
            tv_res.setText("我的资源");
            tv_sheet.setText("我的合集");
            is_me.setVisibility(View.GONE);
            tv_xunzhang_manager.setVisibility(View.VISIBLE);
            tv_album_manager.setVisibility(View.VISIBLE);
        } else {
            if ("2".equals(sex)) {
                tv_xunzhang.setText("她的勋章");
                tv_album.setText("她的照片");
                tv_res.setText("她的资源");
                tv_sheet.setText("她的合集");
            } else {
                tv_xunzhang.setText("他的勋章");
                tv_album.setText("他的照片");
                tv_res.setText("他的资源");
                tv_sheet.setText("他的合集");
            }
        }
    }


    /**
     * usersex and data stay null until the first successful home fetch. btn_report uses a null
     * data to choose the login path instead of the report dialog.
     */
    private String usersex;
    private UserHome data;
    private MedalAdapter medalAdapter;
    @BindView(R.id.no_data)
    TextView no_data;

    @BindView(R.id.no_data1)
    TextView no_data1;

    @BindView(R.id.no_data2)
    TextView no_data2;
    @BindView(R.id.no_data3)
    TextView no_data3;
    private SheetAdapter2 game21Adapter_c;
    private UserGameAdapter userGameAdapter;
    private UserHomePhotoAdapter userPhotoAdapter;

    /**
     * Shows a progress indicator and requests the profile, passing the viewer's uid and the
     * profile's fuid; only onSuccess is overridden in this callback.
     */
    private void getUserHome() {
        showProgress();
        HttpUtil.getInstance().getUserHome(UserMgr.getInstance().getUid(), fuid, new ResultCallback<UserHome>() {


            @Override
            public void onSuccess(ResultEntity<UserHome> resultData) {
                dismissProgress();
                // data is kept in a field so that later clicks can read the loaded user after this
                // callback returns.
                data = resultData.getData();
                User userBean = data.getUser();
                initUserBaseInfo(userBean);
                title.setText(userBean.getName());

                // The sign text is passed to MoreTextUtil together with the limit 1 and the target
                // view, instead of being set directly.
                MoreTextUtil.getInstance().getLastIndexForLimit(user_sign,1,userBean.getSign());
                user_level.setImageResource(UnitUtil.lv( userBean.getGrade_id(),userBean.getIs_member()));

                // These medals, embedded in the user object, feed the horizontal strip rc_medal,
                // which is separate from the rc_user_medal grid that getUserMedal fills. Each
                // response builds a new adapter for the strip.
                List<UserMedal> medals = userBean.getMedals();
                Log.e(TAG, "onSuccessful: " + medals.size());
                UserMedalAdapter adapter = new UserMedalAdapter(getActivity());
                rc_medal.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                rc_medal.setAdapter(adapter);
                adapter.initData(medals);

                // An is_attention of 0 shows the follow prompt, and any other value shows the
                // followed label; attention() refreshes this through a new fetch.
                if (userBean.getIs_attention() == 0) {
                    btn_attention.setText("+关注");
                } else {
                    btn_attention.setText("已关注");
                }

                String contribution = userBean.getContribution();
                // Empty contribution and integral strings are shown as "0", the same way as age.
                if (contribution.length() == 0) {
                    contribution = "0";
                }
                user_contribution.setText(contribution);

                String integral = userBean.getIntegral();
                if (integral.length() == 0) {
                    integral = "0";
                }
                user_integral.setText(integral);
                Dress dressBean = data.getDress();
                // The background is only loaded when both the dress and its pic are present;
                // otherwise bac keeps whatever it showed before.
                if (dressBean != null) {
                    String pic = dressBean.getPic();
                    if (pic != null) {
                        ImgLoadUtil.load(bac, pic);
                    }
                }



                // The four counters come from the UserHome, not from the User, and are set as text
                // directly.
                user_point.setText(data.getPosts());
                user_follow.setText(data.getAttention());
                user_fans.setText(data.getFans());
                user_collect.setText(data.getCollect());

                // Each of the three sections follows one pattern: an empty list shows its no_data
                // label and hides the grid, while a non-empty list shows the grid.
                if (data.getgallerys().size() == 0) {
                    no_data1.setVisibility(View.VISIBLE);
                    user_photo.setVisibility(View.GONE);
                } else {
                    no_data1.setVisibility(View.GONE);
                    user_photo.setVisibility(View.VISIBLE);
                    List<Gallery> galleryList;
                    // 用户详情最多展示8个图片
                    if (data != null) {
                        galleryList = data.getgallerys();
                        // At most 8 items are passed to the adapter. For example, 11 galleries
                        // become subList(0, 8), which holds items 0 to 7, while a list of exactly
                        // 8 is passed unchanged. The subList is a view backed by the original
                        // list.
                        galleryList = galleryList.size() > 8 ? galleryList.subList(0, 8) : galleryList;

                        userPhotoAdapter.initData(galleryList);
                    }
                }
                if (data.getApps().size() == 0) {
                    no_data2.setVisibility(View.VISIBLE);
                    user_res.setVisibility(View.GONE);

                } else {
                    no_data2.setVisibility(View.GONE);
                    user_res.setVisibility(View.VISIBLE);
                    List<BaseApp> baseApps;
                    if (data != null) {
                        baseApps = data.getApps();
                        // Resources are capped at 8 in the same way as photos.
                        baseApps = baseApps.size() > 8 ? baseApps.subList(0, 8) : baseApps;
                        userGameAdapter.initData(baseApps);
                    }
                }


                if (data.getSheets().size() == 0) {
                    no_data3.setVisibility(View.VISIBLE);
                    rc_user_collect.setVisibility(View.GONE);
                } else {
                    no_data3.setVisibility(View.GONE);
                    rc_user_collect.setVisibility(View.VISIBLE);
                    List<BaseSheet> sheets = data.getSheets();
                    if (data != null && sheets != null) {
                        // Collections are capped at 8 as well before being handed to
                        // SheetAdapter2.
                        sheets = sheets.size() > 8 ? sheets.subList(0, 8) : sheets;
                        game21Adapter_c.initData(sheets);
                    }
                }

            }
        });
    }

    @OnClick({R.id.btn_attention, R.id.ll_collect, R.id.ll_point, R.id.btn_report, R.id.ll_follow, R.id.ll_fans, R.id.user_contribution, R.id.tv_xunzhang_manager, R.id.tv_album_manager, R.id.user_integral, R.id.goto_myres, R.id.goto_mysheet, R.id.user_point, R.id.user_follow, R.id.user_fans, R.id.user_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_contribution:
                ToastUtil.show("发帖或回帖可以获得贡献哦");
                break;
            case R.id.btn_report:
                // Reporting needs the loaded user's name. Until data holds a user, the login flow
                // runs instead, and its callback fetches the profile again.
                if (data != null && data.getUser() != null) {
                    DialogUtil.showReportUser(this, fuid, data.getUser().getName());
                } else {
                    LoginUtil.getInstance(this).toLogin(() -> {
                        getUserHome();
                    });
                }
                break;
            case R.id.btn_attention:
                attention();
                break;

            case R.id.user_point:
            case R.id.ll_point: //帖子
                // usersex is null here if the home fetch has not yet succeeded.
                ListPointActivity.startActivityQuick(this, fuid, usersex);
                break;

            case R.id.user_collect:
            case R.id.ll_collect: //收藏
                CollectActivity.startActivityQuick(this, fuid);
                break;
            case R.id.user_follow:
            case R.id.ll_follow: //关注
                // The second argument chooses the list: 0 is used for the follow row and 1 for the
                // fans row, both for the same fuid.
                FollowFansActivity.startActivityQuick(this, 0, fuid);
                break;
            case R.id.user_fans:
            case R.id.ll_fans: //粉丝
                FollowFansActivity.startActivityQuick(this, 1, fuid);
                break;
            case R.id.goto_myres: //资源
                // TextUtils.equals is used for the ownership test, so your own profile opens
                // MyResActivity and other profiles open ListResActivity.
                if (TextUtils.equals(fuid, UserMgr.getInstance().getUid())) {
                    MyResActivity.startActivityQuick(this, fuid);
                } else {
                    ListResActivity.startActivityQuick(this, fuid);
                }
                break;

            case R.id.goto_mysheet: //合集
                ListSheetActivity.startActivityQuick(this, fuid);
                break;
            case R.id.tv_xunzhang_manager: //管理勋章
            {
                // The manager links are only made visible on your own profile, so these screens
                // take no uid. Returning from them goes through onResume, which reloads the page.
                Intent t = new Intent(this, MedalManagerActivity.class);
                startActivity(t);
            }
            break;
            case R.id.tv_album_manager: //管理照片
            {
                Intent t = new Intent(this, MyAlbumActivity.class);
                startActivity(t);
            }
            break;
            case R.id.user_integral: //积分
            {
                TaskListActivity.start(this);

            }
            break;
            default:
                break;
        }
    }


    private String fuid;

    //关注用户
    private void attention() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().attention(uid, fuid, "0", new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> resultData) {
                getUserHome();
            }
        });
    }

    /**
     * 获取勋章信息
     */
    private void getUserMedal() {
        // The medal request passes only fuid, not the viewer's uid, and shows no progress
        // indicator, unlike getUserHome.
        HttpUtil.getInstance().getUserMedal(fuid, new ResultCallback<List<UserMedal>>() {
            @Override
            public void onSuccess(ResultEntity<List<UserMedal>> resultData) {
                List<UserMedal> userMedalList = resultData.getData();
                // The empty case hides the grid. The non-empty branch shows it again and hides
                // the empty label.
                if (userMedalList.size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                    rc_user_medal.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.GONE);
                    rc_user_medal.setVisibility(View.VISIBLE);
                    // The full list goes to the grid with no cap of 8, unlike the three lists in
                    // getUserHome.
                    medalAdapter.initData(userMedalList);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
