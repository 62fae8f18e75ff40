/*
 * Lets the user write a recommendation, with a star rating, for a game passed in as a serialized
 * BaseApp. initView reads the game and hooks up the five star boxes. initData fills the header and
 * asks the server for saved drafts to show their count. Tapping desc opens RecyclerActivity; its
 * result replaces the text, resets the rating and switches the target game. Commit needs at least
 * 50 characters before calling userRecApp, and both Back and back_c pass the current text, game,
 * uid and rating to DialogUtil.showExitAndSave.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Events.Finish;
import com.evdanex.qiyou.entity.Events.UpdateRecGame;
import com.evdanex.qiyou.entity.RecGame;
import com.evdanex.qiyou.entity.Recycler;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.RoundImageView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WriteRecommendActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_read_count)
    TextView no_read_count;
    @BindView(R.id.phone_type)
    TextView phone_type;

    @BindView(R.id.commit)
    TextView commit;

    @BindView(R.id.et_input)
    TextView et_input;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.game_head)
    RoundImageView game_head;

    @BindView(R.id.rb0)
    CheckBox rb0;
    @BindView(R.id.rb1)
    CheckBox rb1;
    @BindView(R.id.rb2)
    CheckBox rb2;
    @BindView(R.id.rb3)
    CheckBox rb3;
    @BindView(R.id.rb4)
    CheckBox rb4;
    /**
     * Game being recommended; its id is overwritten when a draft is picked.
     */
    private BaseApp baseData;
    private List<Recycler> recyclerList;
    private Recycler recyclerData;
    /**
     * Rating from 0 up to ll_root's child count, sent as a string on commit.
     */
    private int index;

    /**
     * The cast to Serializable throws ClassCastException if the BaseApp instance does not
     * implement it.
     */
    public static void startActivityQuick(Context activity, BaseApp baseData) {
        Intent intent = new Intent(activity, WriteRecommendActivity.class);
        intent.putExtra("game", (Serializable) baseData);
        activity.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_writerecommend;
    }

    @Override
    protected void initView() {
        title.setText("推荐理由");
        baseData = (BaseApp) getIntent().getSerializableExtra("game");

        rb0.setOnCheckedChangeListener(listener);
        rb1.setOnCheckedChangeListener(listener);
        rb2.setOnCheckedChangeListener(listener);
        rb3.setOnCheckedChangeListener(listener);
        rb4.setOnCheckedChangeListener(listener);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a game extra, nothing is filled in and no draft count is fetched.
        if (baseData == null) return;
        phone_type.setText(PhoneUtil.phone_type);
        ImgLoadUtil.load(game_head, baseData.getIcon());
        game_name.setText(baseData.getName());
        userRecAppCaogao();
    }

    /**
     * Any check change sets index to the tapped box's position plus one, so the fourth box gives
     * 4.
     */
    private final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            for (int i = 0; i < ll_root.getChildCount(); i++) {
                if (buttonView == ll_root.getChildAt(i)) {
                    index = i + 1;
                    checkIndex();
                }
            }
        }
    };

    /**
     * Empties every star, then fills the first index of them; index 0 leaves all of them empty.
     */
    private void checkIndex() {
        LogUtil.e("checkIndex: " + index);
        for (int i = 0; i < ll_root.getChildCount(); i++) {
            ll_root.getChildAt(i).setBackgroundResource(R.mipmap.start);

        }

        for (int i = 0; i < index; i++) {

            ll_root.getChildAt(i).setBackgroundResource(R.mipmap.star_s);
        }

    }

    @OnClick({R.id.back_c, R.id.desc, R.id.commit, R.id.tv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                commitRec();
                break;
            case R.id.desc:
                // Request code 1 is the one onActivityResult handles.
                startActivityForResult(new Intent(this, RecyclerActivity.class), 1);
                break;
            case R.id.back_c:
                checkInput();
                String uid = UserMgr.getInstance().getUid();
                DialogUtil.showExitAndSave(this, rec_reason, baseData, uid, index);
                break;
            case R.id.tv_agree:
                AgreeActivity.startActivityQuick(this, "6");
                break;

        }
    }

    /**
     * Snapshot of the input text, refreshed by checkInput before each use.
     */
    private String rec_reason;

    private void commitRec() {
        checkInput();

        // Length counts UTF-16 chars, so text of exactly 50 passes.
        if (rec_reason.length() < 50) {
            ToastUtil.show("推荐理由需要大于50字");
            return;
        }
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().userRecApp(uid, null, baseData.getId()
                , PhoneUtil.phone_type, rec_reason, String.valueOf(index), "1", new ResultCallback<RecGame>() {
                    @Override
                    public void onSuccess(ResultEntity<RecGame> result) {
                        // On success, a recommendation refresh event and a Finish event naming
                        // SearchGameActivity are posted before this screen finishes.
                        EventBus.getDefault().post(new UpdateRecGame());
                        EventBus.getDefault().post(new Finish(SearchGameActivity.class));
                        finish();

                    }
                });
    }

    private void checkInput() {
        rec_reason = et_input.getText().toString();

    }

    private void userRecAppCaogao() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().userRecAppCaogao(uid, "1", "9999", new ResultCallback<List<Recycler>>() {
            @Override
            public void onSuccess(ResultEntity<List<Recycler>> result) {
                recyclerList = result.getData();

                // An empty draft list hides the badge; otherwise the badge shows the count.
                if (recyclerList.size() == 0) {
                    no_read_count.setVisibility(View.GONE);
                } else {
                    no_read_count.setText(String.valueOf(recyclerList.size()));
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String reason;
        if (requestCode == 1) {
            recyclerData = (Recycler) data.getSerializableExtra("game");
            reason = data.getStringExtra("reason");
            et_input.setText(reason);
            // Picking a draft clears the rating to 0 and points baseData at the draft's app, so
            // the next commit goes to that app.
            index = 0;
            checkIndex();
            baseData.setId(recyclerData.getApp_id());
            game_name.setText(recyclerData.getName());

            ImgLoadUtil.load(game_head, recyclerData.getIcon());
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish the screen by itself; the text is captured
        // and handed to the save dialog instead.
        checkInput();
        String userId = UserMgr.getInstance().getUid();
        DialogUtil.showExitAndSave(this, rec_reason, baseData, userId, index);
    }




}
