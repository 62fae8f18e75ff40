/*
 * Lists the user's installed apps for picking a resource and filters them by name. initView shows
 * progress and sets up the list. initData loads the apps with PhoneUtil.getUserApps on a new
 * thread, then posts task to the main-thread handler, which fills the adapter and dismisses
 * progress. The keyboard search action runs toSearch over the loaded list.
 */
package com.evdanex.qiyou.ui;

import android.os.Handler;
import android.os.Looper;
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

import java.util.ArrayList;
import java.util.List;

public class ChoiceResActivity extends BaseCompatActivity {
    @BindView(R.id.rc_res)
    RecyclerView rc_res;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.title)
    TextView title;
    private NativeAppAdapter nativeAppAdapter;
    /**
     * Bound to the main looper so task updates the adapter on the UI thread, not the loader
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the loader thread. It is null until that load finishes.
     */
    private List<AppInfo> userApps;
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            nativeAppAdapter.initData(userApps);
            dismissProgress();
        }
    };
    /**
     * Reused on every search: it is cleared and refilled each time, then handed to the adapter.
     */
    private final List<AppInfo> searchApp = new ArrayList<>();

    @Override
    protected int getRes() {
        return R.layout.activity_choiceres;
    }

    @Override
    protected void initView() {
        title.setText("选择资源");
        showProgress();
        rc_res.setLayoutManager(new LinearLayoutManager(this));
        nativeAppAdapter = new NativeAppAdapter(this, 4);
        rc_res.setAdapter(nativeAppAdapter);
        et_input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                toSearch();
            }
            return false;
        });
    }

    private void toSearch() {
        String search_string = et_input.getText().toString();
        searchApp.clear();
        for (AppInfo appInfo : userApps) {
            // Plain case-sensitive substring match. An empty query matches every app.
            if (appInfo.getAppName().contains(search_string)) {
                searchApp.add(appInfo);
            }
        }
        nativeAppAdapter.initData(searchApp);
    }

    @Override
    protected void initData() {
        super.initData();
        new Thread(() -> {
            userApps = PhoneUtil.getUserApps(getActivity());
            handler.post(task);
        }).start();
    }
}
