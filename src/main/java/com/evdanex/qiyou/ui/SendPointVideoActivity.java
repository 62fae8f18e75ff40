/*
 * Screen for composing a forum post with a title, a rich-text body, a category, optional extras
 * and at most one video. initData fetches the categories; the menu grid and pickers feed results
 * back through EventBus subscribers and onActivityResult, and these write the fields and editor
 * markup that commit() reads. Images and the video go to Cos through putObj callbacks that fill
 * pics, video_url and thumbUrl while the user keeps editing. commit() validates, joins the
 * collected lists into strings and sends one setPosts request, guarded by isSending so a post is
 * not sent twice.
 */
package com.evdanex.qiyou.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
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
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.PointMenuVideoAdapter;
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
import com.evdanex.qiyou.inter.CosPutResult;
import com.evdanex.qiyou.util.Cos;
import com.evdanex.qiyou.util.FileUtil;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.PhoneUtil;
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

public class SendPointVideoActivity extends BaseActivity {

    @BindView(R.id.main)
    View main;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scroll)
    View scroll;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.richEditor)
    RichEditorNew richEditor;
    /**
     * URLs of uploaded images, in upload order; commit() joins them with commas and back
     * navigation clears them.
     */
    private final List<String> pics = new ArrayList<>();
    /**
     * Raw topic strings in arrival order, duplicates kept; commit() writes each one followed by
     * "|".
     */
    private final List<String> gambits = new ArrayList<>();
    @BindView(R.id.point_cate)
    Spinner point_cate;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.xuanshang)
    TextView xuanshang;
    @BindView(R.id.rc_point_menu)
    RecyclerView rc_point_menu;
    @BindView(R.id.game)
    View game;
    @BindView(R.id.game_head)
    RoundImageView game_head;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.game_size)
    TextView game_size;
    @BindView(R.id.video_progress)
    TextView video_progress;
    private ArrayAdapter<String> stringArrayAdapter;
    private List<Cate> cateList;

    private String forum_id;
    private String is_reward;
    private String reward_integtarl;
    private String links;
    /**
     * Stays null until the spinner reports a selection; the "-1" entry added in getPostsCate()
     * marks "nothing chosen".
     */
    private String cate_id = null;
    private String app_id;
    private String show_type;
    private String posts_id;
    private boolean isSending;
    /**
     * Local file path of the picked video; the cover frame and the upload both read it.
     */
    private String video_path;
    /**
     * Set on the UI thread only after the video upload succeeds, so it is null while an upload is
     * pending or after one failed.
     */
    private String video_url;
    private String objKey;
    /**
     * Assigned directly in the cover upload callback; it stays null if that upload fails, which
     * commit() handles by sending the video URL alone.
     */
    private String thumbUrl;
    /**
     * Replaced, not merged, by each mention event; commit() sends its uids.
     */
    private List<UpdateUser> updateUserList;
    /**
     * Rebuilt as a one-element list on each link event, so only the latest link is serialized;
     * null until a link arrives.
     */
    private ArrayList<MenuLink> linkArrayList;
    /**
     * Null until the bottom dialog reports a choice; commit() then sends reviewType 0.
     */
    private REVIEW_TYPE review_type;
    /**
     * Main-thread handler used to post editor inserts from the image upload callback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Points text from the ReviewGrade event; it starts empty and can become null, and commit()
     * treats both as "not set".
     */
    private String review_grade = "";

    /**
     * The caller receives result code 888 for this requestCode when the post is sent.
     */
    public static void startActivityQuickFor(Activity activity, String forum_id, int requestCode) {
        Intent intent = new Intent(activity, SendPointVideoActivity.class);
        intent.putExtra("forum_id", forum_id);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityQuick(Context context, String forum_id) {
        Intent intent = new Intent(context, SendPointVideoActivity.class);
        intent.putExtra("forum_id", forum_id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Every later request (categories and setPosts) uses this forum id.
        forum_id = intent.getStringExtra("forum_id");

        title.setText("发表");
        commit.setVisibility(View.VISIBLE);
        commit.setText("发布");
        // The adapter stays empty and unattached until the categories arrive, so the spinner shows
        // nothing before then.
        stringArrayAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_point_cate);//spinner
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rc_point_menu.setLayoutManager(new GridLayoutManager(this, 4));
        rc_point_menu.addItemDecoration(new GridX(this, 24, 4));
        // mBottomDialog is a field initializer, so it already exists when initView runs and can be
        // handed to the adapter here.
        PointMenuVideoAdapter menuAdapter = new PointMenuVideoAdapter(this,mBottomDialog);
        rc_point_menu.setAdapter(menuAdapter);
        point_cate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes cateList because the adapter was filled from cateList in
                // the same order; the listener can only fire after setAdapter, when cateList is
                // set.
                cate_id = cateList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Focusing the editor hides the menu grid and clears the flag, so the grid and the
        // keyboard are not shown together.
        richEditor.setOnFocusChangeListener((view, b) -> {
            if (b) {
                rc_point_menu.setVisibility(View.GONE);
                menuIsVisi = false;
            }
        });
        richEditor.setHint("输入内容");
    }

    @Override
    protected int getRes() {
        return R.layout.activity_send_point_video;
    }

    @Override
    protected void initData() {
        super.initData();
        getPostsCate();
    }

    private void getPostsCate() {
        HttpUtil.getInstance().getPostsCate(UserMgr.getInstance().getUid(), forum_id, new ResultCallback<List<Cate>>() {
            @Override
            public void onSuccess(ResultEntity<List<Cate>> response) {
                cateList = response.getData();
                // A forum without categories cannot take posts, so the screen closes at once.
                if (cateList.size() == 0) {
                    ToastUtil.show("当前板块无类别,暂不可发帖");
                    finish();
                } else {
                    // The "-1" entry goes last and is selected through size-1. With categories A
                    // and B the list becomes A, B, "-1", index 2 is selected and cate_id becomes
                    // "-1" until the user picks another.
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


    /**
     * Both buttons require a logged-in user; otherwise the login prompt opens instead.
     */
    @OnClick({R.id.commit, R.id.menu})
    public void onClick(View v) {
        if (!UserMgr.getInstance().isLogin()) {
            DialogUtil.showGotoLoginActivity(this);
        } else {
            switch (v.getId()) {
                case R.id.commit://提交帖子
                    // isSending is set just before the request and cleared only on failure or
                    // back, so a second tap cannot start a duplicate post; isShowing(), from the
                    // base class, blocks it as well.
                    if (isSending) {
                        ToastUtil.show("请等待发送成功再试");
                    } else if (isShowing()) {
                        ToastUtil.show("正在发送中哦");
                    } else {
                        commit();
                    }
                    break;
                case R.id.menu:
                    if (UserMgr.getInstance().isLogin()) {
                        SysUtil.hide(this, richEditor);
                        if (menuIsVisi) {
                            rc_point_menu.setVisibility(View.GONE);
                            menuIsVisi = false;
                        } else {
                            rc_point_menu.setVisibility(View.VISIBLE);
                            menuIsVisi = true;
                        }
                    } else {
                        DialogUtil.showGotoLoginActivity(this);
                    }
                    break;
            }
        }

    }

    /**
     * Checks run in order title, body, category, view points, and each failure returns before
     * showProgress(); the request runs only when all pass.
     */
    private void commit() {
        String et_titleStr = et_title.getText().toString().trim();
        if (TextUtils.isEmpty(et_titleStr)) {
            ToastUtil.show("标题不能为空");
            dismissProgress();
            return;
        }

        String msg = richEditor.getHtml();
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.show("内容需大于1字哦");
            return;
        }

        // Only the "-1" entry is rejected here; any real category id passes.
        if (TextUtils.equals(cate_id, "-1")) {
            ToastUtil.show("帖子分类未选择");
            return;
        }

        // The review type is sent as the enum ordinal, matching the 0, 1 and 2 cases in
        // mBottomDialog.
        int reviewType = 0;//查看类型

        int review_grade = 0;//查看积分
        if (review_type != null) {
            reviewType = review_type.ordinal();
            if (REVIEW_TYPE.TYPE_GRADE.equals(review_type)) {
                if (TextUtils.isEmpty(this.review_grade)) {
                    ToastUtil.show("请设置查看积分数");
                    return;
                }
                // Only TYPE_GRADE needs a points count. For example "50" is sent as 50, while "0"
                // is rejected by the next check.
                review_grade = Integer.parseInt(this.review_grade);
                if (review_grade <= 0) {
                    ToastUtil.show("查看积分数必须>0");
                    return;
                }
            }
        }

        showProgress();
        // Mentioned uids joined by commas with no trailing comma: u1, u2 give "u1,u2"; no mentions
        // give "".
        StringBuilder sb_aite = new StringBuilder();
        if (updateUserList != null) {
            for (int i = 0; i < updateUserList.size(); i++) {
                sb_aite.append(updateUserList.get(i).getUid());
                if (i < updateUserList.size() - 1) {
                    sb_aite.append(",");
                }
            }
        }

        // Same joining for image URLs: two uploads give "url1,url2".
        StringBuilder sb_tps = new StringBuilder();
        for (int i = 0; i < pics.size(); i++) {
            sb_tps.append(pics.get(i));
            if (i < pics.size() - 1) {
                sb_tps.append(",");
            }
        }
        if (TextUtils.isEmpty(msg)) {
            dismissProgress();
            SysUtil.hide(SendPointVideoActivity.this, et_title);
            ToastUtil.show("还没输入内容哦");
        } else {
            StringBuilder sb_tp = new StringBuilder();

            // Unlike the lists above, every topic gets a trailing separator: "a" and "b" give
            // "a|b|".
            for (int i = 0; i < gambits.size(); i++) {
                sb_tp.append(gambits.get(i)).append("|");
            }

            // Gson writes a null list as "null", so with no link that text is sent.
            links = new Gson().toJson(linkArrayList);
            richEditor.setHint("输入内容");
            // Set before the request so taps during the network call hit the isSending guard.
            isSending = true;
            // An unfinished upload is left out instead of being sent as "null": no video gives "",
            // no cover gives the video URL alone.
            HttpUtil.getInstance().setPosts(UserMgr.getInstance().getUid(), forum_id, et_titleStr, sb_tp.toString(), sb_aite.toString(), links, msg, sb_tps.toString(), video_url == null ? "" : thumbUrl == null ? video_url : video_url + "," + thumbUrl, PhoneUtil.phone_type, is_reward, reward_integtarl, cate_id, app_id, PhoneUtil.getSpTail(this), "0", "3", posts_id, reviewType + "", review_grade + "", new ResultCallback<NULL>() {
                @Override
                public void onSuccess(ResultEntity<NULL> response) {
                    // On success the caller gets result 888, the screen closes and UpdatePointList
                    // tells subscribers to refresh their post lists.
                    ToastUtil.show(response.getMsg());
                    dismissProgress();
                    setResult(888);
                    finish();
                    EventBus.getDefault().post(new UpdatePointList());
                }


                @Override
                public void onFailure(String errMsg, int code) {
                    super.onFailure(errMsg, code);
                    dismissProgress();
                    // Clearing the flag lets the user retry after a failure.
                    isSending = false;
                    // Failure code 3 also closes the screen; other codes keep the draft for
                    // another try.
                    if (code == 3) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Tracks whether the menu grid is shown; the menu button toggles it, and editor focus, picker
     * results, the subscribers and back reset it.
     */
    private boolean menuIsVisi;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result returns no data and changes nothing.
        if (data == null) {
            return;
        }
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Request code 0 is the image picker; only the first selected item's compressed file is
        // uploaded.
        if (requestCode == 0) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String imgPath = selectList.get(0).getCompressPath();
            String key = FileUtil.makeObjKeyPostPng();
            Cos.getInstance().putObj(key, imgPath, null, new CosPutResult() {
                @Override
                public void onPutSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                    // The URL is recorded in the upload callback, and the editor insert is posted
                    // to the main thread through handler.
                    pics.add(cosXmlResult.accessUrl);
                    handler.post(() -> {
                        richEditor.insertHtml("<font color=\"#666666\">&nbsp<br><br></font>");
                        richEditor.insertImage(cosXmlResult.accessUrl);
                    });
                }

                @Override
                public void onPutFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    runOnUiThread(() -> ToastUtil.show("上传失败，请稍后重试"));
                }
            });

        }


        // Request code 1 is the video picker; an existing "<video" tag in the body means one is
        // already attached, so a second is refused.
        if (requestCode == 1) {
            if (richEditor.getHtml() != null && richEditor.getHtml().contains("<video")) {
                ToastUtil.show("您已经上传了视频");
                return;
            }
            video_path = FileUtil.getPathFromUri(this, data.getData());
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(video_path);
            //截取视频开头最近的关键帧当作视频封面
            File thumb = FileUtil.getFileFromBitmap(media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
            // The cover and video uploads start together and finish in any order, which is why
            // commit() accepts a video URL without a cover.
            putVideoThumbToOss(thumb.getPath());
            putVideoToOss();
        }
    }

    /**
     * The local objKey hides the field of the same name; a failed cover upload is ignored and only
     * leaves thumbUrl unset.
     */
    private void putVideoThumbToOss(String path) {
        String objKey = FileUtil.makeObjKeyPostPng();
        Cos.getInstance().putObj(objKey, path, null, new CosPutResult() {
            @Override
            public void onPutSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                thumbUrl = cosXmlResult.accessUrl;
                Log.e(TAG, "onPutSuccess: "+thumbUrl);
            }

            @Override
            public void onPutFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {

            }
        });

    }

    private void putVideoToOss() {
        video_progress.setVisibility(View.VISIBLE);
        objKey = FileUtil.makeObjKeyPostVideo();
        // Progress is scaled to a percentage: 512 of 2048 shows 25%; progress and result callbacks
        // switch to the UI thread before touching views.
        Cos.getInstance().putObj(objKey, video_path, (complete, target) -> runOnUiThread(() -> video_progress.setText("正在处理视频：" + (100 * complete / target) + "%")), new CosPutResult() {
            @Override
            public void onPutSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                runOnUiThread(() -> {
                    video_url = cosXmlResult.accessUrl;
                    video_progress.setText("视频处理完成");
                    // The inserted video tag is what the request code 1 check later finds to block
                    // a second video.
                    richEditor.insertVideo(cosXmlResult.accessUrl);
                });
            }

            @Override
            public void onPutFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                runOnUiThread(() -> video_progress.setText("视频处理失败，请重新上传"));
                if (clientException != null) {
                    LogUtil.e(clientException.getMessage());
                }
                if (serviceException != null) {
                    LogUtil.e(serviceException.getMessage());
                }
            }
        });
    }


    /**
     * Stores the chosen review type and updates the label for ordinals 0 and 1; ordinal 2 opens
     * the points dialog, whose value comes back as a ReviewGrade event.
     */
    private ShowBottomDialog mBottomDialog = new ShowBottomDialog(review_type -> {
        this.review_type = review_type;
        switch (review_type.ordinal()) {
            case 0:
                xuanshang.setText("查看无限制");
                break;
            case 1:
                xuanshang.setText("回复查看");
                break;
            case 2:
                DialogUtil.showMenuReviewGrade(this);
                break;
        }

    });

    /**
     * 上传文件
     *
     * @param path   文件路径
     * @param app_id appid
     * @param uid    uid
     */
    private void upLoad(String path, String app_id, String uid) {
        showProgress();
        // Goes through HttpUtil rather than Cos and always uses the current user's uid; the uid
        // argument is only passed to the editor insert.
        HttpUtil.getInstance().upload(new File(path), UserMgr.getInstance().getUid(), new ResultCallback<UploadFile>() {
            @Override
            public void onSuccess(ResultEntity<UploadFile> entity) {
                dismissProgress();
                String oss_url = entity.getData().getUrl();
                LogUtil.e(oss_url);
                pics.add(oss_url);
                // The returned URL is added to pics, so commit() sends it with the other images.
                richEditor.insertImageGame(oss_url, path, app_id, uid);
            }

            @Override
            public void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                dismissProgress();
            }
        });
    }

    /**
     * A non-empty amount turns the reward on with that value; an empty one sets is_reward to "0"
     * and clears the amount. Before any event is_reward is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateXuanShang(XuanShang event) {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String integtarl = event.getIntegral();
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
        if (integtarl.length() > 0) {
            xuanshang.setVisibility(View.VISIBLE);
            xuanshang.setText("悬赏积分：" + integtarl);
            is_reward = "1";
            reward_integtarl = integtarl;
        } else {
            xuanshang.setVisibility(View.INVISIBLE);
            is_reward = "0";
            reward_integtarl = null;
        }
    }

    /**
     * An empty value sets review_grade to null, which commit() rejects when the review type is
     * TYPE_GRADE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateReviewGrade(ReviewGrade event) {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String integtarl = event.getIntegral();
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
        if (integtarl.length() > 0) {
            xuanshang.setVisibility(View.VISIBLE);
            xuanshang.setText("积分查看：" + integtarl);
            review_grade = integtarl;
        } else {
            xuanshang.setVisibility(View.INVISIBLE);
            review_grade = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLink(MenuLink link) {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
        this.updateUserList = updateUserList;
        richEditor.setTextColor(getResources().getColor(R.color.text_select));
        for (UpdateUser u : updateUserList) {
            richEditor.insertAite(u.getName(), u.getUid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateApp(UpdateApp event) {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rc_point_menu.setVisibility(View.GONE);
        upLoad(event.getBitmap().getPath(), event.getId(), event.getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateGambit(Gambit event) {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
        // The raw topic is kept for commit(); the copy shown in the editor has its spaces removed.
        gambits.add(event.getGambit());
        String gambit = event.getGambit().replace(" ", "");
        richEditor.insertGambit(gambit, event.getGambit());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdatePoint(Point p) {
        posts_id = p.getId();
        show_type = p.getShow_type();
        richEditor.insertPoint(p.getTitle(), p.getId(), show_type);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first hides the menu grid when it is showing; otherwise the screen closes.
        if (menuIsVisi) {
            rc_point_menu.setVisibility(View.GONE);
            menuIsVisi = false;
        } else {
            super.onBackPressed();
            // Leaving clears the uploaded image list and the sending flag before the screen
            // closes.
            pics.clear();
            isSending = false;
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
