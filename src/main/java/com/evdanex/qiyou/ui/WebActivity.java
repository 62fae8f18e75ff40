/*
 * Shows one web page in a WebView, loading the address passed in the launch intent's "url" extra;
 * startActivityQuick builds that intent.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;

public class WebActivity extends BaseCompatActivity {


        @BindView(R.id.web_)
        WebView web;

        /**
         * Puts the address under the key "url", which initView reads back, so both must use the
         * same key.
         */
        public static void startActivityQuick(Context context, String loadUrl) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", loadUrl);
            context.startActivity(intent);
        }

        @Override
        protected int getRes() {
            return R.layout.activity_web_;
        }

        @Override
        protected void initView() {
            // The page loads once, when the view is set up, from the intent that started this
            // activity.
            Intent intent = getIntent();
            String url = intent.getStringExtra("url");
            web.loadUrl(url);
        }

}
