/*
 * Shows the logged-in user's points, redeems a card code for points, and renders page content "10"
 * as HTML in a WebView. setGrade fetches the point total from initData and again on every
 * onResume, so the number refreshes when the fragment comes back into view. initData also starts
 * the page content request, whose result is loaded into content.
 */
package com.evdanex.qiyou.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.UserIntegral;
import com.evdanex.qiyou.entity.XieYi;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

public class CardAddGradeFragment extends BaseFragment {
    @BindView(R.id.et)
    EditText et;

    @BindView(R.id.tv_action)
    TextView btn;

    @BindView(R.id.tv_num)
    TextView numView;

    @BindView(R.id.content)
    WebView content;

    @Override
    protected int getRes() {
        return R.layout.fragment_card_grade_add;
    }

    @OnClick(R.id.tv_action)
    public void onClick(View view) {
        // The raw text is checked for emptiness but the trimmed text is sent, so an entry of only
        // spaces passes here and is sent as an empty string.
        if (TextUtils.isEmpty(et.getText().toString())) {
            ToastUtil.show("卡密不能为空");
            return;
        }
        // Without a login the click does nothing after the emptiness check.
        if (UserMgr.getInstance().isLogin()) {
            String uid = UserMgr.getInstance().getUid();
            HttpUtil.getInstance().addUserIntegral(uid, et.getText().toString().trim(), new ResultCallback<UserIntegral>() {
                @Override
                public void onSuccess(ResultEntity<UserIntegral> result) {
                    // The toast shows the points the response reports for this code.
                    ToastUtil.show("卡密充值成功,增加" + result.getData().getIntegral() + "积分~");
                }

                @Override
                protected void onFailure(String msg, int code) {
                    ToastUtil.show(msg);
                    super.onFailure(msg, code);
                }
            });
        }
    }


    private void setGrade() {
        // No request is made when not logged in, so numView keeps its previous text.
        if (UserMgr.getInstance().isLogin()) {
            String uid = UserMgr.getInstance().getUid();
            HttpUtil.getInstance().getUserIntegral(uid, new ResultCallback<UserIntegral>() {
                @Override
                public void onSuccess(ResultEntity<UserIntegral> result) {
                    numView.setText(result.getData().getIntegral());
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setGrade();
    }

    @Override
    protected void initData() {
        super.initData();
        setGrade();
        loadAgreement();
    }

    private void loadAgreement() {
        HttpUtil.getInstance().pageContent("10", new ResultCallback<XieYi>() {
            @Override
            public void onSuccess(ResultEntity<XieYi> result) {
                // A null base URL is used; the returned string is rendered as HTML with UTF-8
                // encoding.
                content.loadDataWithBaseURL(null, result.getData().getContent(), "text/html", "utf-8", null);
            }
        });
    }
}
