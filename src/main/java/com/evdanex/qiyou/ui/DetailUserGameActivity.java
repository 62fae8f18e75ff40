/*
 * Shows the detail page for a game shared by a user, loaded by id from the launching intent, and
 * drives its download button. initView wires the views and the tab pager, and initData calls
 * appinfo to fetch the game. The callback fills the header, pushes the result to both tab
 * fragments and refreshes the button label. Follow, reward and collect actions send a request, and
 * follow and reward then call appinfo again so the screen shows server state. updateShownText maps
 * the AppModel status of the game's download URL to a label and progress value, and btnEvent maps
 * the same status to the action taken on tap.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pass.util.NetUtil;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.LabelAdapter;
import com.evdanex.qiyou.adapter.UserMedalAdapter;
import com.evdanex.qiyou.apps.AppModel;
import com.evdanex.qiyou.apps.AppStatus;
import com.evdanex.qiyou.apps.AppUtil;
import com.evdanex.qiyou.apps.DownloadService;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.DetailGame;
import com.evdanex.qiyou.entity.Events.Reward;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.fragment.MyAppFragment;
import com.evdanex.qiyou.fragment.ShareGameCommentFragment;
import com.evdanex.qiyou.fragment.ShareGameDetailFragment;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.room.entity.AppEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.MoreTextUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.AppComNesdScroll;
import com.evdanex.qiyou.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailUserGameActivity extends BaseCompatActivity {
    @BindView(R.id.user_head)
    RoundImageView user_head;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_name1)
    TextView user_name1;
    @BindView(R.id.user_touxian)
    TextView user_touxian;
    @BindView(R.id.user_touxian2)
    TextView user_touxian2;
    @BindView(R.id.user_status)
    TextView user_status;
    @BindView(R.id.user_level)
    ImageView user_level;
    @BindView(R.id.rc_label)
    RecyclerView rc_label;
    @BindView(R.id.rc_medal)
    RecyclerView rc_medal;
    /**
     * Game loaded by appinfo. It stays null until the first successful response, so every handler
     * that reads it checks for null first.
     */
    private DetailGame data;
    @BindView(R.id.game_head)
    RoundImageView game_head;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.game_size)
    TextView game_size;
    @BindView(R.id.upgame_count)
    TextView upgame_count;
    @BindView(R.id.game_desc)
    TextView game_desc;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.scroll)
    AppComNesdScroll scroll;
    @BindView(R.id.game_reason)
    TextView game_reason;
    @BindView(R.id.write_comment)
    RoundImageView write_comment;
    /**
     * Created in hasFragments and fed with each loaded game through dataChange, so hasFragments
     * must run before any appinfo response arrives.
     */
    private ShareGameDetailFragment shareGameDetailFragment;
    private ShareGameCommentFragment shareGameCommentFragment;
    /**
     * Game id read from the "id" extra; appinfo sends it to the server on every reload.
     */
    private String app_id;
    private LabelAdapter labelAdapter;
    /**
     * Copied from the loaded game and passed on to WriteCommentActivity when the write-comment
     * button is tapped.
     */
    private int is_comment;

    //--------下载---------
    @BindView(R.id.down_load_progress)
    ProgressBar down_load_progress;
    @BindView(R.id.down_load)
    TextView mBtn;

    /**
     * Activity-scoped view model. It answers status and entity lookups by download URL and starts,
     * pauses or resumes the install process.
     */
    private AppModel mAppModel;

    /**
     * Only entry point shown here. The id is stored under the "id" key that initView reads back
     * into app_id.
     */
    public static void startActivityQuick(Context context, String id) {
        Intent intent = new Intent(context, DetailUserGameActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_detailusergame;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Must be created before the live-list observer and before any status lookup in
        // updateShownText or btnEvent.
        mAppModel = ViewModelProviders.of(this).get(AppModel.class);
        app_id = getIntent().getStringExtra("id");
        title.setText("分享游戏");
        // Posted so the heights are measured before use. The pager fills the scroll view minus the
        // tab strip, e.g. 1800 px minus 120 px gives 1680 px.
        viewPager.post(() -> {
            viewPager.getLayoutParams().height = scroll.getHeight() - tabLayout.getHeight();
            viewPager.requestLayout();
        });
        rc_label.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        labelAdapter = new LabelAdapter(this);
        rc_label.setAdapter(labelAdapter);
        tv_1.setOnClickListener(v -> Collect());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Page 0 is the details tab, so the write-comment button only shows on the comments
            // tab.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    write_comment.setVisibility(View.GONE);
                } else {
                    write_comment.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Badge count comes from the static upgames list in MyAppFragment and is read once, when
        // the view is set up.
        if (MyAppFragment.upgames.size() == 0) {
            upgame_count.setVisibility(View.GONE);
        } else {
            upgame_count.setVisibility(View.VISIBLE);
            upgame_count.setText(MyAppFragment.upgames.size() + "");
        }

        // Any change in the app list, such as download progress, redraws the button for this game.
        mAppModel.getLiveList().observe(this, list -> updateShownText());

        mBtn.setOnClickListener(v -> btnEvent());

    }

    @Override
    protected void initData() {
        super.initData();
        appinfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the button after returning, for example once an install has finished. The game
        // id is saved again only if a game is already loaded.
        updateShownText();
        if (data != null) AppUtil.saveGameId(this, data.getId());
    }

    /**
     * Sends a collect request of type "2". The selected state flips only on success, based on the
     * local is_collect value at callback time, so a failed request leaves the button unchanged.
     */
    private void Collect() {
        if (data == null) return;
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.
                getInstance().
                collect(uid, data.getId(), "2", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> entity) {
                        if (data.getIs_collect() == 0) {
                            tv_1.setSelected(true);
                            data.setIs_collect(1);
                        } else {
                            data.setIs_collect(0);
                            tv_1.setSelected(false);
                        }
                    }
                });
    }

    /**
     * Called on first load, after a follow and on each Reward event. Each call replaces data and
     * redraws every bound view.
     */
    private void appinfo() {
        showProgress();
        HttpUtil.getInstance().appInfo(UserMgr.getInstance().getUid(), app_id, new ResultCallback<DetailGame>() {
            @Override
            public void onSuccess(ResultEntity<DetailGame> entity) {
                dismissProgress();
                data = entity.getData();
                // A response without data means the game is gone, so the screen closes instead of
                // showing empty fields.
                if (data == null) {
                    ToastUtil.show("游戏不存在");
                    finish();
                    return;
                }
                AppUtil.saveGameId(DetailUserGameActivity.this, data.getId());
                // An empty User stands in for a missing one, so the later getUser() calls below do
                // not hit null.
                if (data.getUser() == null) {
                    data.setUser(new User());
                }
                String grade_id = data.getUser().getGrade_id();
                String is_member = data.getUser().getIs_member();
                // The level icon is set only when both grade id and member flag are present.
                // Otherwise the view keeps whatever image it had.
                if (grade_id != null && is_member != null)
                    user_level.setImageResource(UnitUtil.lv(grade_id, is_member));

                is_comment = data.getIs_comment();

                game_name.setText(data.getName());
                game_size.setText(UnitUtil.sv(data.getSize(), data.getVersion()));
                // The description view shows the reward count, not a text description.
                game_desc.setText(data.getReward_count());
                int is_collect = data.getIs_collect();
                tv_1.setSelected(is_collect != 0);
                ImgLoadUtil.load(game_head, data.getIcon());
                labelAdapter.initData(data.getLabels());
                ImgLoadUtil.load(user_head, data.getUser().getHead());
                user_name.setText(data.getUser().getName());
                user_name1.setText(data.getUser().getName());
                // Member flag "1" gets the VIP name color. Any other value, including null, gets
                // the normal color.
                if (TextUtils.equals(data.getUser().getIs_member(), "1")) {
                    user_name.setTextColor(getResources().getColor(R.color.text_vip_color));
                } else {
                    user_name.setTextColor(getResources().getColor(R.color.text_color3));
                }
                String touxian = data.getUser().getTouxian();
                String touxian2 = data.getUser().getTouxian2();
                UnitUtil.setTouxian(user_touxian, user_touxian2, touxian, touxian2);
                List<Medal> medals = data.getUser().getMedals();
                // A new medal adapter is created and attached on every reload rather than reusing
                // one.
                UserMedalAdapter userMedalAdapter = new UserMedalAdapter(getActivity());
                rc_medal.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                rc_medal.setAdapter(userMedalAdapter);
                userMedalAdapter.initData(medals);

                // The recommendation reason is shown with the label prefix and trimmed to a
                // 50-character limit by MoreTextUtil.
                MoreTextUtil.getInstance().getLastIndexForLimitLength(game_reason, 50, "推荐理由： " + data.getRec_reason());


                // Only the exact string "0" counts as not followed. Null or any other value shows
                // the followed state.
                if ("0".equals(data.getIsAttention())) {
                    user_status.setText("+关注");
                    user_status.setSelected(false);
                } else {
                    user_status.setSelected(true);
                    user_status.setText("已关注");
                }
                shareGameDetailFragment.dataChange(data);
                shareGameCommentFragment.dataChange(data);
                // Runs after data is set, since before that the button falls back to the plain
                // download label.
                updateShownText();
            }
        });
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    /**
     * Title order must match the fragment order in hasFragments: details first, comments second.
     */
    @Override
    protected String[] hasTitles() {
        return new String[]{"详情", "评论"};
    }

    @Override
    protected List<Fragment> hasFragments() {
        List<Fragment> fragments = new ArrayList<>();
        shareGameDetailFragment = new ShareGameDetailFragment();
        shareGameCommentFragment = new ShareGameCommentFragment();
        fragments.add(shareGameDetailFragment);
        fragments.add(shareGameCommentFragment);
        return fragments;
    }

    @OnClick({
            R.id.tv_2, R.id.tv_1, R.id.tv_3, R.id.user_status, R.id.user_head, R.id.write_comment, R.id.desc
    })
    public void onClick(View view) {
        String uid = UserMgr.getInstance().getUid();
        // Share, pay, profile and comment actions need loaded data and do nothing before it
        // arrives. The game-management entry works at any time.
        switch (view.getId()) {
            case R.id.tv_2:
                if (data == null) return;
                DialogUtil.showGameShearTo(this, data, game_head);
                break;
            case R.id.tv_3:
                if (data == null) return;
                DialogUtil.showPay(this, uid, data.getId());
                break;
            case R.id.user_head:
                if (data == null) return;
                DetailUserActivity.startActivityQuick(getActivity(), data.getUser().getUid());
                break;
            case R.id.user_status:
                attention();
                break;
            case R.id.desc:
                //游戏管理
                startActivity(new Intent(getActivity(), MyGameActivity.class));
                break;
            case R.id.write_comment:
                if (data != null) {
                    WriteCommentActivity.startActivityQuick(getActivity(), data.getId(), 1, data.getName(), 0, is_comment);
                }
                break;
        }
    }

    /**
     * Sends a follow request with type "0" for the game's uploader, then reloads the whole game so
     * the follow label reflects the server's answer.
     */
    private void attention() {
        if (data == null) return;
        String uid = UserMgr.getInstance().getUid();
        HttpUtil
                .getInstance()
                .attention(uid, data.getUser().getUid(), "0", new
                        ResultCallback<NULL>() {
                            @Override
                            public void onSuccess(ResultEntity<NULL> entity) {
                                appinfo();
                            }
                        });
    }

    /**
     * Delivered on the main thread because isRegisterEventBus returns true. Any Reward event
     * triggers a reload, so the reward count in the description refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upReward(Reward reward) {
        appinfo();
    }

    //---------------------------------下载逻辑---------------------------------
    private void updateShownText() {
        // Without loaded data or a download URL, status lookup is skipped and the button just
        // reads as download.
        if (data == null || TextUtils.isEmpty(data.getDown_url())) {
            mBtn.setText("下载");
            return;
        }
        AppStatus status = mAppModel.getStatus(data);
        AppEntity appEntity = mAppModel.getAppEntityByDownloadUrl(data.getDown_url());
        String downloadingTips = "";
        NetUtil.NET_TYPE netType;
        Log.d(TAG, status.toString());
        switch (status) {
            case NOT_INSTALLED:
                down_load_progress.setProgress(100);
                mBtn.setText("下载");
                break;
            case NOT_UPDATED:
                down_load_progress.setProgress(100);
                mBtn.setText("更新");
                break;
            // Falls through on purpose: the saved download progress is restored, then the shared
            // waiting label is set.
            case WAIT_4_DOWNLOAD:
                if (appEntity != null) down_load_progress.setProgress(appEntity.getDownloadProgress());//显示之前的下载进度
            case WAIT_4_UNZIP:
                mBtn.setText("等待中");
                break;

            case DOWNLOADING:
                netType = NetUtil.getNetType(this);
                // With no network a running download is labelled paused. For connected types the
                // code falls through to default with the progress text, e.g. 42 percent becomes
                // "下载中:42%". Other network types reach default with the empty tip.
                switch (netType) {
                    case TYPE_NONE:
                        mBtn.setText("已暂停");
                        break;
                    case TYPE_ETHERNET:
                    case TYPE_WIFI:
                    case TYPE_4G:
                        if (appEntity != null) {
                            down_load_progress.setProgress(appEntity.getDownloadProgress());
                            downloadingTips = "下载中:" + appEntity.getDownloadProgress() + "%";
                        }
                    default:
                        mBtn.setText(downloadingTips);
                        break;
                }
                break;
            case UNZIPPING:
                // If no entity matches the URL, the tip stays empty and the button shows blank
                // text with the old progress.
                if (appEntity != null) {
                    downloadingTips = "解压中:" + appEntity.getUnzipProgress() + "%";
                    down_load_progress.setProgress(appEntity.getUnzipProgress());
                }
                mBtn.setText(downloadingTips);
                break;
            case WAIT_4_INSTALL:
                down_load_progress.setProgress(100);
                mBtn.setText("安装");
                break;
            case INSTALLED:
                down_load_progress.setProgress(100);
                mBtn.setText("打开");
                break;
            // Every paused state, and any status not listed, shows the same paused label. Progress
            // is left as it was.
            case PAUSED_NOT_DOWNLOAD:
            case PAUSED_DOWNLOADING:
            case PAUSED_NOT_UNZIP:
            case PAUSED_UNZIPPING:
            case PAUSED_INSTALLED:
            default:
                mBtn.setText("已暂停");
                break;
        }
    }

    /**
     * Mirrors updateShownText. The status decides whether a tap starts, pauses, resumes or opens,
     * so the label shown and the action taken come from the same AppModel lookup.
     */
    private void btnEvent() {
        if (data == null) return;
        AppStatus status = mAppModel.getStatus(data);
        NetUtil.NET_TYPE netType;
        switch (status) {
            case NOT_INSTALLED:
            case NOT_UPDATED:
                netType = NetUtil.getNetType(getApplicationContext());
                // A new download starts only on ethernet, wifi or 4G. No network shows a toast,
                // and any other network type does nothing.
                switch (netType) {
                    case TYPE_NONE:
                        ToastUtil.show("当前无网络，请检查网络设置");
                        break;
                    case TYPE_ETHERNET:
                    case TYPE_WIFI:
                    case TYPE_4G:
                        mAppModel.startDownload(data);
                        break;
                }
                break;

            case WAIT_4_DOWNLOAD:
            case WAIT_4_UNZIP:
                // Pressing a queued item pauses it through the model instead of starting it.
                mAppModel.pauseInstallProcess(data.getDown_url());
                break;

            case DOWNLOADING:
                netType = NetUtil.getNetType(getApplicationContext());
                switch (netType) {
                    case TYPE_NONE:
                        ToastUtil.show("当前无网络连接，无法下载");
                        break;
                    case TYPE_ETHERNET:
                    case TYPE_WIFI:
                    case TYPE_4G:
                        // A running download is paused by sending its stored entity to
                        // DownloadService with paused set to true, and only when a network is
                        // reported.
                        Intent intent = new Intent(this, DownloadService.class);
                        intent.putExtra("bean", mAppModel.getAppEntityByDownloadUrl(data.getDown_url()));
                        intent.putExtra("paused", true);
                        startService(intent);
                        break;
                }
                break;

            case UNZIPPING:
                // Unzipping cannot be suspended, so after confirmation the process is stopped
                // through pauseInstallProcess. Dismissing the dialog leaves it running.
                DialogUtil.simpleInfoDialog(this, "解压缩过程无法暂停，只能取消重新解压缩。取消解压缩？", new DialogUtil.CallBack<String>() {
                    @Override
                    public void success(String result) {
                        mAppModel.pauseInstallProcess(data.getDown_url());
                    }

                    @Override
                    public void failure(String result) {

                    }
                });

                break;
            case PAUSED_DOWNLOADING:
            case PAUSED_NOT_UNZIP:
            case PAUSED_UNZIPPING:
            case PAUSED_INSTALLED:
            // Waiting-to-install is grouped with the paused states, so a tap resumes the process
            // from where it stopped.
            case WAIT_4_INSTALL:
            case PAUSED_NOT_DOWNLOAD:
                mAppModel.continueInstallProcess(data.getDown_url());
                break;
            case INSTALLED:
                AppEntity appEntity = mAppModel.getAppEntityByDownloadUrl(data.getDown_url());
                // Launches by the package recorded for the downloaded entity when one exists.
                // Otherwise it falls back to the package name from the server data.
                if (appEntity != null) {
                    PhoneUtil.launchApp(this, appEntity.getRealPackage());
                } else {
                    PhoneUtil.launchApp(this, data.getPackageX());
                }
                break;
        }

    }
}
