/*
 * Lists the apps the user installed so one can be chosen for upload. initView sets up the list and
 * shows progress. initData reads the apps on a new thread, stores them in userApps and posts task
 * to the main looper. task then hides progress and gives the list to the adapter.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.NativeAppAdapterV1;
import com.evdanex.qiyou.base.BaseBarActivity;
import com.evdanex.qiyou.entity.AppInfo;
import com.evdanex.qiyou.util.PhoneUtil;

import java.util.List;

public class UploadActivity extends BaseBarActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, UploadActivity.class);
        context.startActivity(intent);
    }

    private RecyclerView mRecyclerView;
    private NativeAppAdapterV1 mNativeAppAdapterV1;
    /**
     * Bound to the main looper so task touches views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<AppInfo> userApps;

    @Override
    protected int getRes() {
        return R.layout.activity_upload;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("选择应用");
        setTitleDesc("点击选择要上传的应用");
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNativeAppAdapterV1 = new NativeAppAdapterV1(this);
        mRecyclerView.setAdapter(mNativeAppAdapterV1);
        showProgress();
    }

    @Override
    protected void initData() {
        super.initData();
        new Thread(() -> {
            // userApps is set before the post, so task reads the finished list.
            userApps = PhoneUtil.getUserApps(this);
            handler.post(task);
        }).start();
    }

    /**
     * Created with the activity, so it exists before initData posts it.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            dismissProgress();
            mNativeAppAdapterV1.initData(userApps);
        }
    };
}
