/*
 * Pages through all translation records, one page per record showing its raw text and its
 * translation, starting at the position passed in the intent. The record list is loaded once in
 * initView and backs the adapter, the title counter and the search button. The prev and next
 * buttons move the pager by one page, and the title shows the current page number over the total.
 */
package com.evdanex.qiyou.ui.translation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.room.entity.TranslateRecord;
import com.evdanex.qiyou.util.PhoneUtil;

import java.util.List;

/**
 * One translation record a page (raw text and translation), paged from the "position" extra;
 * search looks the raw text up in the browser.
 */
public class ShowDetailRecordActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_prev)
    TextView tv_prev;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.search)
    TextView search;

    /**
     * Loaded once, so records added or deleted later are not seen until the screen is opened
     * again.
     */
    private List<TranslateRecord> records;

    public static void startActivityQuick(Context context, int position) {
        Intent intent = new Intent(context, ShowDetailRecordActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_show_detail_record;
    }

    @Override
    protected void initView() {
        records = AppDataBase.getInstance(this).getTranslateRecordDao().queryAll();
        view_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return records.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the inflated view itself, so an identity comparison is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated without attaching to the container, then added explicitly, because the
                // pager expects instantiateItem to put the page into the container itself.
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_pager_record, container, false);
                ((TextView) view.findViewById(R.id.tv_raw)).setText(records.get(position).getRaw());
                ((TextView) view.findViewById(R.id.tv_trans)).setText(records.get(position).getTrans());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // Defaults to the first page when the extra is missing.
        int position = getIntent().getIntExtra("position", 0);
        view_pager.setCurrentItem(position);
        // Called directly because setting page 0 on a fresh pager does not fire onPageSelected;
        // for other pages the title is simply set twice.
        showTitle(position);
        // On the first or last page the target index is out of range, and ViewPager clamps it, so
        // the button has no effect.
        tv_prev.setOnClickListener(v -> view_pager.setCurrentItem(view_pager.getCurrentItem() - 1));
        tv_next.setOnClickListener(v -> view_pager.setCurrentItem(view_pager.getCurrentItem() + 1));
        search.setOnClickListener(v -> {
            // Guards the empty list, where getCurrentItem is 0 but no record exists.
            if (records.size() > 0) {
                // Opens a browser search for the current page's raw text.
                PhoneUtil.openBrowser(this, "https://www.baidu.com/s?wd=" + records.get(view_pager.getCurrentItem()).getRaw());
            }
        });
    }

    /**
     * Shows position+1 over the count, so the third of five records gives "3/5". With no records
     * it shows "0/0" instead of "1/0".
     */
    private void showTitle(int position) {
        title.setText((records.size() == 0 ? 0 : position + 1) + "/" + records.size());
    }
}
