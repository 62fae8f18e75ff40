/*
 * Lets a signed-in user write a forum post with a title, a category picked from a spinner and a
 * rich-text HTML body, then sends it in one request. initView wires the widgets and initData loads
 * the categories. The EventBus subscribers, which receive the results of menus opened from the
 * grid menu, store extras in shared fields (reward, view restriction, link, mentioned users,
 * topics, picture URLs, a quoted post) and insert matching markup into the editor. commit checks
 * the title, body, category and grade, joins those fields into strings and posts them. On success
 * it sets result 888, finishes and posts UpdatePointList on the bus.
 */
package com.evdanex.qiyou.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rex.editor.view.RichEditorNew;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.PointMenuTextAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseActivity;
import com.evdanex.qiyou.entity.Cate;
import com.evdanex.qiyou.entity.Events.Gambit;
import com.evdanex.qiyou.entity.Events.MenuLink;
import com.evdanex.qiyou.entity.Events.ReviewGrade;
import com.evdanex.qiyou.entity.Events.UpdateApp;
import com.evdanex.qiyou.entity.Events.UpdatePointList;
import com.evdanex.qiyou.entity.Events.UpdateUser;
import com.evdanex.qiyou.entity.Events.XuanShang;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.entity.REVIEW_TYPE;
import com.evdanex.qiyou.entity.UploadFile;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.RoundImageView;
import com.evdanex.qiyou.widget.ShowBottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendPointTextActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.point_cate)
    Spinner point_cate;
    @BindView(R.id.rc_point_menu)
    RecyclerView rc_point_menu;
    @BindView(R.id.xuanshang)
    TextView xuanshang;

    @BindView(R.id.game_head)
    RoundImageView game_head;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.game_size)
    TextView game_size;
    @BindView(R.id.game)
    View game;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.richEditor)
    RichEditorNew richEditor;

    /**
     * Categories returned by the server plus one appended placeholder with id "-1"; spinner
     * positions index straight into this list.
     */
    private List<Cate> cateList;
    /**
     * Read from the intent extra and sent both when loading categories and when posting.
     */
    private String forum_id;
    //1：是；0：否
    private String is_reward;
    /**
     * Reward amount text, set together with is_reward by UpdateXuanShang; null once the reward is
     * cleared.
     */
    private String reward_integtral;
    /**
     * Id of the spinner's selected category; the placeholder value "-1" blocks commit.
     */
    private String cate_id;
    private String app_id;
    /**
     * Id of the post inserted through UpdatePoint, sent along with the new post.
     */
    private String posts_id;
    private ArrayAdapter<String> stringArrayAdapter;
    /**
     * Viewing restriction chosen in the bottom dialog; commit sends its ordinal as the type, or 0
     * while it is null.
     */
    private REVIEW_TYPE review_type;
    /**
     * Tracks whether rc_point_menu is shown, so the menu toggle and back press know which way to
     * go.
     */
    private boolean menuIsVisi;
    /**
     * Holds only the latest link, because UpdateLink replaces the list each time; commit
     * serializes it with Gson as html_link.
     */
    private ArrayList<MenuLink> linkArrayList;
    /**
     * Latest list of mentioned users, replaced rather than merged; commit joins their uids with
     * commas.
     */
    private List<UpdateUser> updateUserList;
    //话题 的数量是否变化 减少了 就移除
    private int lastCount;
    /**
     * Uploaded picture URLs in insert order, comma-joined at commit.
     */
    private final List<String> pics = new ArrayList<>();
    /**
     * Topic strings in insert order; commit writes each one followed by "|".
     */
    private final List<String> gambits = new ArrayList<>();
    /**
     * Stores the chosen review type; unlimited and reply only relabel xuanshang, while grade opens
     * another dialog whose answer comes back as a ReviewGrade event.
     */
    private ShowBottomDialog mBottomDialog = new ShowBottomDialog(review_type -> {
        this.review_type = review_type;
        switch (review_type){
            case TYPE_UNLIMITED:
                xuanshang.setText("查看无限制");
                break;
            case TYPE_RELAY:
                xuanshang.setText("回复查看");
                break;
            case TYPE_GRADE:
                DialogUtil.showMenuReviewGrade(SendPointTextActivity.this);
                break;
        }
    });
    /**
     * Taken from the quoted Point and passed on to insertPoint.
     */
    private String show_type;
    /**
     * Starts as ""; UpdateReviewGrade can set it to null. Commit rejects both when the review type
     * is TYPE_GRADE.
     */
    private String review_grade = "";


    /**
     * Starts the screen for a result; after a successful post the caller receives result code 888.
     */
    public static void startActivityQuickFor(Activity context, String forum_id, int request) {
        Intent intent = new Intent(context, SendPointTextActivity.class);
        intent.putExtra("forum_id", forum_id);
        context.startActivityForResult(intent, request);
    }

    public static void startActivityQuick(Context context, String forum_id) {
        Intent intent = new Intent(context, SendPointTextActivity.class);
        intent.putExtra("forum_id", forum_id);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_send_point_text;
    }

    @Override
    protected void initView() {
        forum_id = getIntent().getStringExtra("forum_id");
        title.setText("发表");
        commit.setVisibility(View.VISIBLE);
        commit.setText("发布");
        // The adapter stays empty until getPostsCate fills it and attaches it to the spinner.
        stringArrayAdapter = new ArrayAdapter<>(this,
                R.layout.item_spinner_point_cate);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rc_point_menu.setLayoutManager(new GridLayoutManager(this, 4));
        // Spacing decoration uses 4 columns, the same span as the layout manager.
        rc_point_menu.addItemDecoration(new GridX(this, 24, 4));
        // The menu adapter gets the bottom dialog so its items can open it.
        PointMenuTextAdapter adapter = new PointMenuTextAdapter(this, mBottomDialog);
        rc_point_menu.setAdapter(adapter);
        point_cate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly to cateList because the adapter was filled from it in
                // the same order, placeholder last.
                cate_id = cateList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        richEditor.setHint("输入内容");
        richEditor.setFontSize(1);
        richEditor.setPadding(0, 0, 0, 0);
        // Focusing the editor hides the menu grid and keeps menuIsVisi in step.
        richEditor.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                rc_point_menu.setVisibility(View.GONE);
                menuIsVisi = false;
            }
        });
        richEditor.setOnTextChangeListener(text -> {
            // after counts "#" minus occurrences of style="color". Example: 5 "#" and 1 color
            // style give 4; if a later edit gives 3, that is below lastCount 4, so the most
            // recently added topic is dropped, whichever one was deleted in the text.
            int after = UnitUtil.pattern(text, "#") - UnitUtil.pattern(text, "style=\"color");
            LogUtil.e("onTextChange: " + text);
            LogUtil.e("onTextChange: " + after + "==" + lastCount + "==" + gambits.size());
            if (after < lastCount && gambits.size() != 0) {
                gambits.remove(gambits.size() - 1);
            }
            lastCount = after;
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPostsCate();
    }

    private void getPostsCate() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getPostsCate(uid, forum_id, new ResultCallback<List<Cate>>() {
            @Override
            public void onSuccess(ResultEntity<List<Cate>> data) {
                //分类为空不可发帖
                cateList = data.getData();
                // With no categories the user cannot post, so the screen shows a toast and closes.
                if (cateList.size() == 0) {
                    ToastUtil.show("当前板块无类别,暂不可发帖");
                    finish();
                } else {
                    // The placeholder goes last with id "-1", and setSelection(size - 1)
                    // preselects it, so the user must choose a real category.
                    cateList.add(new Cate("-1", "未选择"));
                    for (Cate cate :
                            cateList) {
                        stringArrayAdapter.add(cate.getName());
                    }
                    point_cate.setAdapter(stringArrayAdapter);
                    point_cate.setSelection(cateList.size() - 1);
                }
            }
        });
    }

    @OnClick({R.id.menu, R.id.commit, R.id.em_gray})
    public void onClick(View view) {
        // Every click needs a login; otherwise only the login dialog is shown.
        if (!UserMgr.getInstance().isLogin()) {
            DialogUtil.showGotoLoginActivity(this);
            return;
        }
        switch (view.getId()) {
            case R.id.menu:
                if (!UserMgr.getInstance().isLogin()) {
                    DialogUtil.showGotoLoginActivity(this);
                    return;
                }
                // Hides the soft keyboard before toggling the menu grid.
                SysUtil.hide(this, richEditor);
                if (menuIsVisi) {
                    rc_point_menu.setVisibility(View.GONE);
                    menuIsVisi = false;
                } else {
                    rc_point_menu.setVisibility(View.VISIBLE);
                    menuIsVisi = true;
                }
                break;
            case R.id.commit:
                // While the progress indicator from a running request is showing, a second tap
                // only shows a toast, so nothing is sent twice.
                if (isShowing()) {
                    ToastUtil.show("正在发送中哦");
                } else {
                    commit();
                }
                break;
            case R.id.em_gray:
                // The em_gray button only reveals container.
                container.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void commit() {
        String uid = UserMgr.getInstance().getUid();
        String title = et_title.getText().toString();
        // Trimming makes a whitespace-only title count as empty.
        if (title != null) title = title.trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("标题不能为空");
            return;
        }
        // The body is the editor's HTML; only emptiness is checked.
        String text = richEditor.getHtml();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("内容需大于1字哦");
            return;
        }
        // Rejects the placeholder category added in getPostsCate.
        if (TextUtils.equals(cate_id, "-1")) {
            ToastUtil.show("帖子分类未选择");
            return;
        }
        int gradeInt = 0;
        int type = 0;
        if (review_type != null){
            // The server receives the enum position, so reordering REVIEW_TYPE changes the value
            // sent.
            type = review_type.ordinal();
            if (REVIEW_TYPE.TYPE_GRADE.equals(review_type)){
                if (TextUtils.isEmpty(review_grade)){
                    ToastUtil.show("请设置查看积分数");
                    return;
                }
                // A positive grade is required only for TYPE_GRADE; for every other type, gradeInt
                // stays 0.
                gradeInt = Integer.parseInt(review_grade);
                if (gradeInt<=0){
                    ToastUtil.show("查看积分数必须>0");
                    return;
                }
            }
        }

        // The progress indicator starts only after validation, so the early returns above leave it
        // hidden.
        showProgress();
        // Example: users with uids 3 and 7 give "3,7"; a null list gives "".
        StringBuilder aiteuids = new StringBuilder();
        if (updateUserList != null) {
            for (int i = 0; i < updateUserList.size(); i++) {
                UpdateUser user = updateUserList.get(i);
                aiteuids.append(user.getUid());
                if (i < updateUserList.size() - 1) {
                    aiteuids.append(",");
                }
            }
        }
        // Same joining as above: no trailing comma, and an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pics.size(); i++) {
            sb.append(pics.get(i));
            if (i < pics.size() - 1) {
                sb.append(",");
            }
        }
        // Unlike the other lists, every topic gets a trailing separator: ["a","b"] gives "a|b|".
        StringBuilder gambitString = new StringBuilder();
        for (int i = 0; i < gambits.size(); i++) {
            gambitString.append(gambits.get(i)).append("|");
        }
        Log.e(TAG, "commit: " + gambitString.toString());
        Gson gson = new Gson();
        // Gson serializes a null list as "null", so that string is sent when no link was added.
        String html_link = gson.toJson(linkArrayList);
        // Arguments are positional and must match setPosts' parameter order; type and grade are
        // sent as strings.
        HttpUtil.getInstance().setPosts(uid, forum_id, title, gambitString.toString(),
                aiteuids.toString(),
                html_link, text, sb.toString(), null, PhoneUtil.phone_type, is_reward, reward_integtral,
                cate_id, app_id, PhoneUtil.getSpTail(getActivity()), "0", "1", posts_id, ""+type, ""+gradeInt, new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> data) {
                        ToastUtil.show(data.getMsg());
                        dismissProgress();
                        // 888 is the result code a caller of startActivityQuickFor receives.
                        setResult(888);
                        finish();
                        EventBus.getDefault().post(new UpdatePointList());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        dismissProgress();
                        // Failure code 3 closes the screen; other failures leave it open for
                        // another try.
                        if (code == 3) {
                            finish();
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With null data, for example a cancelled picker, nothing changes, including the menu
        // state.
        if (data == null) return;
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Request code 0 is the picture picker. Only the first item's compressed file is uploaded;
        // its URL goes into pics and into the editor together with the local path.
        if (requestCode == 0) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            String img_path = result.get(0).getCompressPath();
            showProgress();
            HttpUtil.getInstance().upload(new File(img_path),
                    UserMgr.getInstance().getUid(), new ResultCallback<UploadFile>() {
                        @Override
                        public void onSuccess(ResultEntity<UploadFile> data) {
                            dismissProgress();
                            String url = data.getData().getUrl();
                            LogUtil.e(url);
                            pics.add(url);
                            richEditor.insertImage(url, img_path);
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            super.onFailure(msg, code);
                            dismissProgress();
                        }
                    });
        }
    }

    /**
     * Uploads an app image as the current user, then inserts a game card with the given id and
     * uid; unlike the picture flow, the URL is not added to pics.
     */
    private void upLoad(String path, String id, String uid) {

        showProgress();
        HttpUtil.getInstance().upload(new File(path),
                UserMgr.getInstance().getUid(), new ResultCallback<UploadFile>() {
                    @Override
                    public void onSuccess(ResultEntity<UploadFile> data) {
                        dismissProgress();
                        String url = data.getData().getUrl();
                        LogUtil.e(url);
                        richEditor.insertImageGame(url, path, id, uid);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        dismissProgress();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateXuanShang(XuanShang xuanShang) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String xuan = xuanShang.getIntegral();
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
        if (xuan.length() > 0) {
            xuanshang.setVisibility(View.VISIBLE);
            xuanshang.setText("悬赏：" + xuan);
            is_reward = "1";
            reward_integtral = xuan;
        } else {
            xuanshang.setVisibility(View.INVISIBLE);
            is_reward = "0";
            reward_integtral = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateReviewGrade(ReviewGrade xuanShang) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String xuan = xuanShang.getIntegral();
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
        if (xuan.length() > 0) {
            xuanshang.setVisibility(View.VISIBLE);
            xuanshang.setText("积分查看：" + xuan);
            review_grade = xuan;
        } else {
            xuanshang.setVisibility(View.INVISIBLE);
            review_grade = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLink(MenuLink link) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
        if (link != null) {
            linkArrayList = new ArrayList<>();
            linkArrayList.add(link);
            richEditor.insertUrl(link.getLink(), link.getTitle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateUser(List<UpdateUser> updateUserList) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
        this.updateUserList = updateUserList;
        richEditor.setTextColor(getResources().getColor(R.color.text_select));
        for (UpdateUser updateUser : updateUserList) {
            richEditor.insertAite(updateUser.getName(), updateUser.getUid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateApp(UpdateApp updateApp) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rc_point_menu.setVisibility(View.GONE);
        upLoad(updateApp.getBitmap().getPath(), updateApp.getId(), updateApp.getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateGambit(Gambit gambit) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
        gambits.add(gambit.getGambit());
        String gam = gambit.getGambit().replace(" ", "");
        richEditor.insertGambit(gam, gambit.getGambit());
    }

    @Override
    public void onBackPressed() {
        if (menuIsVisi) {
            rc_point_menu.setVisibility(View.GONE);
            menuIsVisi = false;
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdatePoint(Point point) {
        posts_id = point.getId();
        show_type = point.getShow_type();
        richEditor.insertPoint(point.getTitle(), point.getId(), show_type);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
