/*
 * Base for fragments: onAttach keeps the context, onCreateView inflates and binds the layout, and
 * onViewCreated builds the loading dialog, optionally registers with EventBus, then calls the
 * three init hooks. The EventBus registration lasts until onDestroy, which can outlive several
 * views of the same fragment instance.
 */
package com.evdanex.qiyou.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base fragment: inflates getRes(), binds ButterKnife, then runs initView, initData and initEvent.
 */
public abstract class BaseFragment extends Fragment {

    public String TAG = getClass().getSimpleName();

    protected Context mContext;

    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so that onViewCreated, which always runs after attach, can build the dialog.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new dialog is created every time the view is created, replacing the previous one.
        loadingDialog = new LoadingDialog(mContext, R.style.DialogRing);
        // onViewCreated can run again on the same instance when its view is rebuilt, so the
        // isRegistered check prevents a second registration; unregistering waits until onDestroy.
        if (isRegister() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
    }

    protected abstract int getRes();

    protected void initView() {

    }

    protected void initData() {

    }

    protected void initEvent() {

    }

    protected boolean isRegister() {
        return false;
    }

    protected void showProgress() {
        // loadingDialog stays null until onViewCreated, so both progress methods need the view to
        // have been created; isAdded skips fragments that are no longer attached.
        if (isAdded() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dismissProgress() {
        if (isAdded() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegister()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
