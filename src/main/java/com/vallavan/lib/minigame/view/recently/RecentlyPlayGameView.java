/*
 * Shows the user's recently played games as a horizontal list and launches a game when one is
 * picked. The constructor inflates the layout, sets up the list and loads the games right away.
 * While the view is attached it listens on the default EventBus, and a RecentedRefreshEvent
 * reloads the list on the main thread. A non-empty list gets a null entry at position 0, which the
 * adapter turns into its header row. Item clicks come back through the IGameSwitchListener
 * callbacks, and startLetoGame picks a detail page or a launch path from the game's type and
 * classify values.
 */
package com.vallavan.lib.minigame.view.recently;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallavan.lib.leto.Leto;
import com.vallavan.lib.minigame.ChallengeTaskDetailActivity;
import com.vallavan.lib.minigame.GameTaskDetailActivity;
import com.vallavan.lib.minigame.IGameSwitchListener;
import com.vallavan.lib.minigame.LadderGameDetailActivity;
import com.vallavan.lib.minigame.R;
import com.vallavan.lib.minigame.bean.GameCenterData_Game;
import com.vallavan.lib.minigame.util.MGCUtil;
import com.leto.game.base.view.recycleview.ScrollRecyclerView;
import com.galrenex.leto.game.base.LetoComponent;
import com.galrenex.leto.game.base.LetoScene;
import com.galrenex.leto.game.base.bean.GameExtendInfo;
import com.galrenex.leto.game.base.bean.GameModel;
import com.galrenex.leto.game.base.dot.ThirdDotManager;
import com.galrenex.leto.game.base.event.RecentedRefreshEvent;
import com.galrenex.leto.game.base.listener.IJumpListener;
import com.galrenex.leto.game.base.listener.JumpError;
import com.galrenex.leto.game.base.login.LoginManager;
import com.galrenex.leto.game.base.statistic.GameStatisticManager;
import com.galrenex.leto.game.base.trace.LetoTrace;
import com.galrenex.leto.game.base.utils.GameUtil;
import com.galrenex.leto.game.base.utils.MainHandler;
import com.galrenex.leto.game.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentlyPlayGameView extends FrameLayout implements IGameSwitchListener {

    private final static String TAG = RecentlyPlayGameView.class.getSimpleName();

    /**
     * Container for the whole section; it is hidden when the load finds no games or throws.
     */
    private View _recentlyPane;
    private ScrollRecyclerView _recentlyView;
    /**
     * Shared list handed to the adapter; when it is filled, its first element is always the null
     * header placeholder.
     */
    public List<GameCenterData_Game> _gameList;
    /**
     * Created lazily on the first non-empty load, so it stays null until then.
     */
    public RecentlyViewAdapter _adapter;

    public RecentlyPlayGameView(Context context) {
        super(context);
        initUI(context);
    }

    /**
     * Reads the saved game list for the current user id and converts it to GameCenterData_Game
     * entries. It then rebuilds _gameList and pushes it into the adapter. For example, 3 games
     * become [null, g1, g2, g3], so the adapter shows 4 rows with the header at position 0.
     */
    private void loadRecentPlayedGames() {
        LetoTrace.d(TAG, "loadRecentPlayedGames");
        try {
            String userId = LoginManager.getUserId(getContext());
            List<GameModel> games = GameUtil.loadGameList(getContext(), userId,1);

            List<GameCenterData_Game> dataGames = MGCUtil.toNewList(games);
            LetoTrace.d(TAG, "recently game size = " + dataGames.size());
            // The existing list instance is cleared and reused rather than replaced.
            if(_gameList != null) {
                _gameList.clear();
            }else{
                _gameList = new ArrayList<>();
            }
            if(dataGames.size() > 0) {
                _recentlyPane.setVisibility(View.VISIBLE);
                // The null entry maps to view type 0 in the adapter, which creates the header
                // holder for it.
                _gameList.add(null);
                _gameList.addAll(dataGames);
                // The first load creates the adapter and attaches it. The constructor already
                // copies the list, and updateData then copies it a second time.
                if(_adapter == null) {
                    _adapter = new RecentlyViewAdapter(getContext(), _gameList, this);
                    _recentlyView.setAdapter(_adapter);
                    _adapter.updateData(_gameList);
                    _adapter.notifyDataSetChanged();
                }else{
                    _adapter.updateData(_gameList);
                    _adapter.notifyDataSetChanged();
                }
            } else {
                // The adapter is not updated here, so it keeps its own copy of the previous data;
                // only the pane is hidden.
                _recentlyPane.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            _recentlyPane.setVisibility(View.GONE);
        }
    }

    /**
     * The layout must be inflated before the lookups, and the horizontal layout manager is set
     * before loading so the adapter attaches to a configured list.
     */
    public void initUI(Context context) {
        inflate(context, R.layout.leto_gamecenter_recently_game, this);
        _recentlyPane = findViewById(R.id.leto_recently_pane);
        _recentlyView = (ScrollRecyclerView) findViewById(R.id.leto_recently_list);
        _recentlyView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        loadRecentPlayedGames();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 注册eventBus
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops refresh events from reaching a view that is off screen.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Launches the game with its id as a string and the converted GameModel in the GAMECENTER
     * scene. Launch and download callbacks are only logged, and an error shows its message as a
     * toast.
     */
    @Override
    public void onJump(GameCenterData_Game item, GameExtendInfo info) {
        Leto.jumpGameWithGameInfo(getContext(), "", String.valueOf(item.getId()),
                MGCUtil.toGameModel(item), LetoScene.GAMECENTER, info, new IJumpListener() {

                    @Override
                    public void onLaunched() {
                        LetoTrace.d(TAG, "start complete");
                    }

                    @Override
                    public void onDownloaded(String appid) {
                        LetoTrace.d(TAG, "download complete");
                    }

                    @Override
                    public void onError(JumpError error, String msg) {
                        ToastUtil.s(getContext(), msg);
                    }
                });
    }

    @Override
    public void onJump(String appId, String gameName, int gameVersion, String imageUrl, String launchParam, String type, int status, String screenOrientation, int isOpenShare, int needLimit, String extensions, String gameLandscapeUrl, String gamePortraitUrl, String gameIntro, int categoryId, String loopAreaName) {

    }

    /**
     * BACKGROUND mode delivers this event off the main thread, but loadRecentPlayedGames changes
     * views, so the reload is posted to the main handler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRestart(RecentedRefreshEvent event) {
        LetoTrace.d(TAG, "receive refresh event");
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                loadRecentPlayedGames();
            }
        });
    }

    /**
     * Game types 1, 2 and 4 open their detail activities and skip the click report at the end.
     * Every other type is launched directly, and on that path extendInfo must be non-null because
     * its fields are read.
     */
    public void startLetoGame(GameCenterData_Game item, GameExtendInfo extendInfo) {
        int gameType = item.getGame_type();
        switch (gameType) {
            case 1:
                GameTaskDetailActivity.start(getContext(), item);
                break;
            case 2:
                ChallengeTaskDetailActivity.start(getContext(), item);
                break;
            case 4:
                LadderGameDetailActivity.start(getContext(), item, null);
                break;
            default:
                GameModel gameModel = MGCUtil.toGameModel(item);
                // Classify 50 games go through the APK path. If LetoComponent does not support APK
                // games, a toast is shown and the method returns before any statistics are sent.
                if (item.getClassify() == 50) {
                    if (!LetoComponent.supportApkGame()) {
                        LetoTrace.d(TAG, "launcher cancel: is not support  game type 50");
                        ToastUtil.s(getContext(), "暂不支持运行该游戏");
                        return;
                    }
                    // A CPL game with a non-empty yw_task_id is opened in the sandbox, which needs
                    // sandbox CPL support. Any other classify 50 game is started as an APK.
                    if (gameModel.isCpl() && !TextUtils.isEmpty(item.getYw_task_id())) {
                        if (!LetoComponent.supportSandBoxCplGame()) {
                            LetoTrace.d(TAG, "launcher cancel: is not support cpl");
                            ToastUtil.s(getContext(), "暂不支持运行该游戏");
                            return;
                        }
                        LetoComponent.openSandBoxCplGame(getContext(), gameModel);
                    } else {
                        LetoComponent.startApkApp(getContext(), gameModel);
                    }

                    // The click log with the current time in milliseconds is sent only on the APK
                    // path.
                    GameStatisticManager.statisticClickGameLog(getContext(), String.valueOf(item.getId()), LetoScene.GAMECENTER, String.valueOf(System.currentTimeMillis()), "", extendInfo.getCompact(), extendInfo.getPosition(), extendInfo.getCompact_id(), extendInfo.getGc_id(), extendInfo.getGc_source());
                } else {
                    // No jump listener is passed here, so this path gets no launch or error
                    // callback.
                    Leto.jumpGameWithGameInfo(getContext(), "", String.valueOf(item.getId()),
                            gameModel, LetoScene.GAMECENTER, extendInfo, null);
                }
                // Reached by every direct launch that was not cancelled by an early return above.
                ThirdDotManager.sendGameCenterClick(getContext(), extendInfo.getCompact_id(), extendInfo.getCompact(), item.getGameId());
                break;
        }
    }
}
