/*
 * Lets the user share a resource. They pick an app or package through ChoiceResActivity, then
 * upload its icon, the package file and up to five screenshots to object storage through the Cos
 * singleton. They choose a category, fill in text fields and post everything with
 * HttpUtil.addUserApp. Uploads run asynchronously, and their callbacks fill iConUrl, app_path and
 * size, and screenshotUrls. commitRes polls until screenshotUrls matches the picture count in
 * photoAdapter, whose last item is the add tile. Checkboxes in two flow layouts feed one shared
 * cateList, and only its first entry's id is submitted.
 */
package com.evdanex.qiyou.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.permissionx.guolindev.PermissionX;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.CateFlowAdapter;
import com.evdanex.qiyou.adapter.PhotoAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Cate;
import com.evdanex.qiyou.entity.Events.UpdateRes;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.inter.CosPutResult;
import com.evdanex.qiyou.util.Cos;
import com.evdanex.qiyou.util.FileUtil;
import com.evdanex.qiyou.util.HandlerUtil;
import com.evdanex.qiyou.util.PicSelectUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.FlowLayout;
import com.evdanex.qiyou.widget.RoundImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddResActivity extends BaseCompatActivity {
    @BindView(R.id.tv_choice_classify)
    TextView tv_choice_classify;
    @BindView(R.id.rc_photo)
    RecyclerView rc_photo;
    @BindView(R.id.et_down_url)
    EditText et_down_url;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.game_head)
    RoundImageView game_head;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.game_desc)
    TextView game_desc;
    @BindView(R.id.game)
    ConstraintLayout game;
    @BindView(R.id.choice_res)
    TextView choice_res;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.ck_agree)
    CheckBox ck_agree;
    @BindView(R.id.fl_game)
    FlowLayout fl_game;
    @BindView(R.id.fl_app)
    FlowLayout fl_app;
    @BindView(R.id.game_progress)
    ProgressBar game_progress;
    @BindView(R.id.game_status)
    TextView game_status;
    @BindView(R.id.game_progress_desc)
    TextView game_progress_desc;
    /**
     * Icon returned by the resource chooser; checkInput treats null as no resource chosen yet.
     */
    private Bitmap appIcon;
    /**
     * Access URL of the uploaded package file, reset to null on every new choice so a fresh upload
     * is required before submitting.
     */
    private String app_path;
    /**
     * Total byte count taken from the upload progress callback as a string; it stays null until
     * progress has been reported.
     */
    private String size;
    private String version;
    /**
     * Any non-null value makes a successful submit open MyResActivity after this screen finishes.
     */
    private String from;
    private PhotoAdapter photoAdapter;

    /**
     * Categories currently checked across both flow layouts, in check order; commitRes sends only
     * the first one's id.
     */
    private final List<Cate> cateList = new ArrayList<>();

    /**
     * Passes from as an extra, which initView reads back into the from field.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, AddResActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected String setLoadingString() {
        return "提交中请稍后...";
    }

    @Override
    protected void initView() {
        title.setText("添加资源");
        from = getIntent().getStringExtra("from");
        // Four columns, so the add tile plus five pictures fill two rows.
        rc_photo.setLayoutManager(new GridLayoutManager(this, 4));
        rc_photo.addItemDecoration(new GridX(this, 10, 4));
        photoAdapter = new PhotoAdapter(this);
        rc_photo.setAdapter(photoAdapter);
        // Runs on each bind. It clears old listeners because holders are reused. The last item
        // (the add tile) then gets a click that opens the picker, and every other item gets a long
        // click that shows the delete overlays. On the add tile, position equals the picture
        // count, so with five pictures position is 5 and the picker is blocked.
        photoAdapter.addItemListener((holder, position, model) -> {
            hideShadow();
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            if (position == photoAdapter.getDataSet().size() - 1) {
                holder.itemView.setOnClickListener(v -> {
                    if (position >= 5) {
                        ToastUtil.show("最多选择5张");
                    } else {
                        PicSelectUtil.openPic(AddResActivity.this);
                    }
                });
            } else {
                holder.itemView.setOnLongClickListener(v -> {
                    showShadow();
                    return true;
                });
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        getGameCate();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Seeds the grid with only the add tile; this relies on photoAdapter already created in
        // initView.
        List<Bitmap> list = new ArrayList<>();
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.add_photo));
        photoAdapter.initData(list);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_addres;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 is handled as an image pick carrying a content URI.
        if (requestCode == 0 && data != null) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            try {
                // The bitmap is inserted at index 0 before the upload starts, because unloadPic
                // captures the item found at index 0.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                photoAdapter.insert(0, bitmap);
                unloadPic(FileUtil.getFileFromBitmap(this, bitmap));
                hideShadow();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Code 4 is the result of ChoiceResActivity, started from the choice_res click.
        if (requestCode == 4 && data != null) {
            app_path = null;
            size = null;
            // Bumping the generation makes every callback still arriving for a previous package
            // upload return early in putAppToOss.
            appUpload++;
            game_progress_desc.setText("0% 已完成");
            game_status.setText("点击上传");
            // Re-arms manual upload, since putAppToOss removes this listener while it runs.
            game_status.setOnClickListener(v -> putAppToOss());
            game_progress.setProgress(0);
            game.setVisibility(View.VISIBLE);
            choice_res.setText("重新选择");
            String game_title = data.getStringExtra("game_title");
            et_title.setText(game_title);
            game_name.setText(game_title);
            version = data.getStringExtra("game_version");
            game_desc.setText(UnitUtil.v(version));
            appIcon = data.getParcelableExtra("appIcon");
            // The icon upload starts at once; iConUrl is filled later by its callback, and
            // commitRes does not wait for it.
            unloadIcon(FileUtil.getFileFromBitmap(this, appIcon));
            game_head.setImageBitmap(appIcon);
            sourceDir = data.getStringExtra("source");
            this.pkage = data.getStringExtra("package");

        }
    }

    /**
     * Uploads the chosen app icon under a fresh object key and stores its access URL in iConUrl.
     */
    private void unloadIcon(File file) {
        String objKey = FileUtil.makeObjKeyAppIcon();
        Cos.getInstance().putObj(objKey, file.getPath(), null, new CosPutResult() {
            @Override
            public void onPutSuccess(CosXmlRequest request, CosXmlResult result) {
                // Only success writes the URL; a failure shows a toast and leaves iConUrl as it
                // was.
                iConUrl = result.accessUrl;

            }

            @Override
            public void onPutFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                HandlerUtil.getHandler().post(()-> {
                    ToastUtil.show("上传失败，请稍后重试");
                });
            }
        });
    }

    /**
     * URLs of finished screenshot uploads, inserted at the front like the adapter items; commitRes
     * and showShadow compare its size with the picture count.
     */
    private final List<String> screenshotUrls = new ArrayList<>();

    /**
     * Uploads one picked screenshot. On success the URL is stored, and on failure the matching
     * grid item is removed on the main handler.
     */
    private void unloadPic(File file) {
        // The caller has just inserted this picture at index 0.
        final Object picture = photoAdapter.getDataSet().get(0);
        String objKey = FileUtil.makeObjKeyAppIcon();
        Cos.getInstance().putObj(objKey, file.getPath(), null, new CosPutResult() {
            @Override
            public void onPutSuccess(CosXmlRequest request, CosXmlResult result) {
                screenshotUrls.add(0, result.accessUrl);
            }

            @Override
            public void onPutFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Removes this picture's item. No URL was stored for it.
                HandlerUtil.getHandler().post(()-> {
                    // Finds the item by the captured object because later inserts at 0 shift
                    // indexes; a negative index means the user already deleted it.
                    int index = photoAdapter.getDataSet().indexOf(picture);
                    if (index >= 0) {
                        photoAdapter.remove(index);
                    }
                    ToastUtil.show("图片上传失败，请重新选择");
                });
            }
        });
    }

    /**
     * Single click dispatcher for the buttons bound by ButterKnife.
     */
    @OnClick({R.id.btn_commit, R.id.choice_cate, R.id.choice_res, R.id.commit_cate, R.id.tv_choice_classify, R.id.game_status, R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Validation runs before the progress dialog, so a rejected form never shows it;
                // commitRes may then keep it up while polling.
                if (checkInput()) {
                    showProgress();
                    commitRes();
                }
                break;
            case R.id.tv_xieyi:
                DialogUtil.showSheatXieyi(this);
                break;
            case R.id.game_status:
                putAppToOss();
                break;
            case R.id.tv_choice_classify:
            case R.id.choice_cate:
                drawer_layout.openDrawer(GravityCompat.END);
                break;
            case R.id.choice_res:
                // Storage permission is requested first; only when every permission is granted
                // does the chooser open, returning through request code 4.
                PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(getActivity(), ChoiceResActivity.class);
                        startActivityForResult(intent, 4);
                    } else {
                        ToastUtil.show("你拒绝了！！");
                    }
                });
                break;
            // Closes the drawer and shows the checked names joined by commas, so categories A and
            // B show as "A,B" and none shows empty text.
            case R.id.commit_cate: {
                drawer_layout.closeDrawers();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < cateList.size(); i++) {
                    sb.append(cateList.get(i).getName());
                    if (i < cateList.size() - 1) {
                        sb.append(",");
                    }
                }

                tv_choice_classify.setText(sb.toString());
                break;
            }
        }
    }

    /**
     * Loads two category lists, requested with "0" and "1", into fl_game and fl_app. Each chip
     * gets a listener writing into the shared cateList. Only successful responses are handled.
     */
    private void getGameCate() {
        HttpUtil.getInstance().getAppCate("0", new ResultCallback<List<Cate>>() {
            @Override
            public void onSuccess(ResultEntity<List<Cate>> resultEntity) {
                CateFlowAdapter cateFlowAdapter = new CateFlowAdapter(getActivity(), resultEntity.getData());
                cateFlowAdapter.setItemListener(itemListener);
                fl_game.setAdapter(cateFlowAdapter);
            }
        });
        HttpUtil.getInstance().getAppCate("1", new ResultCallback<List<Cate>>() {
            @Override
            public void onSuccess(ResultEntity<List<Cate>> resultEntity) {
                CateFlowAdapter cateFlowAdapter = new CateFlowAdapter(getActivity(), resultEntity.getData());
                cateFlowAdapter.setItemListener(itemListener1);
                fl_app.setAdapter(cateFlowAdapter);
            }
        });
    }

    /**
     * With one category checked, this disables every chip whose view tag does not equal a checked
     * Cate in both layouts, so no second category can be picked.
     */
    private void setCheckable() {
        for (int i = 0; i < fl_game.getChildCount(); i++) {
            fl_game.getChildAt(i).setClickable(false);
        }
        for (int i = 0; i < fl_app.getChildCount(); i++) {
            fl_app.getChildAt(i).setClickable(false);
        }
        for (Cate cate : cateList) {
            for (int j = 0; j < fl_game.getChildCount(); j++) {
                View itemView = fl_game.getChildAt(j);
                if (cate.equals(itemView.getTag())) {
                    fl_game.getChildAt(j).setClickable(true);
                }
            }
            for (int j = 0; j < fl_app.getChildCount(); j++) {
                View itemView = fl_app.getChildAt(j);
                if (cate.equals(itemView.getTag())) {
                    fl_app.getChildAt(j).setClickable(true);
                }
            }
        }
    }

    /**
     * Re-enables every chip in both layouts; runs whenever the checked count is not one, for
     * example after unchecking the only category.
     */
    private void setAllCheckable() {
        for (int j = 0; j < fl_game.getChildCount(); j++) {
            fl_game.getChildAt(j).setClickable(true);
        }
        for (int j = 0; j < fl_app.getChildCount(); j++) {
            fl_app.getChildAt(j).setClickable(true);
        }
    }

    /**
     * Wires each fl_game chip's checkbox to cateList: checking adds, unchecking removes, then a
     * count of exactly one locks the other chips and any other count unlocks them.
     */
    private final CateFlowAdapter.ItemListener itemListener = (holder, position, cate) -> ((CheckBox) ((CateFlowAdapter.FlowViewHolder) holder).itemView).setOnCheckedChangeListener((buttonView, isChecked) -> {
        if (isChecked) {
            cateList.add(cate);
        } else {
            cateList.remove(cate);
        }
        if (cateList.size() == 1) {
            setCheckable();
        } else {
            setAllCheckable();
        }
    });

    /**
     * Same wiring for fl_app; both write the one cateList, so a pick in either layout locks the
     * chips of both.
     */
    private final CateFlowAdapter.ItemListener itemListener1 = (holder, position, cate) -> ((CheckBox) ((CateFlowAdapter.FlowViewHolder) holder).itemView).setOnCheckedChangeListener((buttonView, isChecked) -> {
        if (isChecked) {
            cateList.add(cate);
        } else {
            cateList.remove(cate);
        }
        if (cateList.size() == 1) {
            setCheckable();
        } else {
            setAllCheckable();
        }
    });

    /**
     * File path of the chosen package; putAppToOss refuses to start while it is null.
     */
    private String sourceDir;
    // Counts resource choices so callbacks of an upload for an earlier choice are ignored.
    private int appUpload;

    /**
     * Uploads the package file with progress. Each callback runs on the UI thread and first
     * compares its captured generation with appUpload, so a newer choice silences older uploads.
     * Success stores app_path, and failure re-arms the status click for a retry.
     */
    private void putAppToOss() {
        if (sourceDir == null) {
            ToastUtil.show("资源文件不存在");
            return;
        }
        // Removing the click stops a second upload from starting while this one runs.
        game_status.setOnClickListener(null);
        final int upload = appUpload;
        String objKey = FileUtil.makeObjKeyAppApk();
        Cos.getInstance().putObj(objKey, sourceDir, (complete, target) -> {
            // Multiplying by 100L keeps the math in long and yields a whole percent: 512 of 2048
            // bytes gives 25.
            int percent = (int) ((complete * 100L) / target);
            runOnUiThread(() -> {
                if (upload != appUpload) {
                    return;
                }
                game_status.setText("上传中");
                size = String.valueOf(target);
                game_progress.setProgress(percent);
                // Shows one less than the real percent while above zero, so 100 reads 99 until
                // onPutSuccess writes the final 100.
                game_progress_desc.setText((percent > 0 ? percent - 1 : percent) + "%已完成");
            });

        }, new CosPutResult() {
            @Override
            public void onPutSuccess(CosXmlRequest request, CosXmlResult result) {
                runOnUiThread(() -> {
                    if (upload != appUpload) {
                        return;
                    }
                    game_status.setText("完成");
                    game_progress_desc.setText("100%已完成");
                    game_status.setOnClickListener(null);
                    ToastUtil.show("上传完成");
                    // Together with size, this lets checkInput pass the upload check.
                    app_path = result.accessUrl;
                });
            }

            @Override
            public void onPutFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                runOnUiThread(() -> {
                    if (upload != appUpload) {
                        return;
                    }
                    game_status.setText("上传失败");
                    game_status.setOnClickListener(v -> putAppToOss());
                    ToastUtil.show("上传失败，请重新选择");
                });
            }
        });
    }

    private String iConUrl;
    private String down_url;
    private String reason;
    private String desc;
    private String game_title;

    /**
     * Checks, in order, chosen resource, finished upload, at least one category and the agreement
     * box, toasting the first failure. A missing version becomes empty text. The four text fields
     * are copied into fields for commitRes and are not validated.
     */
    private boolean checkInput() {
        if (appIcon == null) {
            ToastUtil.show("请选择资源");
            return false;
        }
        if (version == null) {
            version = "";
        }
        if (size == null || app_path == null) {
            ToastUtil.show("请先上传应用");
            return false;
        }
        if (cateList == null || cateList.size() == 0) {
            ToastUtil.show("请选择标签");
            return false;

        }
        down_url = et_down_url.getText().toString();
        game_title = et_title.getText().toString();
        reason = et_reason.getText().toString();
        desc = et_desc.getText().toString();

        if (!ck_agree.isChecked()){
            ToastUtil.show("请先同意分享协议");
            return false;
        }
        return true;
    }

    private String pkage;

    // Same instance for posting and removing, so onDestroy can cancel the pending retry
    private final Runnable commitResTask = this::commitRes;

    /**
     * Polls every 300 ms through commitResTask until the finished URL count equals the picture
     * count (adapter size minus the add tile). With three pictures and two URLs it waits. Then it
     * joins the URLs with commas and posts the form; only the success callback is handled here.
     */
    public void commitRes() {
        Log.e(TAG, "commitRes: "+screenshotUrls.size() );
        Log.e(TAG, "commitRes: "+photoAdapter.getDataSet().size() );
        // wait until every selected screenshot has finished uploading
        if (screenshotUrls.size() != (photoAdapter.getDataSet().size() - 1)) {
            HandlerUtil.getHandler().postDelayed(commitResTask, 300);
            return;
        }
        String uid = UserMgr.getInstance().getUid();
        StringBuilder sb = new StringBuilder();
        Log.e(TAG, "commitRes: "+screenshotUrls.size() );
        for (int i = 0; i < screenshotUrls.size(); i++) {
            sb.append(screenshotUrls.get(i));
            if (i != screenshotUrls.size() - 1) {
                sb.append(",");
            }
        }
        // cateList.get(0) has an element because checkInput rejects an empty list.
        HttpUtil.getInstance().addUserApp(uid, iConUrl, app_path, cateList.get(0).getId(),
                down_url,
                game_title, desc, desc,
                sb.toString(),
                version, size,
                reason, pkage,
                new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        dismissProgress();
                        ToastUtil.show("提交成功");
                        // Clears the URLs, notifies UpdateRes subscribers, closes this screen and,
                        // when from was given, opens the user's resource list.
                        screenshotUrls.clear();
                        EventBus.getDefault().post(new UpdateRes());
                        finish();
                        if (from != null) {
                            MyResActivity.startActivityQuick(getActivity(), UserMgr.getInstance().getUid());
                        }
                    }
                });
    }

    /**
     * Hides the delete overlay on every visible child except the last, which is treated as the add
     * tile.
     */
    private void hideShadow() {
        int childCount = rc_photo.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            rc_photo.getChildAt(i).findViewById(R.id.rl_shadow).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the delete overlay on each visible picture and binds its delete button to remove that
     * picture and its URL.
     */
    private void showShadow() {
        int childCount = rc_photo.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            rc_photo.getChildAt(i).findViewById(R.id.rl_shadow).setVisibility(View.VISIBLE);
            // Copies the index for the lambda. It is a child index of the visible views, and it
            // serves as the adapter index.
            final int position = i;
            rc_photo.getChildAt(i).findViewById(R.id.im_delete).setOnClickListener(view -> {
                Log.e(TAG, "showShadow: "+screenshotUrls.size() );
                // Pictures still uploading sit at the front of the adapter, so a position below
                // their count has no URL to remove yet.
                int pending = photoAdapter.getDataSet().size() - 1 - screenshotUrls.size();
                // Example: four items (three pictures) with two URLs give pending 1, so position 0
                // is refused and position 2 removes URL index 1.
                if (position < pending) {
                    ToastUtil.show("正在上传图片，请稍后再试");
                } else {
                    screenshotUrls.remove(position - pending);
                    photoAdapter.remove(position);
                    hideShadow();
                }
            });
        }
    }

    /**
     * Cancels every transfer on the shared Cos service, not just this screen's, and drops any
     * pending commitRes retry so it cannot run after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Cos.getInstance().getTransferMgr().getCosXmlService().cancelAll();
        HandlerUtil.getHandler().removeCallbacks(commitResTask);
    }

    /**
     * Back closes the screen directly with finish, leaving any open drawer and running uploads to
     * onDestroy.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
