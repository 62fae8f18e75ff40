/*
 * Pages through full-size images for a list of URLs in a ViewPager. Each position inflates an
 * item_page_pic page and loads its URL with ImgLoadUtil.previewBig, and tapping the picture closes
 * the hosting Activity.
 */
package com.evdanex.qiyou.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.util.ImgLoadUtil;

import java.util.List;

public class PicPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> urls;
    public PicPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated unattached and then added by hand, so the same View can be returned
        // as the key object that isViewFromObject compares by identity.
        View item = LayoutInflater.from(context).inflate(R.layout.item_page_pic, container, false);
        ImageView imageView = item.findViewById(R.id.pic);
        ImgLoadUtil.previewBig(imageView, urls.get(position));
        // The context must be an Activity, or this click throws ClassCastException.
        imageView.setOnClickListener(v -> ((Activity) context).finish());
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are discarded rather than cached, so ViewPager calls instantiateItem again, and
        // the image reloads, when the user swipes back.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
