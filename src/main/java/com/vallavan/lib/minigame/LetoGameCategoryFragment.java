/*
 * Shows a vertical list of game-center categories beside a pager that holds one game-list fragment
 * per category, and launches games the user picks. The GameCenterData comes from the fragment
 * arguments or, if absent, from a network request. populateCategories then fills the category
 * names and page fragments, attaches both adapters and moves the pager to currentIndex.
 * currentIndex is shared by the tab clicks, the pager callback and the tab holders, and it decides
 * which tab is drawn as selected and how its neighbours' backgrounds look. The IGameSwitchListener
 * callbacks turn a chosen game into a GameModel and start it through Leto or LetoComponent.
 */
package com.vallavan.lib.minigame;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.vallavan.lib.leto.Leto;
import com.vallavan.lib.minigame.bean.GameCenterData;
import com.vallavan.lib.minigame.bean.GameCenterData_Category;
import com.vallavan.lib.minigame.bean.GameCenterData_Game;
import com.vallavan.lib.minigame.bean.GameCenterRequestBean;
import com.vallavan.lib.minigame.bean.GameCenterResultBean;
import com.vallavan.lib.minigame.util.MGCUtil;
import com.vallavan.lib.minigame.view.CustomViewPager;
import com.vallavan.lib.minigame.view.holder.CommonViewHolder;
import com.galrenex.leto.game.base.LetoComponent;
import com.galrenex.leto.game.base.LetoScene;
import com.galrenex.leto.game.base.bean.GameExtendInfo;
import com.galrenex.leto.game.base.bean.GameModel;
import com.galrenex.leto.game.base.dot.ThirdDotManager;
import com.galrenex.leto.game.base.http.HttpCallbackDecode;
import com.galrenex.leto.game.base.http.HttpParamsBuild;
import com.galrenex.leto.game.base.http.SdkApi;
import com.galrenex.leto.game.base.listener.IJumpListener;
import com.galrenex.leto.game.base.listener.JumpError;
import com.galrenex.leto.game.base.main.BaseFragment;
import com.galrenex.leto.game.base.statistic.GameStatisticManager;
import com.galrenex.leto.game.base.trace.LetoTrace;
import com.galrenex.leto.game.base.utils.BaseAppUtil;
import com.galrenex.leto.game.base.utils.ColorUtil;
import com.galrenex.leto.game.base.utils.JsonUtil;
import com.galrenex.leto.game.base.utils.MResource;
import com.galrenex.leto.game.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LetoGameCategoryFragment extends BaseFragment implements ViewPager.OnPageChangeListener, IGameSwitchListener {

    public static final String TAG = LetoGameCategoryFragment.class.getSimpleName();
    public View rootView;
    public CustomViewPager viewPager;
    public RecyclerView recyclerView;
    /**
     * Default orientation, but onCreateView overwrites it from the arguments, and a missing
     * "app_orientation" key reads as null.
     */
    public String appOrientation = "portrait";
    public GameCenterData gameCenterData;
    public String srcAppId;
    public String srcAppPath;
    /**
     * Filled by populateCategories in the same order as fragments and the category list, so one
     * index selects the tab name, the page fragment and the category.
     */
    public List<String> categoryNames;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the selected category, set from "init_cat_index" and then by tab clicks or page
     * swipes; the tab adapter compares against it when drawing each row.
     */
    public int currentIndex = 0;


    /**
     * Only "model" and "init_cat_index" are stored here; a null model leaves the key out, so
     * onCreateView finds null and fetches the data from the server instead.
     */
    public static LetoGameCategoryFragment getInstance(GameCenterData model, int initCatIndex) {
        LetoGameCategoryFragment categoryFragment = new LetoGameCategoryFragment();
        Bundle bundle = new Bundle();
        if (model != null)
            bundle.putSerializable("model", model);
        bundle.putInt("init_cat_index", initCatIndex);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.leto_game_category_fragment, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The orientation and source app keys are not put by getInstance, so they are only set
            // when another caller adds them to the arguments.
            appOrientation = bundle.getString("app_orientation");
            srcAppId = bundle.getString("src_app_id");
            srcAppPath = bundle.getString("src_app_path");
            gameCenterData = (GameCenterData) bundle.getSerializable("model");
            currentIndex = bundle.getInt("init_cat_index");
        }
        recyclerView = rootView.findViewById(MResource.getIdByName(getActivity(), "R.id.leto_category_list"));
        viewPager = rootView.findViewById(MResource.getIdByName(getActivity(), "R.id.leto_viewPager"));
        categoryNames = new ArrayList<>();

        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
        viewPager.setScrollMode(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both branches end in populateCategories: directly when the data came with the arguments,
        // or after the request succeeds.
        if (gameCenterData == null)
            loadGameCenterData();
        else {
            populateCategories();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragments != null)
            fragments.clear();
        fragments = null;
    }

    @Override
    public void onJump(String gameId, String gamePackageUrl, int isCollect, String apkUrl, String apkPackageName,
                       String name, int isCps, String splash_pic, int isKPAD, int isMore, String logoUrl,
                       String shareUrl, String shareMsg, String videoUri, int classify,String deviceOrientation) {
        GameModel gameModel = new GameModel();
        // gameId must be a decimal integer string, because Integer.parseInt throws on anything
        // else before the game is started.
        gameModel.setId(Integer.parseInt(gameId));
        gameModel.setIs_collect(isCollect);
        gameModel.setPackageurl(gamePackageUrl);
        gameModel.setApkpackagename(apkPackageName);
        gameModel.setApkurl(apkUrl);
        gameModel.setName(name);
        gameModel.setIs_cps(isCps);
        gameModel.setSplash_pic(splash_pic);
        gameModel.setIs_kp_ad(isKPAD);
        gameModel.setIs_more(isMore);
        gameModel.setIcon(logoUrl);
        gameModel.setShare_msg(shareMsg);
        gameModel.setShare_url(shareUrl);
        gameModel.setClassify(classify);
        gameModel.setDeviceOrientation(deviceOrientation);
        // Games launched through this flat-argument overload are reported with the BANNER scene,
        // while the other overload uses GAMECENTER.
        LetoScene scene = LetoScene.BANNER;
        Leto.jumpGameWithGameInfo(getContext(), srcAppId, gameId, gameModel, scene, new IJumpListener() {
            @Override
            public void onDownloaded(String gameId) {
                LetoTrace.d(TAG, "download complete");
            }

            @Override
            public void onError(JumpError error, String gameId) {
                // A failed jump shows the game id as the toast text, not the error.
                ToastUtil.s(getContext(), gameId);
            }

            @Override
            public void onLaunched() {
                LetoTrace.d(TAG, "start complete");
            }
        });
    }

    @Override
    public void onJump(GameCenterData_Game game, GameExtendInfo extendInfo) {
        // classify 50 is an apk game, launched outside the mini game runtime
        if (game.getClassify() == 50) {
            if (!LetoComponent.supportApkGame()) {
                LetoTrace.d(TAG, "launcher cancel: is not support  game type 50");
                ToastUtil.s(getActivity(), "\u6682\u4e0d\u652f\u6301\u8fd0\u884c\u8be5\u6e38\u620f");
                return;
            }
            GameModel gameModel = MGCUtil.toGameModel(game);
            // A CPL apk game that has a task id needs sandbox support and goes to the sandbox;
            // every other apk game is started directly as an app.
            if (gameModel.isCpl() && !TextUtils.isEmpty(game.getYw_task_id())) {
                if (!LetoComponent.supportSandBoxCplGame()) {
                    LetoTrace.d("LetoNavigator", "launcher cancel: is not support cpl");
                    ToastUtil.s(getActivity(), "\u6682\u4e0d\u652f\u6301\u8fd0\u884c\u8be5\u6e38\u620f");
                    return;
                }
                LetoComponent.openSandBoxCplGame(getActivity(), gameModel);
            } else {
                LetoComponent.startApkApp(getActivity(), gameModel);
            }
            // The click is logged only after an apk game has been handed off; games launched
            // through Leto below are not logged here.
            GameStatisticManager.statisticClickGameLog(getActivity(), String.valueOf(game.getId()),
                    LetoScene.GAMECENTER, String.valueOf(System.currentTimeMillis()), "", 0, 0, 0, 0, "");
        } else {
            Leto.jumpGameWithGameInfo(getActivity(), srcAppId, String.valueOf(game.getId()), MGCUtil.toGameModel(game),
                    LetoScene.GAMECENTER, extendInfo, new IJumpListener() {
                @Override
                public void onDownloaded(String gameId) {
                    LetoTrace.d(TAG, "download complete");
                }

                @Override
                public void onError(JumpError error, String gameId) {
                    ToastUtil.s(getContext(), gameId);
                }

                @Override
                public void onLaunched() {
                    LetoTrace.d(TAG, "start complete");
                }
            });
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A tab click sets currentIndex before it moves the pager, so the resulting call arrives
        // with an equal index and skips this block. That means only swipes send the tab-click
        // report. The same applies to the setCurrentItem call in populateCategories.
        if (currentIndex != position) {
            currentIndex = position;
            // Every row is rebound, not only the old and new tab, because the neighbours'
            // backgrounds depend on currentIndex too.
            recyclerView.getAdapter().notifyDataSetChanged();
            try {
                // A failure in the analytics call is swallowed so that page switching still works.
                ThirdDotManager.sendClassifyTabClick(getActivity(), String.valueOf(position), categoryNames.get(position));
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 分类列表Adapter
     */
    public class CategoryTabAdapter extends RecyclerView.Adapter<CategoryTabHolder> {

        @Override
        public int getItemCount() {
            return categoryNames.size();
        }

        @Override
        public CategoryTabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryTabHolder(LayoutInflater.from(getActivity()).inflate(R.layout.leto_list_item_category_tab, parent, false));
        }

        @Override
        public void onBindViewHolder(CategoryTabHolder holder, final int position) {
            holder.setSelected(currentIndex == position);
            // bind repeats the selection state that setSelected already set and also picks the row
            // background, so bind's result is what finally shows.
            holder.bind(gameCenterData.getCategoryList().get(position), position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the tab that is already shown does nothing; otherwise the tabs are
                    // redrawn first and then the pager jumps there without animation.
                    if (viewPager.getCurrentItem() != position) {
                        currentIndex = position;
                        recyclerView.getAdapter().notifyDataSetChanged();
                        viewPager.setCurrentItem(position, false);
                    }
                }
            });
        }
    }

    /**
     * 分类Tab
     */
    public class CategoryTabHolder extends CommonViewHolder<GameCenterData_Category> {
        public TextView label;
        public View indicator;
        public View item;

        public CategoryTabHolder(View itemView) {
            super(itemView, null);
            // The returned context is not used.
            itemView.getContext();
            label = itemView.findViewById(R.id.leto_label);
            indicator = itemView.findViewById(R.id.leto_indicator);
            item = itemView.findViewById(R.id.leto_item);
        }

        public void setSelected(boolean selected) {
            if (selected) {
                indicator.setVisibility(View.VISIBLE);
                label.setTextColor(ColorUtil.parseColor("#FF181818"));
            } else {
                indicator.setVisibility(View.GONE);
                label.setTextColor(ColorUtil.parseColor("#FF888888"));
            }
        }

        @Override
        public void bind(GameCenterData_Category mData, int position) {
            label.setText(mData.getName());
            // With currentIndex 2, row 2 is drawn selected, row 3 gets the nearby-bottom
            // background and row 1 the nearby-top one. Row 0 gets nearby-bottom as well, and all
            // other rows get the plain unselected background. With currentIndex 1, row 0 is the
            // row above the selected one and gets the top background instead.
            if(currentIndex == position) {
                indicator.setVisibility(View.VISIBLE);
                label.setTextColor(ColorUtil.parseColor("#FF181818"));
                item.setBackgroundResource(R.drawable.leto_category_indicator_bg_selected);
            } else {
                label.setTextColor(ColorUtil.parseColor("#FF888888"));
                indicator.setVisibility(View.GONE);
                if (currentIndex + 1 == position)
                    item.setBackgroundResource(R.drawable.leto_category_indicator_bg_unselect_nearby_bottom);
                else if (currentIndex - 1 == position) {
                    if (position == 0)
                        item.setBackgroundResource(R.drawable.leto_category_indicator_bg_unselect_top);
                    else
                        item.setBackgroundResource(R.drawable.leto_category_indicator_bg_unselect_nearby_top);
                } else {
                    if(position == 0)
                        item.setBackgroundResource(R.drawable.leto_category_indicator_bg_unselect_nearby_bottom);
                    else
                        item.setBackgroundResource(R.drawable.leto_category_indicator_bg_unselect);
                }
            }
        }
    }

    public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment from the list rather than creating a new one, so the
            // list must be filled before the adapter is attached.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return categoryNames.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryNames.get(position);
        }
    }

    /**
     * 加载个界面数据
     */
    public final void loadGameCenterData() {
        // Requests the game-center data for this app's channel id. Only the first GameCenterData
        // in the reply is used, and a failure is shown to the user as a toast.
        GameCenterRequestBean requestBean = new GameCenterRequestBean();
        requestBean.setApp_id(BaseAppUtil.getChannelID(getActivity()));
        requestBean.setDt(1);
        // The request bean is turned into JSON, then into query parameters appended to the
        // mini-game list URL.
        String params = JsonUtil.getMapParams(new Gson().toJson(requestBean));
        String url = SdkApi.getMinigameList() + "?" + params;
        HttpCallbackDecode<GameCenterResultBean> callback = new HttpCallbackDecode<GameCenterResultBean>(getActivity(), null) {
            @Override
            public void onDataSuccess(GameCenterResultBean data) {
                // A reply that comes after the user left finds no views or fragments to fill.
                if (isAdded() && data != null && data.getGameCenterData() != null && data.getGameCenterData().size() > 0) {
                    // Only the first data set of the reply is used; an empty or null reply leaves
                    // the screen without categories.
                    gameCenterData = data.getGameCenterData().get(0);
                    populateCategories();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtil.s(getActivity(), message);
            }
        };
        callback.setShowTs(false);
        // The request skips the cache and carries the common SDK headers; the "GAME_CENTER" tag
        // lets it be found by that tag later.
        RxVolley.Builder httpParam = new RxVolley.Builder()
                .shouldCache(false)
                .url(url)
                .params(HttpParamsBuild.createHeaders()).callback(callback).setTag("GAME_CENTER");
        httpParam.doTask();
    }
    public final void populateCategories(){
        // Needs gameCenterData, recyclerView and viewPager to be set, so it may only run after
        // onCreateView has found the views.
        fragments.clear();
        for (GameCenterData_Category category : gameCenterData.getCategoryList()) {
            categoryNames.add(category.getName());
            // Each category gets its own list fragment, built with this category's id, the data
            // set id and the source app values read from the arguments.
            fragments.add(CustomGameListFragment.newInstance(-4, gameCenterData.getId(),
                    category.getId(), null, appOrientation, srcAppId, srcAppPath, 15, 0));
        }
        // Both adapters are attached after the lists are filled, because their counts and items
        // come straight from categoryNames and fragments.
        recyclerView.setAdapter(new CategoryTabAdapter());
        viewPager.setAdapter(new CategoryPagerAdapter(getChildFragmentManager()));
        // Moves to the initial category without animation when the pager is not already there.
        if (viewPager.getCurrentItem() != currentIndex)
            viewPager.setCurrentItem(currentIndex, false);
    }
}
