/*
 * Hosts a two-page tab screen and acts as the listener for the floating TranslationWindow, turning
 * screen captures and accessibility trees into translated text. A captured bitmap goes to Tencent
 * or Baidu OCR, and the recognized text passes through the database filter and replace rules
 * before getTransResult picks a translation service and writes the result into a window TextView.
 * In official mode the server-side daily quota held in trans_count gates both OCR and translation;
 * it is refreshed by getFyCount on resume and after each official Baidu translation. The
 * accessibility path walks the node tree depth-first, placing one overlay TextView per visible
 * text leaf and translating each in place. onTransView must bind the window's text views, and
 * onInitTransView must load the filter and saveRecord flags, before results arrive.
 */
package com.evdanex.qiyou.ui.main.fragments;

import android.content.ComponentName;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.widget.SpaceTextView;
import cn.x0.r.TranslationWindow;

import com.google.gson.Gson;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.base.BaseFragmentPagerAdapter;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.room.entity.Filter;
import com.evdanex.qiyou.room.entity.Replace;
import com.evdanex.qiyou.room.entity.TranslateRecord;
import com.evdanex.qiyou.room.entity.TranslationConfig;
import com.evdanex.qiyou.ui.translation.OfficialSettingActivity;
import com.evdanex.qiyou.ui.translation.TranslationCountActivity;
import com.evdanex.qiyou.ui.translation.entity.BaiduErr;
import com.evdanex.qiyou.ui.translation.entity.BaiduImage;
import com.evdanex.qiyou.ui.translation.entity.BaiduTranslate;
import com.evdanex.qiyou.ui.translation.entity.Count;
import com.evdanex.qiyou.ui.translation.entity.FyCount;
import com.evdanex.qiyou.ui.translation.entity.IsAble;
import com.evdanex.qiyou.ui.translation.entity.Status;
import com.evdanex.qiyou.ui.translation.entity.TencentImg;
import com.evdanex.qiyou.ui.translation.entity.TencentTrans;
import com.evdanex.qiyou.ui.translation.fragment.CustomFragment;
import com.evdanex.qiyou.ui.translation.fragment.OfficialFragment;
import com.evdanex.qiyou.util.AppConfig;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both the window callbacks and the tab listener, so the pager and radio group stay in
 * sync through onPageSelected and onCheckedChanged.
 */
public class TranslationFragment extends BaseFragment implements TranslationWindow.windowListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.ll_count)
    View ll_count;
    @BindView(R.id.tv_trans_count)
    TextView tv_trans_count;
    @BindView(R.id.transition_setting)
    ImageView transition_setting;
    @BindView(R.id.space_tv)
    SpaceTextView space_tv;
    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;
    @BindView(R.id.tab_1)
    RadioButton tab_1;
    @BindView(R.id.tab_2)
    RadioButton tab_2;
    @BindView(R.id.view_pager)
    ScrollViewPager view_pager;

    /**
     * Result view inside the floating window, bound by onTransView; null until then, and the OCR
     * callbacks write to it without a null check.
     */
    private TextView tv_translation_1;
    /**
     * Recognized-text view inside the floating window, also bound only in onTransView.
     */
    private TextView tv_translation;
    /**
     * Copied from the translation config in onInitTransView; when true, each successful Baidu
     * translation is stored as a TranslateRecord.
     */
    private boolean saveRecord;
    /**
     * Subtracted from screen-space node bounds in recycle so overlays line up inside a root that
     * starts below the status bar.
     */
    private int statusHeight;
    /**
     * When true, all spaces, tabs and newlines are stripped from recognized text before
     * translating.
     */
    private boolean filter;
    /**
     * Static so other classes can reach the window; replaced with a new instance each time
     * initView runs.
     */
    public static TranslationWindow translationWindow;
    /**
     * Static mode switch; when true, every request is gated by trans_count and translation prefers
     * Baidu when all four official keys are set.
     */
    public static boolean isOfficial = false;
    /**
     * Remaining daily count from the last getFyCount result; it starts at 0, so official mode
     * refuses work until a fetch succeeds.
     */
    private int trans_count;
    /**
     * Reset to true at the start of each accessibility pass and cleared once a node is translated
     * or the warning is shown, so the warning toast appears at most once per pass.
     */
    private boolean isFirst;
    /**
     * Set when a visible text leaf has empty text during the current accessibility pass.
     */
    private boolean isMiss;

    @Override
    protected int getRes() {
        return R.layout.fragment_translation;
    }

    @Override
    protected void initView() {
        super.initView();

        // Computed here because getResources needs the fragment to be attached.
        statusHeight = getStatusHeight();

        rg_tab.setOnCheckedChangeListener(this);

        // The child manager is used because both pages are nested inside this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new OfficialFragment());
        mFragments.add(new CustomFragment());

        BaseFragmentPagerAdapter mAdapter = new BaseFragmentPagerAdapter(fragmentManager, mFragments);
        view_pager.setAdapter(mAdapter);
        // Mirrors swipes onto the radio group; the resulting onCheckedChanged sets the same page
        // again and toggles the settings icon.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The quota row belongs to the official page only, so it is hidden on the second
                // page.
                if (position == 0) {
                    ll_count.setVisibility(View.VISIBLE);
                    rg_tab.check(R.id.tab_1);
                } else if (position == 1) {
                    ll_count.setVisibility(View.GONE);
                    rg_tab.check(R.id.tab_2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        space_tv.setText("游戏翻译助手");
        space_tv.setSpacing(10);

        // The window reports captures, OCR views and accessibility trees back through the listener
        // set on the next line.
        translationWindow = new TranslationWindow(getActivity(), -200, false,AppConfig.getTranslationConfig().getButton_aph());
        translationWindow.setWindowListener(this);
    }

    @Override
    protected boolean isRegister() {
        return true;
    }

    @OnClick({R.id.ll_count, R.id.transition_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_count:
                TranslationCountActivity.startActivityQuick(getActivity(), UserMgr.getInstance().getUid());
                break;
            case R.id.transition_setting://设置
                OfficialSettingActivity.startActivityQuick(getContext());
                break;

        }
    }

    @Override
    public void onBitmap(Bitmap[] bitmaps) {
        if (bitmaps == null || bitmaps.length == 0 || bitmaps[1] == null) {
            ToastUtil.show("似乎没识别到文字，请关闭后重试");
            return;
        }
        if (isOfficial) {//官方翻译
            // With no count left, the status event resets the toggle label and the window is shown
            // again instead of sending a request.
            if (trans_count > 0) {
                baiduGeneral(bitmaps[1]);
            } else {
                ToastUtil.show("暂无次数，请先兑换");
                EventBus.getDefault().post(new Status("开启游戏翻译"));
                translationWindow.showWindow();
            }
        } else {
            if (AppConfig.getTranslationConfig().isTencentSdk()) {
                //腾讯
                tencentGeneral(bitmaps[1]);
            } else {//百度
                baiduGeneral(bitmaps[1]);
            }
        }
    }

    /**
     * True only when all four official Baidu values are non-empty; getTransResult consults it to
     * choose Baidu over Tencent for official translation, and it does not affect OCR.
     */
    private boolean hasBaidu() {
        return !TextUtils.isEmpty(OfficialFragment.baidu_key) && !TextUtils.isEmpty(
                OfficialFragment.baidu_sk) && !TextUtils.isEmpty(
                OfficialFragment.baidu_sk_img
        ) && !TextUtils.isEmpty(OfficialFragment.baidu_key_img);
    }

    /**
     * Removes every filter word. The word is used as a regex by replaceAll, so one containing regex
     * metacharacters matches as a pattern and not as literal text, unless it is not a valid
     * pattern, in which case it is removed as literal text.
     */
    private String filterAll(String string) {
        // Null or empty input returns "", so later steps never see null.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        // The rules are re-read from the database on every call, on whichever thread calls it:
        // directly inside the Tencent OCR callback, or inside a posted Runnable in the Baidu
        // paths.
        List<Filter> filterList = AppDataBase.getInstance(getActivity()).getFilterDao().queryAll();
        for (int i = 0; i < filterList.size(); i++) {
            String word = filterList.get(i).getFilter();
            try {
                // Example: the word "a.c" applied to "abc a.c" removes both matches and leaves "
                // ", while a word such as "(" throws PatternSyntaxException and is removed
                // literally.
                string = string.replaceAll(word, "");
            } catch (PatternSyntaxException e) {
                string = string.replace(word, "");
            }
        }
        return string;
    }

    /**
     * Runs after filterAll. target is used as a regex, or as literal text when it is not a valid
     * pattern, and rules run in the order queryAll returns them, each one seeing the output of the
     * rules before it.
     */
    private String replaceAll(String string) {
        // Empty input short-circuits to "", the same as filterAll.
        if (TextUtils.isEmpty(string)){
            return "";
        }
        List<Replace> replaceList = AppDataBase.getInstance(getActivity()).getReplaceDao().queryAll();
        for (int i = 0; i < replaceList.size(); i++) {
            Replace replace = replaceList.get(i);
            try {
                // Example: the rules cat→dog and then dog→bird turn "cat" into "bird", because
                // each rule sees the previous output.
                string = string.replaceAll(replace.getTarget(), replace.getReplace());
            } catch (PatternSyntaxException e) {
                string = string.replace(replace.getTarget(), replace.getReplace());
            }
        }
        return string;
    }

    private void tencentGeneral(Bitmap bitmap) {
        HttpUtil.tencentGeneral(bitmap, new HttpUtil.ImageTencentCallBack() {
            @Override
            public void onResult(TencentImg mTrans) {
                // Detections are joined with no separator, so text on separate lines runs
                // together.
                List<TencentImg.Response.TextDetections> textDetectionsList = mTrans.getResponse().getTextDetections();
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < textDetectionsList.size(); i++) {
                    result.append(textDetectionsList.get(i).getDetectedText());
                }
                String oldStr = result.toString();
                String filter = filterAll(oldStr);
                String replace = replaceAll(filter);
                if (TranslationFragment.this.filter) {
                    // Example: "a b\nc" becomes "abc"; this happens after filtering and replacing,
                    // so rules still see the original spacing.
                    replace = replace.replaceAll("[ \\t\\n]+", "");
                }
                // Text that filtering empties counts as not recognized; the user gets a toast and
                // the window is shown again.
                if (TextUtils.isEmpty(replace)) {
                    ToastUtil.show("未识别到当前翻译内容");
                    translationWindow.showWindow();
                    return;
                }
                // An effectively final copy, required by the lambda below.
                String str = replace;
                tv_translation.post(() -> tv_translation.setText(str));
                // Null languages make getTransResult fall back to the configured from and to.
                getTransResult(replace, tv_translation_1, null, null);
            }

            @Override
            public void onFailure(String error, int error_code) {
                // The error text goes to both views so neither keeps its "please wait"
                // placeholder.
                tv_translation.post(() -> tv_translation.setText(error));
                if (tv_translation_1 != null) {
                    tv_translation_1.post(() -> tv_translation_1.setText(error));
                }
            }
        });
    }

    private void baiduGeneral(Bitmap bitmap) {
        HttpUtil.baiduGeneral(bitmap, new HttpUtil.ImageCallBack() {
            @Override
            public void onResult(BaiduImage mTrans) {
                // A null body only shows a toast, and a null words list below returns without any
                // message.
                if (mTrans == null) {
                    ToastUtil.show("没有找到相关内容~");
                    return;
                }
                List<BaiduImage.WordsResult> wordsResult = mTrans.getWords_result();
                StringBuilder result = new StringBuilder();
                if (wordsResult == null) return;
                for (int i = 0; i < wordsResult.size(); i++) {
                    result.append(wordsResult.get(i).getWords());
                }
                // Unlike the Tencent path, filtering, replacing and the database reads run inside
                // a Runnable posted to the view's thread.
                tv_translation.post(() -> {
                    String oldStr = result.toString();
                    String filter = filterAll(oldStr);
                    String replace = replaceAll(filter);
                    if (TranslationFragment.this.filter) {
                        replace = replace.replaceAll("[ \\t\\n]+", "");
                    }
                    if (TextUtils.isEmpty(replace)) {
                        ToastUtil.show("未识别到当前翻译内容");
                        translationWindow.showWindow();
                        return;
                    }
                    tv_translation.setText(replace);
                    getTransResult(replace, tv_translation_1, null, null);
                });
            }

            @Override
            public void onFailure(String error, int error_code) {
                // Only code 400 is handled; other failures leave the placeholders unchanged. The
                // fixed message is also sent through getTransResult, so the translation view shows
                // that message translated.
                if (error_code == 400) {
                    tv_translation.setText("SDK信息有误，请核实后再试");
                    getTransResult("SDK信息有误，请核实后再试", tv_translation_1, null, null);
                }
            }
        });
    }

    /**
     * Shared dispatcher for the OCR, retry, text and accessibility paths. Null languages fall back
     * to the config, and empty text shows a toast and reopens the window. Official mode re-checks
     * trans_count and, at zero, re-enables paging through IsAble(true), resets the status label
     * and closes the window. The quota is not decremented here; it changes only when getFyCount
     * runs again.
     */
    private void getTransResult(String tran, TextView tv_trans_1, String from, String to) {
        if (from == null) {
            from = AppConfig.getTranslationConfig().getFrom();
        }
        if (to == null) {
            to = AppConfig.getTranslationConfig().getTo();
        }
        Log.e(TAG, "itemChange: " + from);
        Log.e(TAG, "itemChange: " + to);
        if (TextUtils.isEmpty(tran)) {
            ToastUtil.show("未识别到要翻译的内容");
            translationWindow.showWindow();
            return;
        }
        if (isOfficial) {
            if (trans_count > 0) {
                if (hasBaidu()) {
                    getBaiduTransResult(tran, tv_trans_1, from, to);
                } else {
                    getTencentTransResult(tran, tv_trans_1, from, to);
                }
            } else {
                ToastUtil.show("暂无次数，请先兑换");
                EventBus.getDefault().post(new Status("开启游戏翻译"));
                EventBus.getDefault().post(new IsAble(true));
                translationWindow.close();
            }
        } else {
            if (AppConfig.getTranslationConfig().isTencentSdk()) {
                //腾讯
                getTencentTransResult(tran, tv_trans_1, from, to);
            } else {//百度
                getBaiduTransResult(tran, tv_trans_1, from, to);
            }
        }
    }

    private void getTencentTransResult(String tran, TextView tv_trans_1, String from, String to) {
        HttpUtil.getTencentTransResult(tran, from, to, new HttpUtil.TransTencentCallBack() {
            @Override
            public void onResult(TencentTrans data) {
                // The result is posted to the target view, so the callback may run on any thread.
                String trans_result = data.getResponse().getTargetText();
                tv_trans_1.post(() -> tv_trans_1.setText(trans_result));
            }

            @Override
            public void onFailure(String msg, int code) {
                tv_trans_1.post(() -> tv_trans_1.setText(msg));
            }
        });
    }

    /**
     * The body is parsed by hand in onRawResponse; onSuccess is left empty, so the typed result is
     * not used.
     */
    private void getBaiduTransResult(String tran, TextView tv_trans_1, String from, String to) {
        HttpUtil.getTransResult(tran, from, to, new ResultCallback<Object>() {
            @Override
            public void onRawResponse(String result, int code) {
                Log.e(TranslationFragment.this.TAG, "onRawResponse: " + result);
                if (result == null) {
                    return;
                }
                // An error is detected by the substring "error_code" anywhere in the raw body,
                // before any parsing.
                if (result.contains("error_code")) {
                    Gson mGson = new Gson();
                    BaiduErr baiduErr = mGson.fromJson(result, BaiduErr.class);
                    String message;
                    // A few known codes map to fixed messages; any other code shows the service's
                    // own error_msg.
                    switch (baiduErr.getError_code()) {
                        case "54003":
                            message = "访问频率过快";
                            break;
                        case "54004":
                            message = "账户余额不足";
                            break;
                        case "52003":
                            message = "未授权用户";
                            break;
                        case "52002":
                        case "52001":
                            message = "请重试";
                            break;
                        default:
                            message = baiduErr.getError_msg();
                    }
                    tv_trans_1.post(() -> tv_trans_1.setText(message));
                } else {
                    Gson mGson = new Gson();
                    BaiduTranslate baiduTranslate = mGson.fromJson(result, BaiduTranslate.class);
                    List<BaiduTranslate.TransResult> trans_result = baiduTranslate.getTrans_result();
                    // A body with no error field but an empty result list is reported as a
                    // configuration problem.
                    if (trans_result == null || trans_result.size() == 0) {
                        tv_trans_1.post(() -> tv_trans_1.setText("翻译失败，请检查SDK信息"));
                        return;
                    }
                    // Only this Baidu path reports usage and refreshes the count; official
                    // translations routed to Tencent do neither.
                    if (isOfficial){//官方 记录一次翻译记录
                        setFyRecord();
                        getFyCount();
                    }
                    // Only the first result segment is shown, and the translated text passes
                    // through the same filter and replace rules as the source.
                    tv_trans_1.post(() -> {
                        String oldStr = trans_result.get(0).getDst();
                        String filter = filterAll(oldStr);
                        String replace = replaceAll(filter);
                        tv_trans_1.setText(replace);
                        if (saveRecord) {
                            TranslateRecord translateRecord = new TranslateRecord();
                            // The record keeps the service-echoed source text and the post-rule
                            // translation, stamped with epoch milliseconds.
                            translateRecord.setRaw(trans_result.get(0).getSrc());
                            translateRecord.setTrans(replace);
                            translateRecord.setTime(System.currentTimeMillis());
                            AppDataBase.getInstance(getActivity()).getTranslateRecordDao().insert(translateRecord);
                        }
                    });
                }
            }

            @Override
            protected void onSuccess(ResultEntity<Object> resultEntity) {
            }
        });
    }

    /**
     * Reports one official use to the server; the response is ignored.
     */
    private void setFyRecord() {
        HttpUtil.getInstance().setFyRecord(UserMgr.getInstance().getUid(), new ResultCallback<Object>() {
            @Override
            protected void onSuccess(ResultEntity<Object> resultEntity) {

            }
        });
    }

    /**
     * Passes null languages straight to the four-argument overload, bypassing the config defaults
     * that getTransResult fills in.
     */
    private void getBaiduTransResult(String tran, TextView tv_trans_1) {
        getBaiduTransResult(tran, tv_trans_1, null, null);
    }

    @Override
    public void onTransView(View view) {
        // Binds the window's views and shows placeholders; later callbacks write to these fields.
        tv_translation = view.findViewById(R.id.tv_trans);
        tv_translation.setText("识别中，请稍后");
        tv_translation_1 = view.findViewById(R.id.tv_trans_1);
        tv_translation_1.setText("翻译中，请稍后");
    }

    @Override
    public void onInitTransView(View view) {
        // Guard needed because getResources below throws when the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        TranslationConfig translationConfig = AppConfig.getTranslationConfig();
        SpaceTextView tv_trans = view.findViewById(R.id.tv_trans);
        SpaceTextView tv_trans_1 = view.findViewById(R.id.tv_trans_1);

        int font_color_bg = translationConfig.getFont_color_bg();
        tv_trans.setBackgroundColor(font_color_bg);
        tv_trans_1.setBackgroundColor(font_color_bg);
        int line_height = translationConfig.getLine_height();
        float line_width = translationConfig.getLine_width();
        tv_trans.setSpacing(line_width);
        tv_trans_1.setSpacing(line_width);
        // With a multiplier of 0, TextView line height becomes line_height pixels exactly, for
        // example 40 gives 40 px lines whatever the font size.
        tv_trans.setLineSpacing(line_height, 0f);
        tv_trans_1.setLineSpacing(line_height, 0f);

        float font_size = translationConfig.getFont_size();
        tv_trans.setTextSize(font_size);
        tv_trans_1.setTextSize(font_size);
        int font_color_discern = translationConfig.getFont_color_discern();
        int font_color_translate = translationConfig.getFont_color_translate();
        tv_trans.setTextColor(font_color_discern);
        tv_trans_1.setTextColor(font_color_translate);


        int wind_width = translationConfig.getWind_width();
        int wind_height = translationConfig.getWind_height();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        View ll_window = view.findViewById(R.id.ll_window);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_window.getLayoutParams();
        float wind_aph = translationConfig.getWind_aph();
        // Drawable alpha is an int from 0 to 255, so the float config value is truncated.
        ll_window.getBackground().setAlpha((int) wind_aph);
        // The width is a percentage of the screen with integer math, multiplied before dividing:
        // 1080 px at 80 gives 864 px.
        layoutParams.width = dm.widthPixels * wind_width / 100;
        ll_window.setLayoutParams(layoutParams);
        RelativeLayout rl_trans = view.findViewById(R.id.rl_trans_window);
        ViewGroup.LayoutParams layoutParams1 = rl_trans.getLayoutParams();
        // Both text panels get the same percentage of screen height, for example 2340 px at 30
        // gives 702 px.
        layoutParams1.height = dm.heightPixels * wind_height / 100;
        rl_trans.setLayoutParams(layoutParams1);
        RelativeLayout rl_trans1 = view.findViewById(R.id.rl_trans_window1);
        ViewGroup.LayoutParams layoutParams2 = rl_trans1.getLayoutParams();
        layoutParams2.height = dm.heightPixels * wind_height / 100;
        rl_trans1.setLayoutParams(layoutParams2);
        boolean onlyResult = translationConfig.isOnly_result();
        // In result-only mode the recognized-text panel is hidden and only the translation panel
        // stays visible.
        rl_trans.setVisibility(onlyResult ? View.GONE : View.VISIBLE);

        // Refreshed on each window init, so a config change takes effect the next time the window
        // is built.
        filter = translationConfig.isFilter();
        saveRecord = translationConfig.isSaveRecord();
    }


    @Override
    public void onTransAgain(String tran) {
        getTransResult(tran, tv_translation_1, null, null);
    }

    @Override
    public void onTextTrans(String tran, TextView tv_trans_1, String from, String to) {
        if (TextUtils.isEmpty(tran)) {
            return;
        }
        getTransResult(tran, tv_trans_1, from, to);
    }

    @Override
    public void onAccess(AccessibilityNodeInfo accessibilityNodeInfo, View view) {
        isMiss = false;
        isFirst = true;
        RelativeLayout mRoot = (RelativeLayout) view;
        mRoot.removeAllViews();
        info(accessibilityNodeInfo, mRoot);
        Log.e(TAG, "onAccess: " + accessibilityNodeInfo);
    }

    @Override
    public void onAccess(List<AccessibilityWindowInfo> windowInfos, View view) {
        Log.e(TAG, "onAccess: " + windowInfos.size());
        isMiss = false;
        isFirst = true;
        RelativeLayout mRoot = (RelativeLayout) view;
        mRoot.removeAllViews();
        int size = windowInfos.size();
        if (size > 0) {
            info(windowInfos.get(size - 1).getRoot(), mRoot);
        }
    }

    @Override
    public void connected(ComponentName name, IBinder service) {

    }

    @Override
    public void disconnected(ComponentName name) {
    }

    /**
     * The remaining count comes back as a string and is parsed to an int, then shown and broadcast
     * as a Count event. A failure with code 1 forces the count to zero; other failures keep the
     * previous value.
     */
    private void getFyCount() {
        HttpUtil.getInstance().getFyCount(UserMgr.getInstance().getUid(), new ResultCallback<FyCount>() {
            @Override
            public void onSuccess(ResultEntity<FyCount> fyCountResultEntity) {
                tv_trans_count.setText("今日剩余次数:" + fyCountResultEntity.getData().getSy() + "次");
                trans_count = Integer.parseInt(fyCountResultEntity.getData().getSy());
                EventBus.getDefault().post(new Count(trans_count));
            }

            @Override
            public void onFailure(String msg, int code) {
                if (code == 1) {
                    tv_trans_count.setText("今日剩余次数:0次");
                    trans_count = 0;
                    EventBus.getDefault().post(new Count(trans_count));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getFyCount();
        if (translationWindow.isOpen()) {
            EventBus.getDefault().post(new Status("关闭游戏翻译"));
        } else {
            EventBus.getDefault().post(new Status("开启游戏翻译"));
        }
    }

    private void info(AccessibilityNodeInfo noteInfo, RelativeLayout mRoot) {
        // A null root is only logged, so no overlays are produced.
        if (noteInfo == null) {
            Log.i(TAG, "noteInfo is　null");
        } else {
            recycle(noteInfo, mRoot);
            int count = noteInfo.getChildCount();
            Log.i(TAG, "==============================================" + count);
        }
    }

    /**
     * Depth-first walk that acts only on leaves and skips null children. A leaf with non-null text
     * that is visible and not of class android.widget.Image gets a white overlay TextView at its
     * screen bounds: left 100, top 300, right 400 with a 63 px status bar gives width 300,
     * leftMargin 100 and topMargin 237. Non-empty text is translated directly into that overlay.
     */
    public void recycle(AccessibilityNodeInfo info, RelativeLayout mRoot) {
        if (info.getChildCount() == 0) {
            Log.i(TAG, "child widget----------------------------" + info.getClassName());
            CharSequence text = info.getText();
            boolean visibleToUser = info.isVisibleToUser();
            CharSequence className = info.getClassName();
            if (text != null && visibleToUser && !className.equals("android.widget.Image")) {
                Rect rect = new Rect();
                info.getBoundsInScreen(rect);
                TextView textView = new TextView(getActivity());
                textView.setTextColor(Color.WHITE);
                RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setGravity(Gravity.CENTER);
                relativeLayoutParams.width = rect.right - rect.left;
                relativeLayoutParams.leftMargin = rect.left;
                relativeLayoutParams.topMargin = rect.top - statusHeight;
                textView.setLayoutParams(relativeLayoutParams);
                mRoot.addView(textView);
                // A translated leaf clears isFirst, so later empty leaves in the same pass no
                // longer trigger the warning.
                if (!TextUtils.isEmpty(info.getText().toString())) {
                    getTransResult(info.getText().toString(), textView, null, null);
                    isFirst = false;
                } else {
                    isMiss = true;
                }
                Log.e(TAG, "recycle: " + isMiss);
                Log.e(TAG, "recycle: " + isFirst);
                if (isMiss && isFirst) {
                    ToastUtil.show("当前页面内容可能有缺失,游戏不支持无障碍翻译");
                    isFirst = false;
                }
                CharSequence contentDescription = info.getContentDescription();
                Log.i(TAG, contentDescription + "Text：" + info.getText() + "className=" + info.getClassName()
                        + "===" + rect.left + "---"
                        + rect.right);
            } else if ("android.view.View".contentEquals(info.getClassName()) && isFirst) {
                ToastUtil.show("当前页面内容可能有缺失,游戏不支持无障碍翻译");
                isFirst = false;
            }

        } else {
            for (int i = 0; i < info.getChildCount(); i++) {
                if (info.getChild(i) != null) {
                    recycle(info.getChild(i), mRoot);
                }
            }
        }
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels, used only to offset overlay
     * positions.
     */
    private int getStatusHeight() {
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int result = resources.getDimensionPixelSize(resourceId);
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isAbleViewPager(IsAble isAble) {
        view_pager.setScrollable(isAble.isAble());
        tab_1.setClickable(isAble.isAble());
        tab_2.setClickable(isAble.isAble());
        if (!isAble.isAble()) {
            rg_tab.setOnClickListener(v -> ToastUtil.show("请先关闭翻译"));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.tab_1:
                transition_setting.setVisibility(View.VISIBLE);
                view_pager.setCurrentItem(0);
                break;
            case R.id.tab_2:
                transition_setting.setVisibility(View.GONE);
                view_pager.setCurrentItem(1);
                break;
        }
    }
}
