/*
 * Displays an icon, title, message and button label given to the constructor, and closes when the
 * button is tapped. The file-lookup dialogs in this package create it with a file-error or
 * file-expired icon. Back and outside taps are blocked, so the button is the user's only exit.
 * Unlike TipDialog, it reports nothing to a caller.
 */
package com.evdanex.qiyou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.LoadingDialog;

public class TipV2Dialog extends Dialog {
    private LoadingDialog loadingDialog;
    private String mCode;
    private final String mTitle;
    private final String mContent;
    private final String mSure;
    /**
     * The image resource id shown at the top, such as R.mipmap.icon_file_err.
     */
    private final int mIconRes;
    private int codeMode;

    public TipV2Dialog(@NonNull Context context, String title, String content, String sure, int iconRes) {
        super(context);
        this.loadingDialog = new LoadingDialog(context);
        this.mTitle = title;
        this.mContent = content;
        this.mSure = sure;
        this.mIconRes = iconRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip_v2);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
    }

    private void initView() {
        ImageView icon_tip = findViewById(R.id.icon_tip);
        // The id is applied directly, so it has to refer to an image resource.
        icon_tip.setImageResource(mIconRes);
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setText(mTitle);
        TextView title_desc_tv = findViewById(R.id.title_desc_tv);
        title_desc_tv.setText(mContent);
        TextView tv_receive = findViewById(R.id.tv_receive);
        tv_receive.setText(mSure);
        tv_receive.setOnClickListener(view -> {
            dismiss();
        });

    }
}
