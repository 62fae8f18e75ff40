/*
 * Shows a content violation notice, opened from DownloadStep1Activity when the server answers with
 * code 4. It only sets the title text and does not call the base initView.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseActivity;

//内容违规提示界面
public class IllegalActivity extends BaseActivity {

    @Override
    protected int getRes() {
        return R.layout.activity_illegal;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, IllegalActivity.class));
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("内容违规");
    }
}
