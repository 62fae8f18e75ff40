package com.evdanex.qiyou.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.util.StatusX;
import com.evdanex.qiyou.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Plain base activity: inflates getRes(), binds ButterKnife and holds the progress dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public String TAG = getClass().getSimpleName();

    private LoadingDialog loadingDialog;

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getRes());
        ButterKnife.bind(this);
        StatusX.initStatusBar(this, isLight(), false, getResources().getColor(R.color.windowBackground));
        loadingDialog = new LoadingDialog(this, R.style.DialogRing);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    protected abstract int getRes();

    protected void initView() {

    }

    protected void initData() {

    }

    protected boolean isLight() {
        return true;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected boolean isShowing() {
        return loadingDialog.isShowing();
    }

    protected void showProgress() {
        if (!isDestroyed() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dismissProgress() {
        if (!isDestroyed() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
