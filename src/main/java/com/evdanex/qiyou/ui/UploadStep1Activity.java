/*
 * Shows one installed app, chosen by package name, with its name, icon, size and version. Tapping
 * commit opens an UploadDialog for that app's ApplicationInfo.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseBarActivity;
import com.evdanex.qiyou.dialog.UploadDialog;
import com.evdanex.qiyou.entity.AppInfo;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;

public class UploadStep1Activity extends BaseBarActivity {

    /**
     * The package name travels as the "packageName" extra, read back in initView.
     */
    public static void start(Context context, String packageName) {
        Intent intent = new Intent(context, UploadStep1Activity.class);
        intent.putExtra("packageName", packageName);
        context.startActivity(intent);
    }

    private String packageName;

    @Override
    protected int getRes() {
        return R.layout.activity_upload_step1;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("上传");
        setTitleDesc("上传文件并设置支付积分");
        packageName = getIntent().getStringExtra("packageName");
        // The lines below read this result directly, so packageName must name an app that
        // PhoneUtil can find.
        AppInfo userAppByPackage = PhoneUtil.getUserAppByPackage(this, packageName);
        ((TextView) findViewById(R.id.game_name)).setText(userAppByPackage.getAppName());
        ((ImageView) findViewById(R.id.game_head)).setImageDrawable(userAppByPackage.getAppIcon());
        ((TextView) findViewById(R.id.game_size)).setText(UnitUtil.zao(userAppByPackage.getSize()));
        ((TextView) findViewById(R.id.game_desc)).setText("版本：" + userAppByPackage.getVersionName());
        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ApplicationInfo is fetched again on each tap, not taken from the AppInfo
                // shown above.
                ApplicationInfo appInfo = PhoneUtil.getPkgInfo(UploadStep1Activity.this, packageName).applicationInfo;
                new UploadDialog(UploadStep1Activity.this, appInfo).show();

            }
        });
    }
}
