/*
 * Shows a game's detail tab: a sideways strip of screenshots, the tip, description and update
 * notes each cut to three lines through MoreTextUtil, and a four-column grid of recommended apps.
 * initView builds both lists and their adapters. dataChange is called from outside with a
 * DetailGame; it fills those views and keeps the game for the report button. dataChange does
 * nothing to the views until they are bound, so initView must have run first.
 */
package com.evdanex.qiyou.fragment;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ShareGamePhotoAdapter;
import com.evdanex.qiyou.adapter.UserGameAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.DetailGame;
import com.evdanex.qiyou.ui.ReportActivity;
import com.evdanex.qiyou.util.MoreTextUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.List;

public class GameDetailFragment extends BaseFragment {
    @BindView(R.id.rc_detail)
    RecyclerView rc_detail;

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.game_desc)
    TextView game_desc;
    @BindView(R.id.rc_game1)
    RecyclerView rc_game1;
    @BindView(R.id.rc_up_tip)
    TextView rc_up_tip;
    @BindView(R.id.tv_up_tip)
    TextView tv_up_tip;
    private TextView textView;
    private SpannableString eclipseString;
    private SpannableString notEclipseString;
    private ShareGamePhotoAdapter shareGamePhotoAdapter;
    private UserGameAdapter userGameAdapter;


    /**
     * The last game passed to dataChange; onClick hands it to the report screen, so it is null if
     * the button is tapped before any data arrives.
     */
    private DetailGame data;

    @Override
    protected int getRes() {
        return R.layout.fragment_detailgame_detail;
    }


    @Override
    protected void initView() {
        super.initView();
        rc_detail.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.shareGamePhotoAdapter = new ShareGamePhotoAdapter(getActivity());
        rc_detail.setAdapter(shareGamePhotoAdapter);


        rc_game1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Spacing decoration for the grid, given the same column count of 4 as the layout manager
        // above.
        rc_game1.addItemDecoration(new GridX(getActivity(), 30.0F, 4));
        userGameAdapter = new UserGameAdapter(getActivity());
        rc_game1.setAdapter(userGameAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void dataChange(DetailGame game) {
        this.data = game;
        // tv_up_tip is only set once the views are bound, so a call before that only stores the
        // game and returns.
        if (tv_up_tip == null) {
            return;
        }
        if (game != null && game.getPics() != null && shareGamePhotoAdapter != null) {
            shareGamePhotoAdapter.initData(game.getPics());
        }

        MoreTextUtil.getInstance().getLastIndexForLimit(tip, 3, game.getTip());
        MoreTextUtil.getInstance().getLastIndexForLimit(game_desc, 3, game.getDesc());
        List<String> upTips = game.getUpdate_tip();
        if (upTips == null || upTips.size() == 0) {
            tv_up_tip.setVisibility(View.GONE);
            rc_up_tip.setVisibility(View.GONE);
        } else {
            // Each update note goes on its own line, e.g. ["a","b"] becomes "a\nb\n", before the
            // three-line limit is applied.
            StringBuilder builder = new StringBuilder();
            for (String u : upTips) {
                builder.append(u).append('\n');
            }
            MoreTextUtil.getInstance().getLastIndexForLimit(rc_up_tip, 3, builder.toString());
        }
        // Without recommended apps the grid keeps whatever it showed before.
        if (game.getRec_apps() == null || userGameAdapter == null) {
            return;
        }


        userGameAdapter.initData(game.getRec_apps());

    }

    @OnClick(R.id.feed_back)
    public void onClick() {
        // Reporting needs a signed-in user; otherwise a dialog leading to login is shown instead.
        if (!UserMgr.getInstance().isLogin()) {
            DialogUtil.showGotoLoginActivity(getActivity());
            return;
        }

        //举报
        ReportActivity.startActivityQuick(getActivity(), data, "0");

    }
}
