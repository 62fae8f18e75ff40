/*
 * Lets the user pick one app from the current user's collection records and hands the choice back
 * through the event bus. initData fetches the records with type "2" and caches them in dataList,
 * which the search box then filters by name without another request. Tapping a row turns that
 * row's view into a bitmap and saves it to a file. It then posts an UpdateApp event carrying the
 * app's fields and the icon file, and closes the screen.
 */
package com.evdanex.qiyou.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.AttentionAppAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Collect;
import com.evdanex.qiyou.entity.Events.UpdateApp;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.FileUtil;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UserMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AttentionAppActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.et_input)
    EditText et_input;

    private AttentionAppAdapter attentionAppAdapter;

    @Override
    protected int getRes() {
        return R.layout.activity_choice;
    }

    @Override
    protected void initView() {
        title.setText("选择应用");
        rc_compat.setLayoutManager(new LinearLayoutManager(this));
        attentionAppAdapter = new AttentionAppAdapter(this);
        rc_compat.setAdapter(attentionAppAdapter);
        // The item listener runs for each bound row and attaches the click handler there, so the
        // handler captures that row's view and app.
        attentionAppAdapter.addItemListener((holder, id, app) -> {
            View view = holder.itemView;
            view.setOnClickListener(v -> commit(app, view));
        });

        // Returning false lets the editor keep its default handling of the action.
        et_input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 关闭键盘
                serach();
            }
            return false;
        });
    }

    private void serach() {
        SysUtil.hide(AttentionAppActivity.this, et_input);
        String key = et_input.getText().toString();
        // An empty query reloads the full list from the server instead of reusing dataList.
        if (TextUtils.isEmpty(key)) {
            getCollectRecord();
        } else {
            List<Collect> searchApps = new ArrayList<>();
            // dataList is null until the first load succeeds, so a search before then does nothing.
            if (dataList == null) {
                return;
            }
            // Matching is a case-sensitive substring test, so the key "ab" matches "xabc" but not
            // "AB".
            for (Collect collect : dataList) {
                LogUtil.e("search: ");
                if (collect.getName().contains(key)) {
                    LogUtil.e("search=====: " + searchApps.size());
                    searchApps.add(collect);
                }
            }
            attentionAppAdapter.initData(searchApps);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        getCollectRecord();
    }

    private List<Collect> dataList;

    private void getCollectRecord() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getCollectRecord(uid, "2", new ResultCallback<List<Collect>>() {
            @Override
            public void onSuccess(ResultEntity<List<Collect>> entity) {
                // Only an empty result changes visibility, hiding the list and showing no_data. A
                // non-empty result replaces the adapter's data.
                dataList = entity.getData();
                if (dataList.size() == 0) {
                    rc_compat.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    attentionAppAdapter.initData(dataList);
                }
            }
        });
    }

    private void commit(BaseApp app, View view) {
        // The icon file is made from the rendered row, not from app.getIcon(), so it shows
        // whatever the row displays at the moment of the tap.
        Bitmap bitmap = FileUtil.getBitmap(view);
        File icon = FileUtil.getFileFromBitmap(AttentionAppActivity.this, bitmap);
        UpdateApp updateApp = new UpdateApp(app.getSize(), app.getName(), app.getId(), app.getIcon(), app.getUid(), app.getIntroduction(), icon);
        // finish follows the post, so the receiving screen gets the event as this one closes.
        EventBus.getDefault().post(updateApp);
        finish();
    }
}
