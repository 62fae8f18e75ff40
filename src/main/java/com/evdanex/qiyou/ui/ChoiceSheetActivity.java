/*
 * Shows a two-column grid of game lists from the server, sorted by hot or by new through a radio
 * group and filterable by a tag picked in TagActivity. initView wires the grid and the radio
 * listener; initData then checks the hot button, which fires that listener and makes the first
 * request. Each request sends label_id with one of the two flags set to "1", and the reply
 * replaces the adapter's data. Picking a tag stores its id and reloads whichever sort is checked.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ChooiceSheetAllAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.entity.SheetChoice;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

import java.util.List;

public class ChoiceSheetActivity extends BaseCompatActivity {
    @BindView(R.id.rc_gamelist)
    RecyclerView rc_gamelist;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_data)
    TextView no_data;

    /**
     * Id of the tag picked in TagActivity; null until one is picked, so early requests go out
     * without a tag filter.
     */
    private String label_id;
    @BindView(R.id.rg_nav)
    RadioGroup rg_nav;
    @BindView(R.id.rb_hot)
    RadioButton rb_hot;
    @BindView(R.id.rb_new)
    RadioButton rb_new;

    private ChooiceSheetAllAdapter lijianSheetAdapter;
    @Override
    protected int getRes() {
        return R.layout.activity_gamelist;
    }

    @Override
    protected void initView() {
        title.setText("精选游戏单");
        // The decoration gets the same span count, 2, as the layout manager below, so spacing
        // matches the columns.
        rc_gamelist.addItemDecoration(new GridX(this, 6.0F, 2));
        rc_gamelist.setLayoutManager(new GridLayoutManager(this, 2));
        lijianSheetAdapter = new ChooiceSheetAllAdapter(this);
        rc_gamelist.setAdapter(lijianSheetAdapter);
        // Exactly one flag is sent per request: hot gives ("1", null) and new gives (null, "1").
        rg_nav.setOnCheckedChangeListener((radioGroup, checkId) -> {
            switch (checkId) {
                case R.id.rb_hot:
                    getHomeSheet("1", null);
                    break;
                case R.id.rb_new:
                    getHomeSheet(null,"1");
                    break;
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Checking a button fires the listener registered in initView, so this line is what starts
        // the first load; it relies on initView having run first.
        rg_nav.check(R.id.rb_hot);
    }

    private void getHomeSheet(String is_hot,String is_new) {
        // On success the adapter's contents are replaced with the returned list; no failure
        // handling is added here.
        HttpUtil.getInstance().getHomeSheet(label_id, is_hot, is_new, new ResultCallback<List<SheetChoice>>() {
            @Override
            public void onSuccess(ResultEntity<List<SheetChoice>> entity) {
                List<SheetChoice> data = entity.getData();
                lijianSheetAdapter.initData(data);
            }
        });
    }


    @OnClick({R.id.tv_tag})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_tag) {
            Intent intent = new Intent(this, TagActivity.class);
            // Request code 6 is matched in onActivityResult, which also expects TagActivity to
            // answer with result code 6.
            startActivityForResult(intent, 6);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && resultCode == 6) {
            if (data == null) return;
            // The picked tag arrives as a Parcelable under "key"; its name labels the tag view and
            // its id becomes the filter.
            Label label = data.getParcelableExtra("key");
            tv_tag.setText(label.getName());
            label_id = label.getId();
            // RadioGroup only fires when the checked id changes, so the current sort is
            // reloaded directly with the new label_id. This sends one request.
            if (rg_nav.getCheckedRadioButtonId() == R.id.rb_new) {
                getHomeSheet(null, "1");
            } else {
                getHomeSheet("1", null);
            }
        }
    }
}
