/*
 * Lists the game sheets on a user's home page and reloads them each time the screen resumes. When
 * the id passed in matches the signed-in user's own id, the title uses the owner's wording and a
 * "新建" button opens AddHeJiActivity. Coming back from that activity resumes this one, so the list
 * is fetched again afterwards.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.SheetAdapter2;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.BaseSheet;
import com.evdanex.qiyou.entity.UserHome;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

/**
 * Game sheets of the user "uid"; the owner can start a new one.
 */
public class ListSheetActivity extends BaseCompatActivity {

    private RecyclerView rc_list;
    private TextView no_data;
    private SheetAdapter2 sheetAdapter;
    private String uid;

    public static void startActivityQuick(Context context, String uid) {
        Intent intent = new Intent(context, ListSheetActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        uid = getIntent().getStringExtra("uid");
        TextView title = findViewById(R.id.title);
        // Ownership is decided by comparing the extra with the signed-in id. Only the owner gets
        // the create button.
        if (TextUtils.equals(uid, UserMgr.getInstance().getUid())) {
            title.setText("我的合集");
            TextView tv_right = findViewById(R.id.tv_right);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("新建");
            tv_right.setOnClickListener(v -> startActivity(new Intent(this, AddHeJiActivity.class)));
        } else {
            title.setText("他的合集");
        }
        no_data = findViewById(R.id.no_data);
        rc_list = findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        sheetAdapter = new SheetAdapter2(this);
        rc_list.setAdapter(sheetAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData refreshes the list every time the screen returns
        // to the foreground, the first start included.
        getSheets();
    }

    private void getSheets() {
        HttpUtil.getInstance().getUserHome(UserMgr.getInstance().getUid(), uid, new ResultCallback<UserHome>() {
            @Override
            public void onSuccess(ResultEntity<UserHome> result) {
                List<BaseSheet> sheets = result.getData().getSheets();
                if (sheets == null || sheets.size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                    // Clearing the adapter matters on a refresh. Without it, sheets from an
                    // earlier load would stay on screen under the empty view once the server
                    // returns none.
                    sheetAdapter.removeAll();
                } else {
                    // no_data is hidden explicitly because an earlier refresh may have shown it.
                    no_data.setVisibility(View.GONE);
                    sheetAdapter.initData(sheets);
                }
            }
        });
    }
}
