/*
 * Shows one special: a header image, a shortened HTML description and a list of its games, plus a
 * button that opens the comment screen for logged-in users. initView first fills the header from
 * the Special passed in the intent, so something shows before any network reply. initData then
 * fetches the full details by the special's id, overwrites the image and description, and loads
 * the returned apps into the adapter.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.SpecialGameAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.DetailSpecial;
import com.evdanex.qiyou.entity.Special;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.MoreTextUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.widget.AppComNesdScroll;
import com.evdanex.qiyou.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailSpecialActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.special_head)
    RoundImageView special_head;
    @BindView(R.id.special_introduction)
    TextView special_introduction;
    @BindView(R.id.rc_game)
    RecyclerView rc_game;
    @BindView(R.id.sc_root)
    AppComNesdScroll sc_root;
    private DetailSpecial data;
    private Special special;
    private SpecialGameAdapter specialGameAdapter;

    /**
     * The Special travels as a serializable extra. initView casts it back and dereferences it
     * straight away, so callers must pass a non-null value.
     */
    public static void startActivityQuick(Context context, Special special) {
        Intent intent = new Intent(context, DetailSpecialActivity.class);
        intent.putExtra("special", special);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        special = (Special) getIntent().getSerializableExtra("special");
        title.setText(special.getName());
        // The image from the intent is loaded only when its path is non-empty.
        if (!android.text.TextUtils.isEmpty(special.getPic())) {
            ImgLoadUtil.load(special_head, special.getPic());
        }
        if (!TextUtils.isEmpty(special.getDesc())) {
            // Html.fromHtml turns the description into styled text. Its plain string, or an empty
            // string if the result is null, is handed to MoreTextUtil with the limit 4.
            Spanned spanned = Html.fromHtml(special.getDesc());
            MoreTextUtil.getInstance().getLastIndexForLimit(special_introduction, 4, spanned == null ? "" : spanned.toString());
        }
        rc_game.setLayoutManager(new LinearLayoutManager(this));
        specialGameAdapter = new SpecialGameAdapter(this);
        rc_game.setAdapter(specialGameAdapter);
        // This runs after the current layout pass, when sc_root has a measured height; read
        // earlier, the height would still be 0. The game list is then given that fixed height and
        // laid out again.
        rc_game.post(() -> {
            rc_game.getLayoutParams().height = sc_root.getHeight();
            rc_game.requestLayout();
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_detailresspecial;
    }

    @Override
    protected void initData() {
        super.initData();
        HttpUtil.getInstance().getTopicInfo(special.getId(), new ResultCallback<DetailSpecial>() {
            @Override
            public void onSuccess(ResultEntity<DetailSpecial> data) {
                DetailSpecialActivity.this.data = data.getData();
                // The server's picture replaces the one from the intent and is loaded without the
                // empty check that initView uses.
                ImgLoadUtil.load(special_head, DetailSpecialActivity.this.data.getPic());
                if (!TextUtils.isEmpty(DetailSpecialActivity.this.data.getDesc())) {
                    Spanned spanned = Html.fromHtml(DetailSpecialActivity.this.data.getDesc());
                    MoreTextUtil.getInstance().getLastIndexForLimit(special_introduction, 4, spanned == null ? "" : spanned.toString());
                }
                String app_ids = DetailSpecialActivity.this.data.getApp_ids();
                getAppFromId(app_ids);
                List<BaseApp> apps = DetailSpecialActivity.this.data.getApps();
                // The adapter gets the app list contained in the detail response.
                specialGameAdapter.initData(apps);
            }
        });
    }

    /**
     * Splits a comma-separated id string into a mutable list, so "3,7" gives ["3", "7"] and an
     * empty string gives a one-element list holding "". A null argument throws.
     */
    private List<String> getAppFromId(String app_ids) {
        String[] split = app_ids.split(",");
        return new ArrayList<>(Arrays.asList(split));
    }


    @OnClick(R.id.btn_talk)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_talk:
                // A logged-out user gets the login prompt instead, and the comment screen is not
                // opened.
                if (!UserMgr.getInstance().isLogin()) {
                    DialogUtil.showGotoLoginActivity(this);
                    return;
                }
                CommentSpecialActivity.startActivityQuick(getActivity(), special);
                break;
        }

    }
}
