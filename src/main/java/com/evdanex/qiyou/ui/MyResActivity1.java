/*
 * Lets the user pick apps from two ResCompatFragment pages, built with modes 0 and 1. Both pages
 * receive the same sheet from the intent and the same app_ids list object. On commit, the list is
 * copied into a Parcelable array under "apps" and returned with result code 7 before finishing.
 * The sheet travels as a Serializable extra and is read back in hasFragments.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.SheetInfo;
import com.evdanex.qiyou.fragment.ResCompatFragment;

import java.util.ArrayList;
import java.util.List;

public class MyResActivity1 extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.im_addres)
    ImageView im_addres;
    private SheetInfo sheet;
    /**
     * One list is shared by reference with both fragments, and final keeps that reference fixed
     * for the activity's lifetime.
     */
    private final List<BaseApp> app_ids = new ArrayList<>();

    @Override
    protected int getRes() {
        return R.layout.activity_myres1;
    }

    public static void startActivityQuick(Context context, SheetInfo sheet) {
        Intent intent = new Intent(context, MyResActivity1.class);
        intent.putExtra("sheet", sheet);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title.setText("选择资源");
        commit.setText("提交");
        commit.setVisibility(View.VISIBLE);
        im_addres.setVisibility(View.GONE);
    }

    @Override
    protected String[] hasTitles() {
        return new String[]{"下载的游戏", "收藏的游戏"};
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    @Override
    protected List<Fragment> hasFragments() {
        Object sheetInfo = getIntent().getSerializableExtra("sheet");
        // A missing extra leaves sheet null, and that null is passed on to both fragments.
        sheet = sheetInfo == null ? null : (SheetInfo) sheetInfo;
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ResCompatFragment.newInstance(sheet, 0, app_ids));
        fragments.add(ResCompatFragment.newInstance(sheet, 1, app_ids));
        return fragments;
    }

    /**
     * The shared picks list, for tabs the system rebuilt.
     */
    public List<BaseApp> getApp_ids() {
        return app_ids;
    }

    @OnClick(R.id.commit)
    public void onClick() {
        // The array keeps the list's order; with nothing selected, an empty array is returned.
        Parcelable[] apps = new Parcelable[app_ids.size()];
        for (int i = 0; i < app_ids.size(); i++) {
            BaseApp b = app_ids.get(i);
            apps[i] = b;
        }
        Intent intent = new Intent();
        intent.putExtra("apps", apps);
        // Result code 7 is the value a caller must check before reading "apps".
        setResult(7, intent);
        finish();
    }
}
