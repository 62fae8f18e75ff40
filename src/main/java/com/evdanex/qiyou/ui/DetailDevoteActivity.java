/*
 * Shows one medal and lets a logged-in user exchange contribution for it. initView fills the page
 * straight from the Medal passed in the intent. Every onResume then calls getMedalInfo, which
 * overwrites the name and description and sets the button to unavailable, already exchanged, or an
 * active exchange button. A failed lookup turns the button into a login prompt whose callback
 * repeats the lookup. convertMedal needs detailMedal, which exists only after a successful lookup
 * has set up the button.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.MedalDetail;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.LoginUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.RoundImageView;

/**
 * 奖章详情
 */
public class DetailDevoteActivity extends BaseCompatActivity {

    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.devote_name)
    TextView devote_name;
    @BindView(R.id.devote_desc)
    TextView devote_desc;
    @BindView(R.id.devote_integral)
    TextView devote_integral;
    @BindView(R.id.devote_head)
    RoundImageView devote_head;
    private Medal medal;
    private MedalDetail detailMedal;

    /**
     * The Medal travels as a Serializable under "medal", the key initView reads.
     */
    public static void startActivityQuick(Context context, Medal medal) {
        Intent intent = new Intent(context, DetailDevoteActivity.class);
        intent.putExtra("medal",medal);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_dataildevote;
    }

    @Override
    protected void initView() {
        // The button starts selected; each branch below that disables it also clears this state.
        btn_commit.setSelected(true);
        // If the extra is absent, medal is null and the next line throws.
        medal = (Medal) getIntent().getSerializableExtra("medal");
        ImgLoadUtil.load(devote_head, medal.getPic());
        devote_name.setText(medal.getName());
        devote_desc.setText(medal.getDesc());
        // Example: a contribution of 50 shows 消耗贡献：50. The lookup replaces this with the server
        // value, unless exchange is off, in which case the line is hidden.
        devote_integral.setText("消耗贡献：" + medal.getContribution());

    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void getMedalInfo() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getMedalInfo(uid, medal.getId(), new ResultCallback<MedalDetail>() {
            @Override
            public void onSuccess(ResultEntity<MedalDetail> resultEntity) {
                detailMedal = resultEntity.getData();
                devote_name.setText(detailMedal.getName());
                devote_desc.setText(detailMedal.getDesc());
                String is_convert = detailMedal.getIs_convert();
                // An is_convert of "0" means the medal cannot be exchanged at all, so the cost
                // line is hidden and the button disabled. Any other value goes on to the is_get
                // check.
                if ("0".equals(is_convert)) {
                    devote_integral.setVisibility(View.GONE);
                    btn_commit.setText("不可兑换");
                    btn_commit.setSelected(false);
                    btn_commit.setClickable(false);
                } else {
                    devote_integral.setText("消耗贡献：" + detailMedal.getContribution());
                    if ("1".equals(detailMedal.getIs_get())) {//1是已领取 不可点击
                        btn_commit.setText("已兑换");
                        btn_commit.setSelected(false);
                        btn_commit.setClickable(false);
                    } else {
                        btn_commit.setText("兑换");
                        // Login is checked again at click time, because the login state may have
                        // changed since the lookup.
                        btn_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (UserMgr.getInstance().isLogin()) {
                                    convertMedal();
                                } else {
                                    DialogUtil.showGotoLoginActivity(getActivity());
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // Any failure, whatever its code, turns the button into a login action. The
                // callback passed to toLogin runs getMedalInfo again to refresh the page.
                btn_commit.setText("去登陆");
                btn_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginUtil.getInstance(DetailDevoteActivity.this).toLogin(() ->
                                getMedalInfo()
                        );
                    }
                });
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the state is reloaded after the user comes back
        // from logging in or from elsewhere.
        getMedalInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes LoginUtil's loading dialog so it does not stay up while the activity is not in
        // front.
        LoginUtil.getInstance(this).dismissLoadingDialog();
    }

    private void convertMedal() {
        String uid = UserMgr.getInstance().getUid();
        // Uses the id from the looked-up detail. The click listener that leads here is set only
        // after detailMedal has been assigned.
        HttpUtil.getInstance().convertMedal(uid, detailMedal.getId(), new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> resultEntity) {
                // Marks the button as exchanged locally without a new lookup; the next onResume
                // reloads its state from the server.
                ToastUtil.show("兑换成功，正在审核");
                btn_commit.setSelected(false);
                btn_commit.setClickable(false);
                btn_commit.setText("已兑换");

            }
        });
    }
}
