/*
 * Lists the user's installed apps and filters them by name typed into a search field. initData
 * loads the apps on a background thread, then posts task to the main thread to fill the adapter
 * and close the progress indicator. search filters the already-loaded userApps. Returning from any
 * activity started from here reloads the list.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.NativeAppAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.AppInfo;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.SysUtil;

import java.util.ArrayList;
import java.util.List;

public class UninstallActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rc_uninstall)
    RecyclerView rc_uninstall;
    @BindView(R.id.et_input)
    EditText et_input;

    private NativeAppAdapter nativeAppAdapter;
    /**
     * Bound to the main looper so that task updates the adapter on the UI thread, not on the
     * loader thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            nativeAppAdapter.initData(userApps);
            dismissProgress();
        }
    };

    /**
     * Written by the loader thread, and read by task and search; it stays null until the first
     * load finishes.
     */
    private List<AppInfo> userApps;

    @Override
    protected int getRes() {
        return R.layout.activity_uninstall;
    }

    @Override
    protected void initView() {
        title.setText("卸载");
        rc_uninstall.setLayoutManager(new LinearLayoutManager(this));
        nativeAppAdapter = new NativeAppAdapter(this, -1);
        rc_uninstall.setAdapter(nativeAppAdapter);
        // Only the search action triggers filtering. Returning false lets the editor's default
        // handling continue.
        et_input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return false;
        });
    }

    /**
     * An empty query restores the full list. Otherwise it keeps, in their original order, the apps
     * whose name contains the query as a case-sensitive substring; for example, "Map" matches
     * "Maps" but not "maps".
     */
    private void search() {
        // Hides the keyboard before filtering.
        SysUtil.hide(this, et_input);
        String name = et_input.getText().toString();
        if (TextUtils.isEmpty(name)) {
            nativeAppAdapter.initData(userApps);
            return;
        }
        List<AppInfo> applications = new ArrayList<>();
        for (AppInfo application : userApps) {
            if (application.getAppName().contains(name)) {
                applications.add(application);
            }
        }
        nativeAppAdapter.initData(applications);
    }

    @Override
    protected void initData() {
        super.initData();
        showProgress();
        new Thread(() -> {
            // Assigns userApps before posting, so task sees the new list.
            userApps = PhoneUtil.getUserApps(getActivity());
            handler.post(task);
        }) {
        }.start();
    }

    /**
     * Reloads for every result, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }
}
