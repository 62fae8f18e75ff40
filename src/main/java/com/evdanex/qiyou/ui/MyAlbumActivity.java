/*
 * Shows the current user's photos in a four-column grid, loading pages of 20 from the server. A
 * blank Gallery is appended as the last item and serves as an "add photo" tile. Tapping that tile
 * opens the picture picker. The chosen image comes back through onActivityResult, unload uploads
 * it to cloud storage, and addAlbum registers the returned URL and reloads from page 1.
 * Long-pressing a photo shows delete overlays on the attached cells. c_page and pageCount are
 * shared between the loader and the bind-time check, and together they decide whether another page
 * is fetched.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.UserPhotoAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Gallery;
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
import java.util.List;

public class MyAlbumActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.user_photo)
    RecyclerView user_photo;   //gridLayout  (最后一个自定义--点击上传照片)  GridX分割
    /**
     * c_page is the last page requested. It is incremented before each request, so the first load
     * asks for page 1. pageCount is copied from the server's page info, or set to 0 when none is
     * returned, which stops further loads.
     */
    private int c_page, pageCount;
    private UserPhotoAdapter userPhotoAdapter;

    @Override
    protected int getRes() {
        return R.layout.activity_my_album;
    }

    @Override
    protected void initView() {
        title.setText("我的照片");
        user_photo.setLayoutManager(new GridLayoutManager(this, 4));
        user_photo.addItemDecoration(new GridX(this, 10.0f, 4));
        userPhotoAdapter = new UserPhotoAdapter(this);  //自定义最后一个为上传图片的适配器
        user_photo.setAdapter(userPhotoAdapter);
        // Both itemView listeners are cleared before new ones are set because holders are reused
        // across positions. Without this, a recycled cell could keep the click or long-press
        // behaviour of the position it showed before.
        userPhotoAdapter.addItemListener(new QuicklyAdapter.ItemListener<Gallery>() { //点击 和长按 (删除)
            @Override
            public void onItemListener(BaseHolder holder, int position, Gallery gallery) {
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnLongClickListener(null);
                // The last position is always the placeholder appended in getUserPhoto, so only
                // that cell opens the picker and only real photos get the long-press.
                if (position == userPhotoAdapter.getDataSet().size() - 1) {
                    holder.setOnclickListener(v -> {                       //点击添加图片
                        PicSelectUtil.openPic(MyAlbumActivity.this);
                    });
                } else {                                                  //长按出现删除图片按钮
                    holder.itemView.setOnLongClickListener(v -> {
                        showShadowPhoto();
                        return true;
                    });
                }
            }
        });
        // Works as a load-more trigger: binding the placeholder means the user has reached the end
        // of the grid. For example, with pageCount 3 and c_page 1, binding the tile requests page
        // 2. Once c_page reaches 3, no further request is made.
        userPhotoAdapter.addItemListener(new QuicklyAdapter.ItemListener<Gallery>() {
            @Override
            public void onItemListener(BaseHolder holder, int position, Gallery gallery) {
                if (position == userPhotoAdapter.getDataSet().size() - 1 && c_page < pageCount) {
                     getUserPhoto();//请求图片
                }
            }
        });
    }

    /**
     * 显示删除遮罩并设置删除按钮
     */
    private void showShadowPhoto() {
        // getChildCount counts only the currently attached views, so only visible cells receive
        // the overlay and the delete handler.
        int count = user_photo.getChildCount();
        // Stops at count - 1 to skip the last attached child, assuming it is the placeholder; each
        // cell deletes the photo at its own adapter position, as the grid may be scrolled.
        for (int i = 0; i < count - 1; i++) {
            user_photo.getChildAt(i).findViewById(R.id.rl_shadow).setVisibility(View.VISIBLE);
            int index = user_photo.getChildAdapterPosition(user_photo.getChildAt(i));
            user_photo.getChildAt(i).findViewById(R.id.im_delete).setOnClickListener(v -> {
                // The id is read before the item is removed, because the remove shifts every later
                // item down one position.
                String pid = userPhotoAdapter.getDataSet().get(index).getId();
                delUserPhoto(pid);
                // The item is removed from the grid right after the delete request is sent,
                // without waiting for the reply. The callback in delUserPhoto only shows a toast.
                userPhotoAdapter.remove(index);
                hideShadowPhoto();
            });
        }
    }

    /**
     * Hides the overlay on the same attached children that showShadowPhoto covered, again leaving
     * out the last one.
     */
    private void hideShadowPhoto() {
        int count = user_photo.getChildCount();
        for (int i = 0; i < count - 1; i++) {
            user_photo.getChildAt(i).findViewById(R.id.rl_shadow).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the first load, which requests page 1 because c_page starts at 0.
        getUserPhoto();
    }

    private void getUserPhoto() {
        c_page++;
        String uid = UserMgr.getInstance().getUid();
        // Page size is fixed at "20" and the page number is sent as a string.
        HttpUtil.getInstance().getUserPhoto(uid, String.valueOf(c_page), "20", new ResultCallback<List<Gallery>>() {
            @Override
            public void onSuccess(ResultEntity<List<Gallery>> resultEntity) {
                dismissProgress();
                List<Gallery> datas = resultEntity.getData();
                if (resultEntity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = resultEntity.getPageInfo().getPageCount();
                }
                // Every page gets its own placeholder. For later pages, the previous placeholder
                // is removed before appending, so exactly one stays at the end. Example: 20 photos
                // plus the tile make 21 items. Page 2 with 20 photos removes index 20 and adds 21
                // items, giving 41 items with the tile at 40.
                datas.add(new Gallery());
                if (c_page != 1) {   //每一页最后增加了一个添加图片的图片
                    userPhotoAdapter.remove(userPhotoAdapter.getDataSet().size() - 1);
                    userPhotoAdapter.addAll(datas);
                } else {
                    // Page 1 replaces the whole data set. This is also how the reload after an
                    // upload, which resets c_page to 0, clears the old items.
                    userPhotoAdapter.initData(datas);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is handled as the picker's result. resultCode is not checked; a result
        // without data or without a URI returns before any progress is shown.
        if (requestCode == 0) {   //选择照片成功。上传照片到腾讯云
            if (data == null) return;
            Uri uri = data.getData();
            if (uri == null) return;
            // This progress indicator is dismissed on upload failure in unload, or in either
            // callback of addAlbum.
            showProgress();
            File file = FileUtil.getFileFromUri(this, uri);  //获得file
            unload(file);
        }
    }

    /**
     * 上传照片
     */
    private void unload(File file) {
        String key = FileUtil.makeObjKeyUserHead();            //上传到腾讯云的key
        String src = file.getPath();
        Cos.getInstance().putObj(key, src, null, new CosPutResult() {
            @Override
            public void onPutSuccess(CosXmlRequest request, CosXmlResult result) {   //上传到腾讯
                // Progress is left visible here and stays up through the addAlbum request that
                // records the uploaded file's access URL.
                addAlbum(result.accessUrl); //提交图片地址
            }

            @Override
            public void onPutFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                dismissProgress();
                ToastUtil.show("上传失败，请稍后重试");
            }
        });
    }

    private void addAlbum(String url) {
        String uid = UserMgr.getInstance().getUid();   //提交图片
        HttpUtil.getInstance().addUserPhoto(uid, url, new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> resultEntity) {
                dismissProgress();
                // Resetting c_page to 0 makes getUserPhoto request page 1 again, so initData
                // rebuilds the grid and includes the new photo.
                c_page = 0;
                getUserPhoto();
                ToastUtil.show("上传成功");
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                dismissProgress();
            }
        });
    }

    /**
     * 删除图片  长按显示出删除图片
     */
    private void delUserPhoto(String pid) {
        String uid = UserMgr.getInstance().getUid();
        // Only success is handled here with a toast; failure handling is whatever ResultCallback
        // does by default.
        HttpUtil.getInstance().delUserPhoto(uid, pid, new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> resultEntity) {
                ToastUtil.show("删除成功");
            }
        });
    }
}
