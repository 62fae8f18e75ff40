/*
 * Collects a feedback text and up to five screenshots, uploads each screenshot to object storage,
 * then sends the text with the joined upload URLs to the server. Picked images are kept twice: as
 * URIs in uris, appended in pick order, and as bitmaps in the adapter, inserted at the front ahead
 * of a permanent add tile at the end. A submit tap uploads every URI, and each success adds its
 * URL to urlList. When the URL count reaches the URI count, setQuestion builds and sends the
 * request.
 */
package com.evdanex.qiyou.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.PhotoAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.inter.CosPutResult;
import com.evdanex.qiyou.util.Cos;
import com.evdanex.qiyou.util.FileUtil;
import com.evdanex.qiyou.util.PicSelectUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.rc_photo)
    RecyclerView rc_photo;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.et_input)
    EditText et_input;

    private PhotoAdapter photoAdapter;
    /**
     * Picked image URIs in pick order, which is the reverse of the adapter's photo order; submit
     * requires at least one.
     */
    private final List<Uri> uris = new ArrayList<>();

    @Override
    protected void initView() {
        title.setText("问题反馈");
        commit.setVisibility(View.VISIBLE);
        commit.setText("提交");

        rc_photo.setLayoutManager(new GridLayoutManager(this, 4));
        rc_photo.addItemDecoration(new GridX(this, 10, 4));
        photoAdapter = new PhotoAdapter(this);
        rc_photo.setAdapter(photoAdapter);
        // 监听长按和单击
        photoAdapter.addItemListener((holder, pos, item) -> {
            hideShadow();
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            // The last position is always the add tile placed by initEvent, since photos are
            // inserted at index 0.
            if (pos == photoAdapter.getDataSet().size() - 1) {
                holder.itemView.setOnClickListener(v -> {
                    // The data set counts the add tile. With five photos the size is 6 and picking
                    // is refused; with four photos it is 5 and one more may be added.
                    if (photoAdapter.getDataSet().size() > 5) {
                        ToastUtil.show("最多只能添加5张");
                    } else {
                        PicSelectUtil.openPic(FeedBackActivity.this);
                    }
                });
            } else {
                holder.itemView.setOnLongClickListener(v -> {
                    showShadow();
                    return true;
                });
            }
        });
        ll_root.setOnClickListener(v -> hideShadow());
        et_input.setOnFocusChangeListener((v, hasFocus) -> hideShadow());
    }

    private void hideShadow() {
        int childCount = rc_photo.getChildCount();
        // Stops one short of the child count to skip the last attached child, which is the add
        // tile while every item is on screen.
        for (int i = 0; i < childCount - 1; i++) {
            rc_photo.getChildAt(i).findViewById(R.id.rl_shadow).setVisibility(View.GONE);
        }
    }

    private void showShadow() {
        int childCount = rc_photo.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View rl_shadow = rc_photo.getChildAt(i).findViewById(R.id.rl_shadow);
            rl_shadow.setVisibility(View.VISIBLE);

            View im_delete = rc_photo.getChildAt(i).findViewById(R.id.im_delete);
            // The child index serves as the adapter position for the delete below.
            int pos = i;
            im_delete.setOnClickListener(v -> {

                // 删除
                photoAdapter.remove(pos);
                // Adapter photos are in reverse pick order, so adapter position pos maps to uris
                // index size - 1 - pos. With uris [a, b, c] the adapter holds c, b, a and the add
                // tile, so pos 0 removes c at index 2.
                uris.remove(uris.size() - 1 - pos);
                hideShadow();
            });

        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Seeds the adapter with only the add tile; initView must have run first so photoAdapter
        // exists.
        List<Bitmap> list = new ArrayList<>();
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.add_photo));
        photoAdapter.initData(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with a returned intent is handled. The URI is recorded before
        // decoding, and the bitmap goes to index 0 so the add tile stays last.
        if (requestCode == 0 && data != null) {
            Uri uri = data.getData();
            if (uri == null) return;
            uris.add(uri);
            try {
                ContentResolver resolver = getContentResolver();
                Bitmap bitmap = BitmapFactory
                        .decodeStream(resolver.openInputStream(uri));
                photoAdapter.insert(0, bitmap);
                hideShadow();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts one upload under a fresh object key and tags it with the current attempt, so
     * callbacks from an older submit tap are ignored.
     */
    private void unload(Uri uri) {
        String objKeyUserHead = FileUtil.makeObjKeyUserWish();
        // Captured now, because a later tap or a failed upload may raise attempt before this
        // callback runs.
        int upload = attempt;
        Cos.getInstance().putObj(objKeyUserHead, FileUtil
                .getPathFromUri(this, uri), null, new CosPutResult() {
            @Override
            public void onPutSuccess(CosXmlRequest request, CosXmlResult result) {
                // Uploads of an earlier tap, or of one that failed, are dropped.
                if (upload != attempt) return;
                urlList.add(result.accessUrl);
                // URLs arrive in completion order, so the joined list need not follow pick order.
                // The send fires only once this attempt has one URL per URI.
                if (urlList.size() == uris.size()) setQuestion();
            }

            @Override
            public void onPutFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (upload != attempt) return;
                // The rest of this tap's uploads are dropped, so nothing is sent; a new tap retries.
                attempt++;
                ToastUtil.show("上传失败，请稍后重试");
            }
        });
    }

    /**
     * Access URLs of the current attempt's finished uploads; emptied on each submit tap and after
     * the URLs are joined for sending.
     */
    private final List<String> urlList = new ArrayList<>();
    /**
     * Counts the taps on submit; each upload belongs to the tap that started it.
     */
    private int attempt;

    @OnClick({R.id.commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // With no pictures nothing is uploaded, so text-only feedback cannot be sent.
                if (uris.size() == 0) {
                    ToastUtil.show("请添加截图");
                    return;
                }
                // Each tap starts a new set of uploads for every URI into an emptied urlList.
                attempt++;
                urlList.clear();
                for (Uri uri : uris) {
                    unload(uri);
                }
                break;
        }

    }

    private void setQuestion() {

        // 图片url
        StringBuilder sb = new StringBuilder();
        // Joins with commas and no trailing separator: ["u1", "u2"] becomes "u1,u2", and a single
        // URL gives just "u1".
        for (int i = 0; i < urlList.size(); i++) {
            String s = urlList.get(i);
            sb.append(s);
            if (i < urlList.size() - 1) sb.append(",");
        }
        urlList.clear();
        // 文字
        String msg = et_input.getText().toString();
        // Sends the user id, the current text and the URL list. Only success is handled here, and
        // it closes the screen after a toast.
        HttpUtil.getInstance().setQuestion(UserMgr.getInstance().getUid(),
                msg, sb.toString(), new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        ToastUtil.show("提交成功");
                        finish();
                    }
                });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_feedback;
    }
}
