/*
 * Shows a user's gallery photos as thumbnails; tapping one opens ShowBigActivity over the whole
 * gallery, starting at the tapped picture.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Gallery;
import com.evdanex.qiyou.ui.ShowBigActivity;

import java.util.ArrayList;

public class UserHomePhotoAdapter  extends QuicklyAdapter<Gallery> {

    public UserHomePhotoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Gallery gallery) {
        holder.loadImg(R.id.album, gallery.getPic());
        holder.setOnclickListener(R.id.album, v -> {
            // The URL list is rebuilt from the current data set on each tap, and position picks
            // the starting picture, e.g. tapping the third thumbnail starts at index 2.
            ArrayList<String> result = new ArrayList<>();
            for (Gallery temp : getDataSet()) {
                result.add(temp.getPic());
            }
            ShowBigActivity.start(getContext(), result, position);
        });
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_userphoto;
    }
}
