/*
 * A ProgressDialog subclass whose onCreate runs the platform setup first and then calls initView
 * and initData, both of which have empty bodies here.
 */
package com.evdanex.qiyou.util.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class CustomProgressDialog extends ProgressDialog {
    private View mLoadingTv;
    private View mImageView;

    public CustomProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {

    }
}
