/*
 * Screen where a user builds a game list (sheet) from a title, a description, one cover image,
 * chosen labels and chosen apps, then submits it. Label and app choices come back through
 * onActivityResult with request codes 6 and 7. The cover is decoded into the photo grid and
 * uploaded to COS right away, which stores its URL in originUrl. On commit, checkInput copies the
 * text fields and joins the app ids, and commitSheet sends everything to addUserSheetApp. On
 * success it posts UpdateSheetSet on EventBus and closes. Shared fields (originUrl, label_ids,
 * app_ids, sheetTitle, desc) carry state between these steps.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ChoiceResGameAdapter;
import com.evdanex.qiyou.adapter.PhotoAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Events.UpdateSheetSet;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.entity.MyRes;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.retrofit.ResultObserver;
import com.evdanex.qiyou.inter.CosPutResult;
import com.evdanex.qiyou.util.Cos;
import com.evdanex.qiyou.util.FileUtil;
import com.evdanex.qiyou.util.PicSelectUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddHeJiActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.rc_my_res)
    RecyclerView rc_my_res;
    @BindView(R.id.rc_photo)
    RecyclerView rc_photo;
    @BindView(R.id.tv_add_res)
    TextView tv_add_res;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_choice_cate)
    TextView tv_choice_cate;
    /**
     * Labels and apps are appended on every pick result and never cleared here.
     */
    private final List<Label> cateList = new ArrayList<>();
    private final List<MyRes> resList = new ArrayList<>();
    private final List<BaseApp> appList = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private ChoiceResGameAdapter choiceResGameAdapter;

    @Override
    protected int getRes() {
        return R.layout.activity_addheji;
    }

    @Override
    protected void initView() {
        title.setText("添加游戏单");
        commit.setVisibility(View.VISIBLE);
        commit.setText("提交");

        rc_photo.setLayoutManager(new GridLayoutManager(this, 4));
        rc_photo.addItemDecoration(new GridX(this, 10, 4));
        photoAdapter = new PhotoAdapter(this);
        rc_photo.setAdapter(photoAdapter);
        // Runs per bound photo cell and resets both listeners first, because recycled holders may
        // still carry listeners from another position.
        photoAdapter.addItemListener((holder, position, val) -> {
            hideShadow();
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            // The last item is always the add tile, because initData seeds it and new photos are
            // inserted at index 0 ahead of it.
            if (position == photoAdapter.getDataSet().size() - 1) {
                holder.itemView.setOnClickListener(v -> {
                    // With one photo present the add tile sits at position 1, so this blocks a
                    // second cover.
                    if (position >= 1) {
                        ToastUtil.show("封面只能选一张");
                    } else {
                        PicSelectUtil.openPic(this);
                    }
                });
            } else {
                // Real photos instead reveal the delete overlay on long press.
                holder.itemView.setOnLongClickListener(v -> {
                    showShadow();
                    return true;
                });
            }
        });

        rc_my_res.setLayoutManager(new GridLayoutManager(this, 5));
        rc_my_res.addItemDecoration(new GridX(this, 10, 5));
        choiceResGameAdapter = new ChoiceResGameAdapter(this);
        rc_my_res.setAdapter(choiceResGameAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker usually returns null data, which ends handling here for all request
        // codes.
        if(data == null)return;

        if (requestCode == 0) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            try {
                InputStream inputStream = getContentResolver().openInputStream(uri);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                // Inserting at 0 keeps the add tile last; the overlays are hidden again since the
                // set of cells has shifted.
                photoAdapter.insert(0, bitmap);
                hideShadow();
                // Starts the COS upload immediately; originUrl stays null until it succeeds.
                unload(FileUtil.getFileFromUri(this, uri));

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        if(requestCode == 6){
            Parcelable[] cates = data.getParcelableArrayExtra("cates");
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder idBuilder = new StringBuilder();
            // Builds parallel comma-joined name and id strings, for example labels (5,"RPG") and
            // (9,"Puzzle") give "RPG,Puzzle" and "5,9".
            for (int i = 0; i < cates.length; i++) {
                cateList.add((Label) cates[i]);
                stringBuilder.append((((Label) cates[i]).getName()));
                idBuilder.append((((Label) cates[i]).getId()));
                if(i < cates.length - 1){
                    stringBuilder.append(",");
                    idBuilder.append(",");
                }
            }

            tv_choice_cate.setText(stringBuilder.toString());
            // label_ids and the text reflect only this result's labels, while cateList keeps
            // earlier ones as well.
            label_ids = idBuilder.toString();
        }

        if(requestCode == 7){
            Parcelable[] apps = data.getParcelableArrayExtra("apps");
            for (Parcelable app : apps) {
                appList.add((BaseApp) app);
            }
            // The adapter is reset with the whole accumulated appList, so earlier picks stay
            // shown.
            choiceResGameAdapter.initData(appList);
        }
    }

    /**
     * URL of the uploaded cover, written from the upload callback and reset to null when the photo
     * is deleted; commitSheet sends whatever it holds at that moment.
     */
    private String originUrl;

    /**
     * Uploads the picked file under a key from FileUtil.makeObjKeyUserSheet; null is passed for
     * the third putObj argument.
     */
    private void unload(File file) {
        String objKey = FileUtil.makeObjKeyUserSheet();
        Cos.getInstance().putObj(objKey, file.getPath(), null, new CosPutResult() {
            @Override
            public void onPutSuccess(CosXmlRequest cosXmlRequest, CosXmlResult result) {
                originUrl = result.accessUrl;
            }

            @Override
            public void onPutFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // The failure callback switches to the UI thread before showing the toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("上传失败，请稍后重试");
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Seeds the grid with the add-photo bitmap so the add tile exists before any photo is
        // picked.
        super.initData();
        List<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.add_photo));
        photoAdapter.initData(bitmaps);
    }

    /**
     * The request codes started here (7 for apps, 6 for labels) are the ones matched in
     * onActivityResult.
     */
    @OnClick({R.id.commit, R.id.tv_choice_cate, R.id.tv_add_res})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_res:
                Intent intent = new Intent(this, MyResActivity1.class);
                startActivityForResult(intent, 7);
                break;
            case R.id.tv_choice_cate:
                Intent intent1 = new Intent(this, ChoiceLabelActivity.class);
                startActivityForResult(intent1, 6);
                break;
            case R.id.commit:
                if (checkInput()) {
                    commitSheet();
                }

        }
    }

    private String sheetTitle;
    private String desc;
    private String label_ids;
    private String app_ids;

    /**
     * Always returns true; its real work is capturing the inputs. For example, apps with ids 3 and
     * 8 give app_ids "3,8", and an empty list gives "".
     */
    public boolean checkInput() {
        sheetTitle = et_title.getText().toString();
        desc = et_input.getText().toString();

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < appList.size(); i++) {
            stringBuilder.append((appList.get(i).getId()));
            if (i < appList.size() - 1) {
                stringBuilder.append(",");
            }
        }
        app_ids = stringBuilder.toString();

        return true;
    }

    /**
     * The "0" argument is passed through as given; label_ids or originUrl may still be null if no
     * labels or cover were set.
     */
    private void commitSheet() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().addUserSheetApp(uid, "0", sheetTitle, label_ids, desc,
                originUrl, app_ids).subscribe(new ResultObserver<NULL>() {
            @Override
            protected void success(NULL nul) {
                // Other screens can listen for UpdateSheetSet to refresh; finish runs only after a
                // successful response.
                EventBus.getDefault().post(new UpdateSheetSet());
                finish();
            }
        });
    }

    /**
     * Iterates all visible children except the last, which is assumed to be the add tile.
     */
    private void hideShadow() {
        int childCount = rc_photo.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View view = rc_photo.getChildAt(i);
            View rl_shadow = view.findViewById(R.id.rl_shadow);
            rl_shadow.setVisibility(View.GONE);
        }
    }

    private void showShadow() {
        int childCount = rc_photo.getChildCount();
        // Shows the overlay on every photo cell, not just the one long-pressed, and binds each
        // delete button.
        for (int i = 0; i < childCount - 1; i++) {
            View view = rc_photo.getChildAt(i);
            View rl_shadow = view.findViewById(R.id.rl_shadow);
            rl_shadow.setVisibility(View.VISIBLE);

            // The child index is captured as the adapter position to remove, which matches while
            // the grid shows all items from position 0.
            final int position = i;
            View im_delete = view.findViewById(R.id.im_delete);
            im_delete.setOnClickListener(v -> {
                photoAdapter.remove(position);
                // Clearing originUrl keeps a deleted cover from being submitted.
                originUrl = null;
                hideShadow();
            });

        }

    }
}
