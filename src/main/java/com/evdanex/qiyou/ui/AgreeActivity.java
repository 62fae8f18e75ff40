/*
 * Shows an agreement or help page chosen by a string type code passed in the launching intent.
 * initView reads the code and sets a matching title. initData then asks the server for the page of
 * that same type and renders the returned HTML in a WebView.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.XieYi;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

public class AgreeActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    WebView content;

    /**
     * Callers pass the code as a string from "0" to "8". Any other value leaves the title
     * unchanged but is still sent to the server as the page type.
     */
    public static void startActivityQuick(Context context, String type) {
        Intent intent = new Intent(context, AgreeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private String type;

    @Override
    protected int getRes() {
        return R.layout.activity_agree;
    }

    @Override
    protected void initView() {
        // initData sends this same field as the page type, so it has to be read before the request
        // is made.
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "0":
                title.setText("服务条款");
                break;
            case "1":
                title.setText("隐私协议");
                break;
            case "2":
                title.setText("分享协议");
                break;
            case "3":
                title.setText("达人堂说明");
                break;
            case "4":
                title.setText("邀请须知");
                break;
            case "5":
                title.setText("评价须知");
                break;
            case "6":
                title.setText("推荐须知");
                break;
            case "7":
                title.setText("经验等级说明");
                break;
            case "8":
                title.setText("客服QQ");
                break;

        }
    }

    @Override
    protected void initData() {
        super.initData();
        HttpUtil.getInstance().pageContent(type, new ResultCallback<XieYi>() {
            @Override
            public void onSuccess(ResultEntity<XieYi> entity) {
                // With a null base URL and a null history URL, the HTML string is loaded as given,
                // so relative links in the content have no base to resolve against.
                content.loadDataWithBaseURL(null, entity.getData().getContent(), "text/html", "utf-8",
                        null);
            }
        });
    }
}
