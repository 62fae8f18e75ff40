/*
 * Lets the user pick one of four cloud drives and then opens CloudUploadInfoActivity with that
 * choice. Every tile and the next button share one click handler: a tile click stores the matching
 * CLOUD value and repaints all tiles so only the chosen one is highlighted. The next button
 * refuses to go on until a tile has been picked. The choice travels as the enum's ordinal, in
 * string form, under the "cloud" extra.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.util.dialog.ToastUtil;

public class ChoseCloudActivity extends BaseCompatActivity {
    @BindView(R.id.ll_baidu)
    public LinearLayout baiduView;
    @BindView(R.id.ll_ali)
    public LinearLayout aliView;
    @BindView(R.id.ll_sky)
    public LinearLayout skyView;
    @BindView(R.id.ll_blue)
    public LinearLayout blueView;

    @BindView(R.id.btn_next)
    public Button nextBtn;

    /**
     * Null until the first tile click; NONE is never assigned here, so null is the only "nothing
     * chosen" state.
     */
    private CLOUD mCheckedCloud;

    /**
     * The ordinal is what gets sent, so order matters: BAIDU 1, BLUE 2, ALI 3, SKY 4, the same
     * codes CloudDetailActivity's disk_type switch maps to those icons. Reordering changes the
     * value sent.
     */
    public static enum CLOUD {
        NONE, BAIDU, BLUE, ALI, SKY
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_chose_cloud;
    }

    @Override
    protected void initView() {

    }


    @OnClick({R.id.ll_baidu, R.id.ll_ali, R.id.ll_blue, R.id.ll_sky, R.id.btn_next})
    public void onClick(View view) {
        // Views are matched by identity against the bound fields, not by id.
        if (nextBtn == view) {
            if (mCheckedCloud == null) {
                ToastUtil.show("请选择要上传的网盘~");
                return;
            }
            Intent intent = new Intent(this, CloudUploadInfoActivity.class);
            // For example ALI has ordinal 3, so the extra is the string "3".
            intent.putExtra("cloud", "" + mCheckedCloud.ordinal());
            startActivity(intent);
            return;
        }
        if (baiduView == view) {
            mCheckedCloud = CLOUD.BAIDU;
        }

        if (aliView == view) {
            mCheckedCloud = CLOUD.ALI;
        }

        if (skyView == view) {
            mCheckedCloud = CLOUD.SKY;
        }

        if (blueView == view) {
            mCheckedCloud = CLOUD.BLUE;
        }

        setBgColor();
    }

    /**
     * Resets all four tiles to white first, then paints only the chosen one, so an earlier
     * highlight never lingers.
     */
    private void setBgColor() {
        baiduView.setBackgroundColor(Color.WHITE);
        aliView.setBackgroundColor(Color.WHITE);
        skyView.setBackgroundColor(Color.WHITE);
        blueView.setBackgroundColor(Color.WHITE);

        if (mCheckedCloud == CLOUD.BAIDU) {
            baiduView.setBackgroundColor(Color.parseColor("#13B270"));
        } else if (mCheckedCloud == CLOUD.ALI) {
            aliView.setBackgroundColor(Color.parseColor("#13B270"));
        } else if (mCheckedCloud == CLOUD.SKY) {
            skyView.setBackgroundColor(Color.parseColor("#13B270"));
        } else if (mCheckedCloud == CLOUD.BLUE) {
            blueView.setBackgroundColor(Color.parseColor("#13B270"));
        }
    }
}
