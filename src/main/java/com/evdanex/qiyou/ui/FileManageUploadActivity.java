/*
 * Lists installed apps gathered by PhoneUtil.getSmartAppInfo and lets the user pick one to upload.
 * The apps are loaded on a background thread, then kept in mAllApps and handed to SmartAppAdapter.
 * The search button filters mAllApps by name. Tapping an app opens FileManageUploadNextActivity
 * with the chosen AppInfo2. An EventUploadSuccess posted on the EventBus closes this screen.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.SmartAppAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.AppInfo2;
import com.evdanex.qiyou.entity.Events.EventUploadSuccess;
import com.evdanex.qiyou.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileManageUploadActivity extends BaseCompatActivity {
    private RecyclerView               rView;
    private SmartAppAdapter            adapter;
    /**
     * Unfiltered master list, filled once in initData; every search filters from it, so earlier
     * searches never narrow later ones.
     */
    private List<AppInfo2>             mAllApps = new ArrayList<>();

    public @BindView(R.id.et_input) EditText mInputView;
    public @BindView(R.id.tv_search) TextView mSearchView;
    @Override
    protected void initView() {
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            List<AppInfo2> searchApps = new ArrayList<>();
            String keyword = mInputView.getText().toString().trim();
            // A blank or whitespace-only keyword restores the full list. Otherwise matching is a
            // case-sensitive substring test: "Map" matches "Maps" but not "maps".
            if (TextUtils.isEmpty(keyword)){
                searchApps.addAll(mAllApps);
            } else {
                for (AppInfo2 appInfo : mAllApps) {
                    // Apps with a null or empty name never match a non-empty keyword.
                    if (!TextUtils.isEmpty(appInfo.getAppName()) && appInfo.getAppName().contains(keyword)) {
                        searchApps.add(appInfo);
                    }
                }
            }
            adapter.setData(searchApps);

            // Hides the keyboard after searching; the service lookup can yield null, hence the
            // check.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        });

        rView = findViewById(R.id.r_view);
        rView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SmartAppAdapter(null, this);
        rView.setAdapter(adapter);
        // The app is passed as the Parcelable extra "appInfo2", which the next screen reads back
        // under the same key.
        adapter.iUploadListener = appInfo2 -> {
            Intent intent = new Intent(FileManageUploadActivity.this, FileManageUploadNextActivity.class);
            intent.putExtra("appInfo2", appInfo2);
            startActivity(intent);
        };
    }

    @Override
    protected void initData() {
        super.initData();
        showProgress();
        // Collecting app info runs off the main thread. The list and adapter are then updated
        // through runOnUiThread, because views may only be touched on the main thread.
        new Thread(() -> {
            List<AppInfo2> allApps = PhoneUtil.getSmartAppInfo(FileManageUploadActivity.this);
            runOnUiThread(() -> {
                mAllApps.addAll(allApps);
                adapter.setData(allApps);
                dismissProgress();
            });
        }).start();
    }

    @Override
    protected int getRes() {
        return R.layout.activity_file_manage_upload;
    }

    @Override
    protected int getStatusColorRes() {
        return R.color.file_back;
    }

    /**
     * Returning true registers this activity on the EventBus so uploadSuccess can receive events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread; closing here drops this picker once an upload has finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSuccess(EventUploadSuccess obj) {
        finish();
    }
}
