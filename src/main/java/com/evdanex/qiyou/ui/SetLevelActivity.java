/*
 * Shows a page whose HTML body is fetched from the server through HttpUtil.pageContent and
 * rendered in a WebView under a fixed title. initView only sets the title, and initData starts the
 * request. The WebView is filled when the success callback runs.
 */
package com.evdanex.qiyou.ui;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.XieYi;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

public class SetLevelActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    WebView content;

    @Override
    protected int getRes() {
        return R.layout.activity_setlevel;
    }

    @Override
    protected void initView() {
        title.setText("等级");
    }

    @Override
    protected void initData() {
        super.initData();
        HttpUtil.getInstance().pageContent("7", new ResultCallback<XieYi>() {
            @Override
            public void onSuccess(ResultEntity<XieYi> result) {
                // The HTML string is loaded with no base URL and declared as UTF-8, so its
                // characters display as sent.
                content.getSettings().setDefaultTextEncodingName("utf-8");
                content.loadDataWithBaseURL(null, result.getData().getContent(), "text/html", "utf-8", null);
            }
        });
    }
}
