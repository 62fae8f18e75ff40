/*
 * Shows the about screen with clickable rows for the agreement, a phone number and a QQ number,
 * and fills their contact values from the server. The layout is inflated through data binding in
 * getBinding, and initView wires the rows and then starts the kf request whose result is bound
 * into the layout.
 */
package com.evdanex.qiyou.ui;

import android.content.ClipboardManager;
import android.content.Context;

import com.evdanex.qiyou.base.BaseDataBindingActivity;
import com.evdanex.qiyou.databinding.ActivityAboutBinding;
import com.evdanex.qiyou.entity.Kf;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.retrofit.ResultObserver;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

public class AboutActivity extends BaseDataBindingActivity<ActivityAboutBinding> {

    @Override
    protected ActivityAboutBinding getBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.headerView.setTitle("关于七友");

        // The "0" argument selects which agreement AgreeActivity opens.
        binding.llAgree.setOnClickListener(v -> AgreeActivity.startActivityQuick(this, "0"));
        // Reads the number from tvPhone at click time, so it uses whatever the kf response has
        // bound by then.
        binding.llCallPhone.setOnClickListener(v -> DialogUtil.showCallPhone(this, binding.tvPhone.getText().toString()));
        // Copies the displayed QQ text to the clipboard instead of dialing.
        binding.llCallQq.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(binding.tvQq.getText());
            ToastUtil.show("复制成功");
        });

        // The response arrives asynchronously, so the rows show the layout's defaults until
        // success binds the Kf data.
        HttpUtil.getInstance().kf().subscribe(new ResultObserver<Kf>() {
            @Override
            protected void success(Kf data) {
                binding.setData(data);
            }
        });

    }
}
