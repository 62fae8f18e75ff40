/*
 * Displays image Uris in item_recyc_photo9 cells, the same layout Photo9Adapter uses, by handing
 * each Uri straight to im_photo with no click handling.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.net.Uri;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;

public class PhotoCommentAdapter extends QuicklyAdapter<Uri> {
    public PhotoCommentAdapter(Context context) {
        super(context);
    }
    @Override
    protected void onBindData(BaseHolder holder, int position, Uri item) {
        holder.setImg(R.id.im_photo,item);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_photo9;
    }
}
