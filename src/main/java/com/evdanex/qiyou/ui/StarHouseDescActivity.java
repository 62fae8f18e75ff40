/*
 * Loads an HTML page from the server by page-content type "3" and shows it in a WebView under the
 * 达人堂说明 title.
 */
package com.evdanex.qiyou.ui;

import android.webkit.WebView;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.XieYi;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

/**
 * 达人堂说明: the rules page of the ranking hall (page content type "3").
 */
public class StarHouseDescActivity extends BaseCompatActivity {

    private WebView content;

    @Override
    protected int getRes() {
        return R.layout.activity_web_content;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("达人堂说明");
        content = findViewById(R.id.content);
    }

    @Override
    protected void initData() {
        HttpUtil.getInstance().pageContent("3", new ResultCallback<XieYi>() {
            @Override
            public void onSuccess(ResultEntity<XieYi> entity) {
                // The HTML string is rendered with no base URL and no history URL, so relative
                // links in it have nothing to resolve against.
                content.loadDataWithBaseURL(null, entity.getData().getContent(), "text/html", "utf-8", null);
            }
        });
    }
}
