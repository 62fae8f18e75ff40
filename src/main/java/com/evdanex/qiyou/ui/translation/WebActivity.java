/*
 * Shows one web page, whose address comes from the launching intent's "url" extra, in a WebView
 * with a progress bar and a title label. initView reads the extra, enables JavaScript, disables
 * zoom, and wires clients that feed load progress into the bar and the page title into the label.
 * initData then loads the stored address, so it depends on initView having read it first.
 */
package com.evdanex.qiyou.ui.translation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;

public class WebActivity extends BaseCompatActivity {
    /**
     * The extra key "url" must match the key read back in initView.
     */
    public static void startActivityQuick(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Set in initView and read in initData; null when the intent carries no "url" extra.
     */
    private String url;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.title)
    TextView title_;
    @BindView(R.id.progress_web)
    ProgressBar progress_web;

    @Override
    protected void initView() {
        title_.setSelected(true);
        title_.setSingleLine(true);
        url = getIntent().getStringExtra("url");
        WebSettings settings = web.getSettings();
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        // Setting any WebViewClient and returning the default result keeps link navigation inside
        // this WebView instead of handing it to another app.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        web.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs 0 to 100, which matches a ProgressBar's default maximum of 100.
                progress_web.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                title_.setText(title);
            }
        });

    }

    @Override
    protected void initData() {
        // A null or empty address leaves the page blank rather than loading anything.
        if (!TextUtils.isEmpty(url))
            web.loadUrl(url);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_web;
    }
}
