/*
 * Shows a user's editable photo grid in which the last position is an add-photo tile and all
 * earlier positions are gallery photos. Releasing a touch on a photo opens ShowBigActivity with
 * the URLs of every entry except the last.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.view.MotionEvent;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Gallery;
import com.evdanex.qiyou.ui.ShowBigActivity;
import com.evdanex.qiyou.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class UserPhotoAdapter extends QuicklyAdapter<Gallery> {

    public UserPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Gallery gallery) {
        // The last position only shows the add icon and its touch handler consumes nothing, so
        // the owning screen must handle taps on it.
        if (position == getDataSet().size() - 1) {
            holder.loadImg(R.id.album, R.mipmap.add_photo);
            holder.setOnTouchListener(R.id.album, (view, event) -> false);
        } else {
            holder.loadImg(R.id.album, gallery.getPic());
            // Only ACTION_UP opens the viewer and returns true; every other action returns false,
            // so the touch is not consumed.
            holder.setOnTouchListener(R.id.album, (view, event) -> {
                LogUtil.e("onBindData: " + event.getAction());
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ArrayList<String> result = new ArrayList<>();
                    List<Gallery> dataSet = getDataSet();
                    // The loop stops before the last entry so the add tile is left out, and
                    // position indexes this list directly, e.g. three photos plus the add entry
                    // give three URLs, and tapping the second photo starts at index 1.
                    for (int i = 0; i < dataSet.size() - 1; i++) {
                        Gallery temp = dataSet.get(i);
                        result.add(temp.getPic());
                    }
                    ShowBigActivity.start(getContext(), result, position);
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_userphoto;
    }
}
