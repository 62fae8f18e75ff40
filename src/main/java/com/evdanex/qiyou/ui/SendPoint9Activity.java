/*
 * Builds and submits a forum post that must carry one to nine pictures, plus a title, rich-text
 * body, category and optional extras. Picked images are shown as thumbnails and uploaded at once.
 * `pics` first holds each local path, and the upload callbacks swap in a URL, while `hasSending`
 * tracks uploads still in flight. Other pickers and dialogs return their results as EventBus
 * events. The handlers for those events insert mentions, topics, links, app cards and point
 * references into the editor, and they also set the reward and view-rule fields. `commit`
 * validates the form and re-posts itself every second while uploads are pending. It then joins the
 * collected state into strings for a single `setPosts` request.
 */
package com.evdanex.qiyou.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rex.editor.view.RichEditorNew;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.Photo9Adapter;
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
import com.evdanex.qiyou.util.HandlerUtil;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.PicSelectUtil;
import com.evdanex.qiyou.util.SysUtil;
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

/**
 * Fields bound by annotation are filled only after the base class binds views, so they cannot be
 * used before `initView`.
 */
public class SendPoint9Activity extends BaseActivity {
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rc_photo)
    RecyclerView rc_photo;
    @BindView(R.id.point_cate)
    Spinner point_cate;
    @BindView(R.id.xuanshang)
    TextView xuanshang;
    @BindView(R.id.richEditor)
    RichEditorNew richEditor;
    @BindView(R.id.game_head)
    RoundImageView game_head;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.game_size)
    TextView game_size;
    @BindView(R.id.game)
    View game;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Holds one entry per selected picture in thumbnail order: a local path while uploading, then
     * a URL.
     */
    private final List<String> pics = new ArrayList<>();
    /**
     * Topic strings gathered from Gambit events; `commit` joins them with a trailing "|" each.
     */
    private final List<String> gambits = new ArrayList<>();
    private String forum_id;
    private Photo9Adapter photoAdapter;
    private String is_reward;
    private String reward_integtarl;

    private ArrayAdapter<String> stringArrayAdapter;
    private List<Cate> cateList;
    private String links;
    private List<UpdateUser> updateUserList;
    private ArrayList<MenuLink> linkArrayList;
    private String cate_id;
    private String app_id;
    /**
     * Local paths whose upload has not called back yet; while it is non-empty, `commit` keeps
     * rescheduling instead of sending.
     */
    private final List<Object> hasSending = new ArrayList<>();
    /**
     * Retry counter for `commit`; it is reset only when the retries give up.
     */
    private double num;
    /**
     * A single `Runnable` instance, so the same object that is posted can later be removed by
     * `removeCallbacks`.
     */
    private final Runnable runnable = this::commit;
    private String posts_id;
    private String show_type;
    /**
     * Stays null until the bottom dialog reports a choice; while null, `commit` sends 0 for both
     * review type and grade.
     */
    private REVIEW_TYPE review_type;
    /**
     * Stores the chosen view rule. The grade option opens another dialog, and its value arrives
     * later through `UpdateReviewGrade`.
     */
    private ShowBottomDialog mBottomDialog = new ShowBottomDialog(new ShowBottomDialog.OnMenuClickListener() {
        @Override
        public void onClickListener(REVIEW_TYPE review_type) {
            SendPoint9Activity.this.review_type = review_type;
            switch (review_type) {
                case TYPE_UNLIMITED:
                    xuanshang.setText("查看无限制");
                    break;
                case TYPE_RELAY:
                    xuanshang.setText("回复查看");
                    break;
                case TYPE_GRADE:
                    DialogUtil.showMenuReviewGrade(SendPoint9Activity.this);
                    break;
            }
        }
    });
    /**
     * Can become null from `UpdateReviewGrade`; `TextUtils.isEmpty` in `commit` treats null and ""
     * alike.
     */
    private String review_grade = "";

    /**
     * Uses the for-result variant so the caller can receive result code 888, which is set after a
     * successful post.
     */
    public static void startActivityQuickFor(Activity activity, String id, int requestCode) {
        Intent intent = new Intent(activity, SendPoint9Activity.class);
        intent.putExtra("forum_id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityQuick(Context context, String id) {
        Intent intent = new Intent(context, SendPoint9Activity.class);
        intent.putExtra("forum_id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_send_point_9;
    }

    @Override
    protected boolean isLight() {
        return false;
    }

    /**
     * Returns true so the screen takes part in event registration; the Subscribe handlers below
     * only receive picker results if it is registered.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // forum_id may be null if the caller omitted the extra; it is passed unchanged to both the
        // category and the post requests.
        forum_id = getIntent().getStringExtra("forum_id");
        title.setText("发表");
        commit.setVisibility(View.VISIBLE);
        commit.setText("发布");
        stringArrayAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_point_cate);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Maps the spinner position directly into `cateList`; this works because the adapter is
        // filled from that list in the same order.
        point_cate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cate_id = cateList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        richEditor.setHint("输入内容");
        rc_photo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new Photo9Adapter(this);
        rc_photo.setAdapter(photoAdapter);

        // Each bound item gets a delete handler that captures its position. `pics` and the adapter
        // are removed at the same index so that the two stay aligned.
        photoAdapter.addItemListener(((holder, position, itemData) -> {
            holder.setOnclickListener(R.id.im_delete, v -> {
                // only pictures whose upload already finished can be removed
                if (position <= pics.size() - 1 && !hasSending.contains(pics.get(position))) {
                    pics.remove(position);
                    photoAdapter.remove(position);
                } else {
                    ToastUtil.show("图片正在上传");
                }
            });
        }));
    }

    @Override
    protected void initData() {
        super.initData();
        getPostsCate();
    }

    /**
     * Loads this forum's categories; an empty list closes the screen, since a post cannot be filed
     * without one.
     */
    private void getPostsCate() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getPostsCate(uid, forum_id, new ResultCallback<List<Cate>>() {
            @Override
            public void onSuccess(ResultEntity<List<Cate>> resultEntity) {
                cateList = resultEntity.getData();
                if (cateList.size() == 0) {
                    ToastUtil.show("当前板块无类别,暂不可发帖");
                    finish();
                } else {
                    // Appends a sentinel with id "-1" and selects it. For example, with 3
                    // categories returned the adapter holds 4 names and starts at index 3, so the
                    // user must pick a real one before `commit` accepts.
                    cateList.add(new Cate("-1", "未选择"));
                    for (Cate cate : cateList) {
                        stringArrayAdapter.add(cate.getName());
                    }
                    point_cate.setAdapter(stringArrayAdapter);
                    point_cate.setSelection(cateList.size() - 1);
                }
            }
        });
    }

    @OnClick({R.id.pho, R.id.em, R.id.gra, R.id.ait, R.id.c_point, R.id.das, R.id.lin, R.id.c_review_type, R.id.commit})
    public void onClick(View view) {
        // Every button on the screen, including the publish button, first requires a logged-in
        // user.
        if (!UserMgr.getInstance().isLogin()) {
            DialogUtil.showGotoLoginActivity(this);
            return;
        }
        switch (view.getId()) {
            case R.id.c_review_type:
                mBottomDialog.BottomDialog(this);
                break;
            case R.id.pho:
                // Asks the picker only for the remaining slots. For example, with 3 thumbnails
                // already shown it requests at most 6 more.
                int max = 9;
                if (photoAdapter.getDataSet().size() < max) {
                    PicSelectUtil.selectPic(this, max - photoAdapter.getItemCount());
                } else {
                    ToastUtil.show("最多只能选" + max + "张");
                }
                break;
            case R.id.em:
                startActivity(new Intent(this, AttentionAppActivity.class));
                break;
            case R.id.gra:
                DialogUtil.showGambit(this);
                break;
            case R.id.ait:
                startActivity(new Intent(this, AttentionUserActivity.class));
                break;
            case R.id.c_point:
                ChoicePointActivity.startActivityQuick(this);
                break;
            case R.id.das:
                DialogUtil.showMenuDashang(this);
                break;
            case R.id.lin:
                DialogUtil.showMenuLink(this);
                break;
            case R.id.commit:
                if (photoAdapter.getDataSet().size() == 0) {
                    SysUtil.hide(this, et_title);
                    ToastUtil.show("还没选择图片哦！");
                    return;
                }
                // While `isShowing()` reports true, a send or retry cycle is already running, so a
                // second tap only shows a toast.
                if (isShowing()) {
                    ToastUtil.show("正在发送中哦");
                    return;
                }
                commit();
                break;

        }
    }

    /**
     * Runs both from the publish button and from the delayed runnable, so every validation is
     * repeated on each retry.
     */
    private void commit() {
        SysUtil.hide(this, et_title);
        String title = et_title.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("标题不能为空");
            dismissProgress();
            return;
        }
        String html = richEditor.getHtml();
        if (TextUtils.isEmpty(html)) {
            ToastUtil.show("内容需大于1字哦");
            return;
        }
        if (TextUtils.equals(cate_id, "-1")) {
            ToastUtil.show("帖子分类未选择");
            return;
        }
        // The review type is sent as the enum's ordinal. Reordering the `REVIEW_TYPE` constants
        // would change the value the server receives.
        int reviewType = 0;
        int reviewGrade = 0;
        if (review_type != null) {
            reviewType = review_type.ordinal();
            if (REVIEW_TYPE.TYPE_GRADE.equals(review_type)) {
                if (TextUtils.isEmpty(review_grade)) {
                    ToastUtil.show("请设置查看积分数");
                    return;
                } else {
                    // Non-numeric text here would make `parseInt` throw; values of zero or below
                    // are rejected just after.
                    reviewGrade = Integer.parseInt(review_grade);
                    if (reviewGrade <= 0) {
                        ToastUtil.show("查看积分数必须>0");
                        return;
                    }
                }
            }
        }
        showProgress();
        Log.e(TAG, "commit: " + hasSending.size());
        // uploads still running: retry every second, give up after ten tries
        if (hasSending.size() != 0) {
            // After 10 scheduled retries, the next pass resets the counter, cancels the queued run
            // and reports failure. A stuck upload therefore ends about ten seconds after the first
            // tap.
            if (num < 10) {
                num++;
                HandlerUtil.getHandler().postDelayed(runnable, 1000);
            } else {
                num = 0;
                HandlerUtil.getHandler().removeCallbacks(runnable);
                dismissProgress();
                ToastUtil.show("图片上传失败");
            }
            return;
        }
        String uid = UserMgr.getInstance().getUid();
        // Joins mentioned user ids with commas and no trailing separator. For example, two users
        // with uids 12 and 34 give "12,34".
        StringBuilder attaId = new StringBuilder();
        if (updateUserList != null) {
            for (int i = 0; i < updateUserList.size(); i++) {
                attaId.append(updateUserList.get(i).getUid());
                if (i < updateUserList.size() - 1) {
                    attaId.append(",");
                }
            }
        }
        // Joins the picture entries in thumbnail order, for example "u1,u2,u3". By this point each
        // entry is a URL, because `hasSending` was empty.
        StringBuilder imgs = new StringBuilder();
        for (int i = 0; i < pics.size(); i++) {
            imgs.append(pics.get(i));
            if (i < pics.size() - 1) {
                imgs.append(",");
            }
        }
        StringBuilder gambitStr = new StringBuilder();
        for (int i = 0; i < gambits.size(); i++) {
            gambitStr.append(gambits.get(i)).append("|");
        }
        LogUtil.e("发送实际链接：" + pics);

        // Only the most recent link is serialized, because `UpdateLink` replaces the list each
        // time. With no link picked, Gson turns the null list into the string "null".
        links = new Gson().toJson(linkArrayList);

        richEditor.setHint("输入内容");

        // `pics` is cleared after `imgs` is built, so the request still carries the URLs while the
        // list is ready for a fresh selection.
        pics.clear();
        HttpUtil.getInstance().setPosts(uid, forum_id, title, gambitStr.toString(), attaId.toString(), links, html,
                imgs.toString(), null, PhoneUtil.phone_type, is_reward, reward_integtarl,
                cate_id, app_id, PhoneUtil.getSpTail(getActivity()),
                "0", "2", posts_id,
                reviewType + "", reviewGrade + "",
                new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        ToastUtil.show(resultEntity.getMsg());
                        dismissProgress();
                        // Result code 888 tells a caller that used `startActivityQuickFor` that a
                        // post was created; `UpdatePointList` lets other screens refresh.
                        SendPoint9Activity.this.setResult(888);
                        finish();
                        EventBus.getDefault().post(new UpdatePointList());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        dismissProgress();
                        // On failure, the thumbnails and pending state are dropped as well, so
                        // pictures must be picked again before retrying.
                        clear();
                        if (code == 3) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Resets all three picture structures together so that the adapter, `pics` and `hasSending`
     * never disagree in size.
     */
    private void clear() {
        hasSending.clear();
        photoAdapter.removeAll();
        pics.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Keeps the keyboard hidden when returning from any picker, whatever the request code.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                Log.e(TAG, "onActivityResult: " + selectList.get(i).getRealPath());

                // The compressed file, not the original, is shown, uploaded and used as the key
                // into `pics` and `hasSending`.
                String compressPath = selectList.get(i).getCompressPath();

                Bitmap bitmap = BitmapFactory.decodeFile(compressPath);
                photoAdapter.insert(bitmap);
                pics.add(compressPath);

                upload(compressPath);
                // Each path is marked pending so that `commit` waits until its callback removes
                // it.
                hasSending.add(compressPath);
            }
        }
    }

    private void upload(String path) {
        LogUtil.e(path);
        // The path is the lookup key in both callbacks. If two selections share a path, `indexOf`
        // finds the first slot each time.
        HttpUtil.getInstance().upload(new File(path), UserMgr.getInstance().getUid(), new ResultCallback<UploadFile>() {
            @Override
            public void onSuccess(ResultEntity<UploadFile> resultEntity) {
                if (hasSending.size() != 0) {
                    // A finished upload drops its own pending entry, and its URL replaces the
                    // local path at the same slot, so pics keeps the thumbnail order.
                    hasSending.remove(path);
                }
                LogUtil.e("上传返回链接：" + resultEntity.getData().getUrl());
                // Swaps the local path for the server URL in place. For example, [a.jpg, b.jpg]
                // becomes [urlA, b.jpg] once a.jpg finishes.
                pics.set(pics.indexOf(path), resultEntity.getData().getUrl());
            }

            @Override
            public void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // Failure still fills the slot with a URL, so pics holds one entry per picked image
                // whether or not the upload worked. The commit retry loop then stops only on the
                // pending count.
                pics.set(pics.indexOf(path), "http://www.placeholder.example/static/img/phone_4.png");
                if (hasSending.size() != 0) {
                    hasSending.remove(path);
                }
            }
        });
    }

    /**
     * Uploads an app icon picked in another screen and inserts an app card into the editor;
     * progress stays up until the callback fires.
     */
    private void upLoad(String bitMap, String id, String uid) {
        showProgress();
        HttpUtil.getInstance().upload(new File(bitMap), UserMgr.getInstance().getUid(), new ResultCallback<UploadFile>() {
            @Override
            public void onSuccess(ResultEntity<UploadFile> resultEntity) {
                dismissProgress();
                String url = resultEntity.getData().getUrl();
                LogUtil.e(url);
                // Both the uploaded URL and the local path are passed together with the app id and
                // uid.
                richEditor.insertImageGame(url, bitMap, id, uid);
            }

            @Override
            public void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                dismissProgress();
            }
        });
    }

    /**
     * Reward result: a non-empty integral turns the reward on with that amount, and an empty one
     * turns it off and clears the amount sent with the post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateXuanShang(XuanShang xuanShang) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        String integral = xuanShang.getIntegral();
        // Calls `length()` directly on the value, so a null integral from the event would throw
        // here.
        if (integral.length() > 0) {
            this.xuanshang.setVisibility(View.VISIBLE);
            this.xuanshang.setText("悬赏积分：" + integral);
            is_reward = "1";
            reward_integtarl = integral;
        } else {
            this.xuanshang.setVisibility(View.INVISIBLE);
            is_reward = "0";
            reward_integtarl = null;
        }
    }

    /**
     * Shares the `xuanshang` label with the reward handler, so whichever event arrives last
     * decides the visible text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateReviewGrade(ReviewGrade g) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String integral = g.getIntegral();
        if (integral.length() > 0) {
            xuanshang.setVisibility(View.VISIBLE);
            xuanshang.setText("积分查看：" + integral);
            review_grade = integral;
        } else {
            xuanshang.setVisibility(View.INVISIBLE);
            review_grade = null;
        }
    }

    /**
     * Keeps only this one link in the list and also inserts it as a hyperlink in the editor body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLink(MenuLink menuLink) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (menuLink != null) {
            linkArrayList = new ArrayList<>();
            linkArrayList.add(menuLink);
            richEditor.insertUrl(menuLink.getLink(), menuLink.getTitle());
        }
    }

    /**
     * Replaces any earlier mention list. The editor's text color is set before inserting, so the
     * mentions take the selection color.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateUser(List<UpdateUser> updateUserList) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.updateUserList = updateUserList;
        richEditor.setTextColor(getResources().getColor(R.color.text_select));
        for (UpdateUser user : updateUserList) {
            richEditor.insertAite(user.getName(), user.getUid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateGambit(Gambit gambit) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        gambits.add(gambit.getGambit());
        String title = gambit.getGambit().replace(" ", "");
        richEditor.insertGambit(title, gambit.getGambit());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateApp(UpdateApp updateApp) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        upLoad(updateApp.getBitmap().getPath(), updateApp.getId(), updateApp.getUid());
    }

    /**
     * The picked point's id becomes `posts_id` in the post request, and a reference is inserted
     * into the editor body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdatePoint(Point point) {
        posts_id = point.getId();
        show_type = point.getShow_type();
        richEditor.insertPoint(point.getTitle(), point.getId(), show_type);

    }

    /**
     * Removes any queued retry so that `commit` cannot run after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HandlerUtil.getHandler().removeCallbacks(runnable);
    }

}
