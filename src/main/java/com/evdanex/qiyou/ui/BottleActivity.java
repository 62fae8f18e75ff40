/*
 * Lets the user write a wish, pick a category, attach up to five photos and submit it. Photos sit
 * in a 4-column grid whose adapter list ends with an add-photo bitmap seeded in initEvent. A
 * picked image is inserted at position 0 and its file is uploaded through Cos. Long-pressing a
 * photo shows delete overlays on the photo tiles; deleting one removes the adapter item and any
 * uploaded entry for it. commit joins the collected URLs with commas and sends them with uid, text
 * and cate.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;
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
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 许愿瓶
 */

public class BottleActivity extends BaseCompatActivity {

    private PhotoAdapter photoAdapter;

    @BindView(R.id.commit)
    TextView commit;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rc_photo)
    RecyclerView rc_photo;

    @BindView(R.id.et_input)
    TextView et_input;

    @BindView(R.id.rg_cate)
    RadioGroup rg_cate;

    //类型
    private String cate;

    /**
     * Upload results are added in the order they finish, not in the order shown in the grid;
     * uploaded holds the photo of each URL, so deleting a photo removes its URL.
     */
    private final List<String> urlList = new ArrayList<>();
    /**
     * Index-aligned with urlList: onPutSuccess appends to both together, and the delete handler
     * removes the same index from both.
     */
    private final List<Bitmap> uploaded = new ArrayList<>();


    @Override
    protected int getRes() {
        return R.layout.activity_bottle;
    }

    @Override
    protected void initView() {
        title.setText("许愿瓶");
        commit.setVisibility(View.VISIBLE);
        commit.setText("提交");

        // Four columns; GridX is given the same column count of 4 along with 10.0F.
        rc_photo.setLayoutManager(new GridLayoutManager(this, 4));

        rc_photo.addItemDecoration(new GridX(this, 10.0F, 4));

        photoAdapter = new PhotoAdapter(this);
        rc_photo.setAdapter(photoAdapter);

        // Runs for each bound item. Both listeners are cleared first because a recycled holder can
        // be rebound from the add tile to a photo or the other way round.
        photoAdapter.addItemListener(new QuicklyAdapter.ItemListener<Bitmap>() {
            @Override
            public void onItemListener(BaseHolder holder, int position, Bitmap baseBean) {
                hideShadow();
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnLongClickListener(null);
                // The last item is the add tile. The size includes it, so size > 5 means five
                // photos are already there: five photos plus the tile gives 6, and the picker is
                // not opened.
                if (position == photoAdapter.getDataSet().size() - 1) {
                    holder.itemView.setOnClickListener(view -> {
                        if (photoAdapter.getDataSet().size() > 5) {
                            ToastUtil.show("最多只能添加五张");
                            return;
                        }
                        PicSelectUtil.openPic(BottleActivity.this);
                    });
                } else {
                    holder.itemView.setOnLongClickListener(view -> {
                        showShadow();
                        return true;
                    });
                }
            }
        });

        // Maps the checked button to the code commit sends: rb_movie "0", rb_anim "1", rb_game
        // "2". Any other id leaves cate unchanged, and it is null until a listed button is
        // checked.
        rg_cate.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_anim:
                    cate = "1";
                    break;

                case R.id.rb_game:
                    cate = "2";
                    break;

                case R.id.rb_movie:
                    cate = "0";
                    break;
            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Seeds the adapter with only the add-photo bitmap. It must stay last for the position
        // check in the item listener and the count - 1 loops.
        List<Bitmap> data = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.add_photo);
        data.add(bitmap);
        photoAdapter.initData(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with a result intent is handled, and a null Uri is ignored. If the
        // stream can't be opened, nothing is inserted or uploaded.
        if (requestCode == 0 && data != null) {
            Uri uri = data.getData();
            if (uri == null) return;
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                // Inserting at 0 keeps the add tile last; the upload starts after the bitmap is
                // already shown.
                photoAdapter.insert(0, bitmap);
                hideShadow();
                unload(FileUtil.getFileFromUri(this, uri), bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void unload(File file, Bitmap bitmap) {
        // Every upload gets a new object key from FileUtil.
        String cosPath = FileUtil.makeObjKeyUserWish();

        Cos.getInstance().putObj(cosPath, file.getPath(), null,
                new CosPutResult() {
                    @Override
                    public void onPutSuccess(CosXmlRequest request, CosXmlResult result) {
                        // Appending the bitmap and URL together keeps both lists the same length.
                        // A photo whose upload hasn't finished is in neither list yet.
                        uploaded.add(bitmap);
                        urlList.add(result.accessUrl);
                    }

                    @Override
                    public void onPutFail(CosXmlRequest request, CosXmlClientException exception,
                                          CosXmlServiceException serviceException) {
                        // runOnUiThread shows the toast on the main thread whichever thread
                        // delivers this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show("上传失败，请稍后重试");
                            }
                        });
                    }
                });
    }

    private void hideShadow() {
        // Walks the attached child views rather than adapter data, and stops before the last child
        // so the add tile's overlay is untouched.
        int count = rc_photo.getChildCount();
        for (int i = 0; i < count - 1; i++) {
            View view = rc_photo.getChildAt(i);
            view.findViewById(R.id.rl_shadow).setVisibility(View.GONE);
        }
    }

    private void showShadow() {
        int count = rc_photo.getChildCount();
        for (int i = 0; i < count - 1; i++) {
            View view = rc_photo.getChildAt(i);
            view.findViewById(R.id.rl_shadow).setVisibility(View.VISIBLE);

            // The child index is used as the adapter position to remove; tapping delete on the
            // second child removes data item 1.
            int finalI = i;
            view.findViewById(R.id.im_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // indexOf looks up the tile's bitmap in uploaded. -1 means its upload never
                    // succeeded, so only the grid item is removed.
                    int at = uploaded.indexOf(photoAdapter.getDataSet().get(finalI));
                    if (at >= 0) {
                        uploaded.remove(at);
                        urlList.remove(at);
                    }
                    photoAdapter.remove(finalI);
                    hideShadow();
                }
            });
        }
    }

    @OnClick({R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                commit();
                break;

        }
    }

    private void commit() {
        String uid = UserMgr.getInstance().getUid();
        String describe = et_input.getText().toString();
        StringBuilder imgUrl = new StringBuilder();
        // Comma-separated with no trailing comma: ["a","b"] gives "a,b", one URL gives "a", and
        // none gives an empty string.
        for (int i = 0; i < urlList.size(); i++) {
            imgUrl.append(urlList.get(i));
            if (i < urlList.size() - 1) {
                imgUrl.append(",");
            }
        }

        HttpUtil.getInstance().xuYuan(uid, describe, imgUrl.toString(), cate, new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> data) {
                // The screen finishes only on success, so the input stays when the request fails.
                ToastUtil.show("提交成功");
                BottleActivity.this.finish();
            }
        });
    }
}
