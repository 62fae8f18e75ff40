/*
 * Base for comment screens that attach up to nine photos. Each picked image appears at once in a
 * horizontal list and is uploaded in the background. A finished upload adds its server URL to
 * pics, and a failed one is removed from the list. hasSending counts uploads still in flight;
 * checkPhoto retries every two seconds until that count is zero, then hands off to commitComment,
 * which subclasses supply along with checkText.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.PhotoCommentAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.UploadFile;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.HandlerUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class CommentBaseActivity extends BaseCompatActivity {
    protected PhotoCommentAdapter photo9Adapter;
    protected RecyclerView photo;
    /**
     * Server URLs of finished uploads, in completion order; subclasses read this list when
     * sending.
     */
    protected final List<String> pics = new ArrayList<>();
    /**
     * Holds one entry per upload in flight. Entries are removed from the front on completion, so
     * only the count matters.
     */
    private final List<Object> hasSending = new ArrayList<>();
    /**
     * Held as a single instance so onDestroy can cancel the exact callback that was posted.
     */
    private final Runnable checkPhotoTask = this::checkPhoto;

    @Override
    protected void initView() {
        photo = findViewById(R.id.photo);
        photo9Adapter = new PhotoCommentAdapter(this);
        photo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photo.setAdapter(photo9Adapter);
        photo9Adapter.addItemListener(((holder, position, s) -> {
            holder.setOnclickListener(R.id.im_delete, v -> {
                // Only positions that already have an uploaded URL can be deleted; tapping delete
                // on a photo that is still uploading shows a retry hint.
                if (position <= pics.size() - 1) {
                    pics.remove(position);
                    photo9Adapter.remove(position);
                } else {
                    ToastUtil.show("稍后再试");
                }
            });
        }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 0) {
            photo.setVisibility(View.VISIBLE);
            // The limit is checked before inserting, so with 8 photos a 9th is accepted and the
            // next pick is refused.
            if (photo9Adapter.getDataSet().size() >= 9) {
                ToastUtil.show("最多只能选9张");
            } else {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item's compressed path is used, so the picker must
                // return compressed results.
                String s = images.get(0).getCompressPath();
                Uri uri = Uri.fromFile(new File(s));
                photo9Adapter.insert(uri);
                upload(s);
                hasSending.add(uri);
            }
        }
    }

    private void upload(String path) {
        HttpUtil.getInstance().upload(new File(path), UserMgr.getInstance().getUid(), new ResultCallback<UploadFile>() {
            @Override
            public void onSuccess(ResultEntity<UploadFile> result) {
                hasSending.remove(0);
                pics.add(result.getData().getUrl());
            }

            @Override
            public void onFailure(String error, int code) {
                super.onFailure(error, code);
                hasSending.remove(0);
                // Finds the photo by rebuilding the same file URI that was inserted; -1 means it
                // is no longer listed.
                int index = photo9Adapter.getDataSet().indexOf(Uri.fromFile(new File(path)));
                if (index >= 0) {
                    photo9Adapter.remove(index);
                }
            }
        });
    }

    protected void checkPhoto() {
        // A true result from checkText is treated as missing text.
        if (checkText()) {
            ToastUtil.show("还没输入内容呢");
        } else if (hasSending.size() != 0) {
            ToastUtil.show("正在上传,请稍后");
            // Re-runs itself after 2000 ms while uploads are pending, so the send goes ahead on
            // its own once they finish.
            HandlerUtil.getHandler().postDelayed(checkPhotoTask, 2000);
        } else {
            photo.setVisibility(View.GONE);
            photo9Adapter.removeAll();
            commitComment();
        }
    }

    protected abstract boolean checkText();

    protected abstract void commitComment();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HandlerUtil.getHandler().removeCallbacks(checkPhotoTask);
    }

    private void clear() {
        hasSending.clear();
        photo9Adapter.removeAll();
        pics.clear();
    }
}
