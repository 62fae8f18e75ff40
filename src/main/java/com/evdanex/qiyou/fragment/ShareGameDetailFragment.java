/*
 * Shows a game's detail page: a horizontal photo album, up to three reward users, a four-column
 * grid of related games, the introduction text and a feedback button. initView creates the three
 * lists and their adapters. dataChange then fills them from one DetailGame, and each section shows
 * either its list or its no-data label depending on whether that list is empty. The last
 * DetailGame is kept so the feedback click can pass it to ReportActivity.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.RewardUserAdapter;
import com.evdanex.qiyou.adapter.ShareGamePhotoAdapter;
import com.evdanex.qiyou.adapter.UserGameAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.DetailGame;
import com.evdanex.qiyou.entity.RecApp;
import com.evdanex.qiyou.entity.RewardUser;
import com.evdanex.qiyou.ui.ReportActivity;
import com.evdanex.qiyou.util.MoreTextUtil;

import java.util.List;

public class ShareGameDetailFragment extends BaseFragment {
    @BindView(R.id.rc_game)
    RecyclerView rc_game_album;

    @BindView(R.id.rc_rewards_user)
    RecyclerView rc_rewards_user;

    @BindView(R.id.rc_other_game)
    RecyclerView rc_other_game;

    @BindView(R.id.game_introduction)
    TextView game_introduction;

    @BindView(R.id.no_data_reward)
    TextView no_data_reward;
    @BindView(R.id.no_data_other_game)
    TextView no_data_other_game;
    @BindView(R.id.no_data_album)
    TextView no_data_album;

    /**
     * Adapter for the related-games grid; it is filled from the game's rec_apps.
     */
    private UserGameAdapter otherGameAdapter;
    private DetailGame data;
    private ShareGamePhotoAdapter gameAlbumAdapter;
    private RewardUserAdapter rewardUserAdapter;

    @Override
    protected int getRes() {
        return R.layout.fragment_detailresgame_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        rc_game_album.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        gameAlbumAdapter = new ShareGamePhotoAdapter(getActivity(), true);
        rc_game_album.setAdapter(gameAlbumAdapter);

        // The third argument, true, reverses the layout, so items are placed starting from the
        // bottom.
        rc_rewards_user.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true));
        rewardUserAdapter = new RewardUserAdapter(getActivity());
        rc_rewards_user.setAdapter(rewardUserAdapter);

        rc_other_game.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The decoration receives 4, the same column count as the grid's span count.
        rc_other_game.addItemDecoration(new GridX(getActivity(), 12, 4));
        otherGameAdapter = new UserGameAdapter(getActivity());
        rc_other_game.setAdapter(otherGameAdapter);

    }

    /**
     * Each section checks its own views for null, so a call made before binding only stores data.
     * The list getters must return non-null lists, because size() is called on each of them.
     */
    public void dataChange(DetailGame data) {
        this.data = data;
        List<RecApp> rec_apps = data.getRec_apps();

        if (no_data_other_game != null && rc_other_game != null) {
            // With an empty list the label replaces the grid, and the adapter keeps its previous
            // rows.
            if (rec_apps.size() == 0) {
                no_data_other_game.setVisibility(View.VISIBLE);
                rc_other_game.setVisibility(View.GONE);
            } else {
                no_data_other_game.setVisibility(View.GONE);
                rc_other_game.setVisibility(View.VISIBLE);
                otherGameAdapter.initData(rec_apps);
            }
        }

        if (rc_game_album != null && no_data_album != null) {
            List<String> pics = data.getPics();
            // Photos are URL strings; an empty list hides the horizontal album.
            if (pics.size() == 0) {
                rc_game_album.setVisibility(View.GONE);
                no_data_album.setVisibility(View.VISIBLE);
            } else {
                no_data_album.setVisibility(View.GONE);
                rc_game_album.setVisibility(View.VISIBLE);
                gameAlbumAdapter.initData(pics);
            }
        }

        if (rc_rewards_user != null && no_data_reward != null) {
            // The introduction is set inside the rewards block, so it only updates when the reward
            // views are bound.
            String introduction = data.getIntroduction();
            // Passes the introduction text with a limit of 3 to MoreTextUtil, which writes it into
            // game_introduction.
            MoreTextUtil.getInstance().getLastIndexForLimit(game_introduction, 3, introduction);

            List<RewardUser> rewards = data.getRewards();
            if (rewards.size() == 0) {
                rc_rewards_user.setVisibility(View.GONE);
                no_data_reward.setVisibility(View.VISIBLE);
            } else {
                rc_rewards_user.setVisibility(View.VISIBLE);
                no_data_reward.setVisibility(View.GONE);
                // For example, 5 rewards show only the first 3. subList returns a view over the
                // original list.
                if (rewards.size() > 3) {
                    rewardUserAdapter.initData(rewards.subList(0, 3));
                } else {
                    rewardUserAdapter.initData(rewards);
                }
            }
        }
    }

    @OnClick(R.id.feed_back)
    public void onClick() {
        // Sends the DetailGame from the latest dataChange; before any call it is null.
        ReportActivity.startActivityQuick(getActivity(), data, "0");
    }
}
