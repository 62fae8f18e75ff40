/*
 * Shows a list of image URLs full screen in a ViewPager, starting at a given index, with an
 * "n/total" counter. start copies the list into an ArrayList extra, and initView reads it back. An
 * ImageView is built for each page on demand, and the counter follows page changes.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.util.ImgLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures, swiped left and right, opened at "position"; a tap closes it.
 */
public class ShowBigActivity extends BaseCompatActivity {

    private List<String> urls;
    private TextView tv_index;

    public static void start(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ShowBigActivity.class);
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type, so the caller may pass any List.
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_show_big;
    }

    @Override
    protected void initView() {
        urls = getIntent().getStringArrayListExtra("urls");
        tv_index = findViewById(R.id.tv_index);
        ViewPager view_pager = findViewById(R.id.view_pager);
        view_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Relies on the "urls" extra, which start always supplies.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any picture closes the screen.
                imageView.setOnClickListener(v -> finish());
                ImgLoadUtil.previewBig(imageView, urls.get(position));
                // The returned view is the page's key: isViewFromObject compares by identity, and
                // destroyItem removes that same view.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_index.setText((position + 1) + "/" + urls.size());
            }
        });
        // Defaults to the first picture. onPageSelected fires only when the page actually changes,
        // and it does not for position 0, so the counter is also set directly below. Example: 5
        // urls at position 2 gives 3/5.
        int position = getIntent().getIntExtra("position", 0);
        view_pager.setCurrentItem(position);
        tv_index.setText((position + 1) + "/" + urls.size());
    }
}
