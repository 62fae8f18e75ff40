/*
 * Shows one strategy article handed over in the intent: startActivityQuick stores the Method under
 * "data", and initView reads it back to set the heading, the formatted creation time and the
 * article body in a WebView.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Method;
import com.evdanex.qiyou.util.UnitUtil;

/**
 * One strategy (攻略) of a game: title, time and its html content.
 */
public class DetailMethodActivity extends BaseCompatActivity {

    public static void startActivityQuick(Context context, Method method) {
        Intent intent = new Intent(context, DetailMethodActivity.class);
        intent.putExtra("data", method);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_detail_method;
    }

    @Override
    protected void initView() {
        Method method = (Method) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.title)).setText("攻略");
        ((TextView) findViewById(R.id.method_title)).setText(method.getTitle());
        ((TextView) findViewById(R.id.method_time)).setText(UnitUtil.time(method.getCreatetime()));
        ((WebView) findViewById(R.id.content)).loadDataWithBaseURL(null, method.getContent(), "text/html", "utf-8", null);
    }
}
