/*
 * Lists the TranslateRecord rows returned by the Room DAO. Tapping a row opens
 * ShowDetailRecordActivity at that row's position, and the right-hand button deletes every record
 * and reloads the list.
 */
package com.evdanex.qiyou.ui.translation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.room.entity.TranslateRecord;
import com.evdanex.qiyou.ui.translation.adapter.RecordAdapter;

import java.util.List;

/**
 * Translation records kept in Room; a row opens ShowDetailRecordActivity, the right button clears
 * them all.
 */
public class RecordSettingActivity extends BaseCompatActivity {

    private RecyclerView rc_list;
    private TextView no_data;
    private RecordAdapter recordAdapter;

    public static void startActivityQuick(Activity activity) {
        activity.startActivity(new Intent(activity, RecordSettingActivity.class));
    }

    @Override
    protected int getRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("翻译记录");
        TextView tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("清空");
        // After delAll, initData reloads the list, which is then empty, so the no-data text
        // appears.
        tv_right.setOnClickListener(v -> {
            AppDataBase.getInstance(this).getTranslateRecordDao().delAll();
            initData();
        });
        no_data = findViewById(R.id.no_data);
        rc_list = findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordAdapter(this);
        rc_list.setAdapter(recordAdapter);
        // Only the position is passed; the detail screen runs queryAll on its own. Both queries
        // must return the same order for the position to point at the same record.
        recordAdapter.addItemListener((holder, position, record) ->
                holder.setOnclickListener(v -> ShowDetailRecordActivity.startActivityQuick(this, position)));
    }

    /**
     * Replaces the adapter's data with the full query result; no_data is visible only when the
     * query returns no records.
     */
    @Override
    protected void initData() {
        List<TranslateRecord> records = AppDataBase.getInstance(this).getTranslateRecordDao().queryAll();
        recordAdapter.initData(records);
        no_data.setVisibility(records.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
