/*
 * Shows the invitation screen: after the title is set, it fetches the logged-in user's invite
 * data. It then renders a QR code for an invite link built from the invite code, along with
 * today's count, the total count and the total integral. Logged-out users send no request, so
 * those views keep their layout contents. Clicks on the comment and copy views reach onClick
 * through the binding class.
 */
package com.evdanex.qiyou.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pass.util.UIUtil;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Invited;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.QRCodeUtil;
import com.evdanex.qiyou.util.UserMgr;

public class InviteActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.today_count)
    TextView today_count;
    @BindView(R.id.sum_count)
    TextView sum_count;
    @BindView(R.id.sum_integral)
    TextView sum_integral;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.app_code)
    ImageView app_code;


    @Override
    protected void initView() {
        title.setText("分享邀请");
    }

    @Override
    protected void initData() {
        super.initData();
        getInviteInfo();
    }

    private void getInviteInfo() {

        if (UserMgr.getInstance().isLogin()) {
            String uid = UserMgr.getInstance().getUid();

            HttpUtil.getInstance().getInviteInfo(uid, new ResultCallback<Invited>() {
                @Override
                public void onSuccess(ResultEntity<Invited> result) {
                    // The QR side is 87dp converted to pixels so it scales with screen density,
                    // e.g. about 261 px at density 3.
                    int size = UIUtil.dp2px(InviteActivity.this, 87f);
                    // The invite code from the response is appended as a query parameter to the
                    // link encoded in the square bitmap, drawn black on white.
                    Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap("https://invite.example/link?invite_code=" + result.getData().getInvite_code(), size, size, "UTF-8",
                            "H", "1", Color.BLACK, Color.WHITE);
                    app_code.setImageBitmap(qrCodeBitmap);
                    today_count.setText(result.getData().getToday_count());
                    sum_count.setText(result.getData().getSum_count());
                    sum_integral.setText(String.valueOf(result.getData().getSum_integral()));

                }
            });
        }
    }

    @Override
    protected int getRes() {
        return R.layout.activity_invite;
    }


    @OnClick({R.id.tv_comment, R.id.copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                break;
        }
    }

}
