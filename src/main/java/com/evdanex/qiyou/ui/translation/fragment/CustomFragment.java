/*
 * Fragment for the game-translation settings screen. It shows the source and target languages,
 * opens a language popup and the sub-settings screens, and starts or stops the shared
 * TranslationFragment.translationWindow. A tap on tv_open checks the credentials of the selected
 * SDK and shows a mode dialog. It then goes through startAccess or startFloat, which check
 * permissions, post Status and IsAble events and open the window. Language picks go from itemClick
 * to an ItemFrom event, which itemChange handles using the isFrom flag set when the popup was
 * opened. onUserAgree then either adds a window view or closes the window, depending on the Result
 * it receives.
 */
package com.evdanex.qiyou.ui.translation.fragment;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import cn.x0.r.QHBAccessibilityService;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.room.entity.TranslationConfig;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.ui.main.fragments.TranslationFragment;
import com.evdanex.qiyou.ui.translation.RecordSettingActivity;
import com.evdanex.qiyou.ui.translation.SDKSettingActivity;
import com.evdanex.qiyou.ui.translation.StyleSettingActivity;
import com.evdanex.qiyou.ui.translation.TranslationCountActivity;
import com.evdanex.qiyou.ui.translation.TranslationSettingActivity;
import com.evdanex.qiyou.ui.translation.entity.Count;
import com.evdanex.qiyou.ui.translation.entity.IsAble;
import com.evdanex.qiyou.ui.translation.entity.ItemFrom;
import com.evdanex.qiyou.ui.translation.entity.Result;
import com.evdanex.qiyou.ui.translation.entity.Status;
import com.evdanex.qiyou.util.AppConfig;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.TransPopWindow;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomFragment extends BaseFragment implements TransPopWindow.ItemListener {
    /**
     * Loaded once in initView, changed by itemChange and written back whole through
     * AppConfig.setTranslationConfig.
     */
    private TranslationConfig translationConfig;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_to)
    TextView tv_to;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.tv_trans_count)
    TextView tv_trans_count;
    private TransPopWindow transPopWindow;
    /**
     * Set by the tv_from or tv_to tap just before the popup opens, and read by itemClick to tag
     * which side the chosen language belongs to.
     */
    private boolean isFrom;
    private ListPopupWindow listPopupWindow;

    @Override
    protected int getRes() {
        return R.layout.fragment_custom;
    }

    @Override
    protected boolean isRegister() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        translationConfig = AppConfig.getTranslationConfig();
        String from = translationConfig.getFrom();
        String to = translationConfig.getTo();
        initTextView(tv_from, from);
        initTextView(tv_to, to);
        // Passing this as the listener routes popup choices back through itemClick.
        transPopWindow = new TransPopWindow(getActivity(), this);
    }

    /**
     * Maps a stored language code to its Chinese label, for example "jp" shows "日语". A code not
     * listed leaves the TextView's text as it was, and a null code throws NullPointerException in
     * the string switch.
     */
    void initTextView(TextView textView, String text) {
        switch (text) {
            case "auto":
                textView.setText("自动");
                break;
            case "zh":
                textView.setText("中文");
                break;
            case "en":
                textView.setText("英语");
                break;
            case "fra":
                textView.setText("法语");
                break;
            case "jp":
                textView.setText("日语");
                break;
            case "de":
                textView.setText("德语");
                break;
            case "kor":
                textView.setText("韩语");
                break;
        }
    }

    @OnClick({R.id.tv_from, R.id.tv_to, R.id.tv_open, R.id.ll_translation_record, R.id.ll_translation_setting,
            R.id.ll_style_setting, R.id.ll_sdk_setting, R.id.ll_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_translation_setting:
                TranslationSettingActivity.startActivityQuick(getActivity());
                break;
            case R.id.ll_style_setting:
                StyleSettingActivity.startActivityQuick(getActivity());
                break;
            case R.id.ll_sdk_setting:
                SDKSettingActivity.startActivityQuick(getContext());
                break;
            case R.id.ll_count:
                TranslationCountActivity.startActivityQuick(getActivity(), UserMgr.getInstance().getUid());
                break;
            case R.id.ll_translation_record:
                RecordSettingActivity.startActivityQuick(getActivity());
                break;

            case R.id.tv_from:
                // Must be set before the popup is shown, because itemClick reads it when the user
                // picks an item.
                isFrom = true;
                // Opens the popup below tv_from, shifted 20 px left and 20 px down.
                transPopWindow.showAsDropDown(tv_from, -20, 20);
                break;
            case R.id.tv_to:
                isFrom = false;
                transPopWindow.showAsDropDown(tv_to, -20, 20);
                break;
            case R.id.tv_open:
                // Three cases. An official window that is open is refused. An open non-official
                // window is closed. A closed window goes through credential checks and the mode
                // dialog.
                if (TranslationFragment.translationWindow.isOpen() && TranslationFragment.isOfficial) {
                    ToastUtil.show("请先关闭官方翻译");
                } else if (TranslationFragment.translationWindow.isOpen()) {
                    //已开启，关闭翻译
                    EventBus.getDefault().post(new Status("开启游戏翻译"));
                    // Resets the button label to its start text and re-enables the control before
                    // the window is closed.
                    EventBus.getDefault().post(new IsAble(true));
                    TranslationFragment.translationWindow.close();
                } else {
                    // Checks only the SDK currently selected: Tencent needs two keys and Baidu
                    // needs four. TextUtils.isEmpty treats null as empty, so a missing key also
                    // stops here with a toast.
                    if(AppConfig.getTranslationConfig().isTencentSdk()){
                        String tencent_key = AppConfig.getTranslationConfig().getTencent_key();
                        String tencent_secretKey = AppConfig.getTranslationConfig().getTencent_secretKey();
                        if(TextUtils.isEmpty(tencent_key)||TextUtils.isEmpty(tencent_secretKey)){
                            ToastUtil.show("腾讯SDK信息不能为空");
                            return;
                        }
                    }else {
                        String baidu_key = AppConfig.getTranslationConfig().getBaidu_key();
                        String baidu_secretKey = AppConfig.getTranslationConfig().getBaidu_secretKey();
                        String baidu_image_key = AppConfig.getTranslationConfig().getBaidu_image_key();
                        String baidu_image_secretKey = AppConfig.getTranslationConfig().getBaidu_image_secretKey();
                        if (TextUtils.isEmpty(baidu_key) || TextUtils.isEmpty(baidu_secretKey) || TextUtils.isEmpty(baidu_image_key) || TextUtils.isEmpty(baidu_image_secretKey)) {
                            ToastUtil.show("百度SDK信息不能为空");
                            return;
                        }
                    }
                    // The string passed to success is not read. The path comes from the saved
                    // config via getMode: mode 4 goes to startAccess, and any other value,
                    // including -1, goes to startFloat.
                    DialogUtil.showChoiceMode(getActivity(), new DialogUtil.CallBack<String>() {
                        @Override
                        public void success(String s) {
                            if (getMode() == 4) {
                                startAccess();
                            } else {
                                startFloat();
                            }
                        }

                        @Override
                        public void failure(String s) {

                        }
                    });
                }

                break;
        }
    }

    /**
     * Needs overlay permission first, then at least one complete SDK key set from checkSKD, and
     * only then opens screen capture. Without permission it offers the overlay settings screen,
     * and the failure toast shows only if permission is still missing.
     */
    private void startFloat() {

        if (checkFloatPermission()) {
            if (checkSKD()) {
                // Cleared so that a later tv_open tap closes this window instead of refusing with
                // the official-translation message.
                TranslationFragment.isOfficial = false;
                EventBus.getDefault().post(new Status("关闭游戏翻译"));
                EventBus.getDefault().post(new IsAble(false));
                TranslationFragment.translationWindow.openCapture(getActivity());
            } else {
                ToastUtil.show("请先设置SDK");
            }
        } else {
            DialogUtil.showPermission(getActivity(), "悬浮窗", new DialogUtil.CallBack<String>() {
                @Override
                public void success(String s) {
                    requestSettingCanDrawOverlays();
                }

                @Override
                public void failure(String s) {
                    if (!checkFloatPermission()) {
                        ToastUtil.show(s);
                    }
                }
            });
        }
    }

    /**
     * Branches on the two permissions, accessibility and overlay. Both held opens the
     * accessibility window. One held asks for the other. Neither held shows a dialog that offers
     * both. Unlike startFloat, it does not call checkSKD.
     */
    private void startAccess() {
        if (isAccessibilitySettingsOn(getActivity()) && checkFloatPermission()) {
            TranslationFragment.isOfficial = false;
            TranslationFragment.translationWindow.openAccess(getActivity());
            EventBus.getDefault().post(new Status("关闭游戏翻译"));
            EventBus.getDefault().post(new IsAble(false));
        } else if (isAccessibilitySettingsOn(getActivity())) {
            //无障碍开启了，检查悬浮窗
            DialogUtil.showPermission(getActivity(), "悬浮窗", new DialogUtil.CallBack<String>() {
                @Override
                public void success(String s) {
                    requestSettingCanDrawOverlays();
                }

                @Override
                public void failure(String s) {
                    if (!checkFloatPermission()) {
                        ToastUtil.show(s);
                    }
                }
            });
        } else if (checkFloatPermission()) {
            //悬浮窗开启了，要开启无障碍
            DialogUtil.showPermission(getActivity(), "无障碍", new DialogUtil.CallBack<String>() {
                @Override
                public void success(String s) {
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    startActivity(intent);
                }

                @Override
                public void failure(String s) {
                    Log.e(TAG, "failure: ");
                    if (!isAccessibilitySettingsOn(getActivity())) {
                        ToastUtil.show(s);
                    }
                }
            });
        } else {
            //都要去开启
            DialogUtil.showPermission(getActivity(), "悬浮窗", "无障碍", new DialogUtil.CallBack<String>() {
                @Override
                public void success(String s) {
                    // "0" sends the user to overlay settings; any other value opens the
                    // accessibility settings list.
                    if (s.equals("0")) {
                        requestSettingCanDrawOverlays();
                    } else {
                        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        startActivity(intent);
                    }

                }

                @Override
                public void failure(String s) {
                    if (!checkFloatPermission() || !isAccessibilitySettingsOn(getActivity())) {
                        ToastUtil.show(s);
                    }
                }
            });
        }
    }

    /**
     * Assist wins over the other flags and gives 4. Otherwise text and window together give 3,
     * text alone gives 2, window alone gives 1, and neither gives -1. For example, assist false,
     * textTrans true and windowTrans false give 2.
     */
    private int getMode() {
        TranslationConfig config = AppConfig.getTranslationConfig();
        boolean assist = config.isAssist();
        boolean textTrans = config.isTextTrans();
        boolean windowTrans = config.isWindowTrans();
        if (assist) {
            return 4;
        } else {
            if (textTrans && windowTrans) {
                return 3;
            } else if (textTrans) {
                return 2;
            } else if (windowTrans) {
                return 1;
            } else {
                return -1;
            }

        }
    }

    /**
     * Besides checking, it switches the selected SDK. Both key sets complete selects Baidu
     * (setTencentSdk(false)). Only Tencent complete selects Tencent. Only Baidu complete leaves
     * the flag unchanged. The flag is set on the object returned by
     * AppConfig.getTranslationConfig() without a call to setTranslationConfig.
     */
    private boolean checkSKD() {
        String tencent_key = AppConfig.getTranslationConfig().getTencent_key();
        String tencent_secretKey = AppConfig.getTranslationConfig().getTencent_secretKey();
        String baidu_key = AppConfig.getTranslationConfig().getBaidu_key();
        String baidu_secretKey = AppConfig.getTranslationConfig().getBaidu_secretKey();
        String baidu_image_key = AppConfig.getTranslationConfig().getBaidu_image_key();
        String baidu_image_secretKey = AppConfig.getTranslationConfig().getBaidu_image_secretKey();

        boolean setTencent = !TextUtils.isEmpty(tencent_key) && !TextUtils.isEmpty(tencent_secretKey);
        boolean setBaidu = !TextUtils.isEmpty(baidu_key) && !TextUtils.isEmpty(baidu_secretKey) && !TextUtils.isEmpty(baidu_image_key) && !TextUtils.isEmpty(baidu_image_secretKey);
        if (setBaidu && setTencent) {
            AppConfig.getTranslationConfig().setTencentSdk(false);
        } else if (setTencent) {
            AppConfig.getTranslationConfig().setTencentSdk(true);
        }

        // True when either provider has every key non-empty.
        return setBaidu || setTencent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusChange(Status status) {
        tv_open.setText(status.getStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdataCount(Count count) {
        // Skips the update when the bound view is null. A count of 5 shows "今日剩余次数5次".
        if (tv_trans_count != null) {
            tv_trans_count.setText("今日剩余次数" + count.getCount() + "次");

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAgree(Result result) {
        // -1 adds the translation window view; any other value resets the UI and closes the
        // window.
        if (result.getResult() == -1) {
            RectF rectF = null;
            // With touch choice off, a fixed strip is used: 20 px in from each side, from 0 to 200
            // px down. On a 1080 px wide screen that gives left 20 and right 1060. With touch
            // choice on, null is passed.
            if (!AppConfig.getTranslationConfig().isTouchChoice()) {
                rectF = new RectF();
                rectF.left = 20;
                rectF.right = getResources().getDisplayMetrics().widthPixels - 20;
                rectF.top = 0;
                rectF.bottom = 200;
            }
            int mode = getMode();
            // Mode -1 (no mode chosen) is rejected here with a toast instead of reaching
            // addWindowView.
            if (mode > 0) {
                int windowNum = AppConfig.getTranslationConfig().getWindowNum();
                int wind_time = AppConfig.getTranslationConfig().getWind_time();
                int quickly_time = AppConfig.getTranslationConfig().getQuickly_time();
                int time;
                // The quick-translation delay is passed only when quick translation is on;
                // otherwise 0 is passed.
                if (AppConfig.getTranslationConfig().isQuicklyTrans())
                    time = quickly_time;
                else time = 0;
                TranslationFragment.translationWindow.addWindowView(rectF, mode, windowNum, wind_time, time);
            } else {
                ToastUtil.show("请先选择模式");
            }
        } else {
            EventBus.getDefault().post(new Status("开启游戏翻译"));
            EventBus.getDefault().post(new IsAble(true));
            TranslationFragment.translationWindow.close();
            // The hint is shown only when overlay permission is held.
            if (checkFloatPermission()) {
                ToastUtil.show("同意录制屏幕才能正常使用哦");
            }
        }
    }

    /**
     * 开启悬浮窗读取权限
     */
    private void requestSettingCanDrawOverlays() {
        // On Android 8.0 and above the intent carries no package URI. From 6.0 up to 8.0 it
        // targets this package. Below 6.0 nothing is launched. The reply comes back with
        // MainActivity.REQUEST_DIALOG_PERMISSION.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {//8.0以上
            Intent intent1 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivityForResult(intent1, MainActivity.REQUEST_DIALOG_PERMISSION);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, MainActivity.REQUEST_DIALOG_PERMISSION);
        }
    }

    /**
     * 通过反射调用 AppOpsManager.checkOp 检查悬浮窗权限
     */
    @SuppressWarnings("deprecation")
    public boolean checkFloatPermission() {
        // Calls checkOp(int, int, String) with op 24, the caller uid and the package name. It
        // returns true only when the reply equals MODE_ALLOWED. A null service or any exception in
        // the reflective call leaves the result false.
        boolean result = false;
        try {
            Object object = getActivity().getSystemService(Context.APP_OPS_SERVICE);
            if (object == null) {
                return result;
            }
            Class localClass = object.getClass();
            Class[] arrayOfClass = new Class[3];
            arrayOfClass[0] = Integer.TYPE;
            arrayOfClass[1] = Integer.TYPE;
            arrayOfClass[2] = String.class;
            Method method = localClass.getMethod("checkOp", arrayOfClass);
            if (method == null) {
                return result;
            }
            Object[] arrayOfObject1 = new Object[3];
            arrayOfObject1[0] = 24;
            // Binder.getCallingUid() gives this process's own uid when the code is not handling a
            // binder call.
            arrayOfObject1[1] = Binder.getCallingUid();
            arrayOfObject1[2] = getActivity().getPackageName();
            int m = (Integer) method.invoke(object, arrayOfObject1);
            result = m == AppOpsManager.MODE_ALLOWED;
        } catch (Exception ignore) {

        }

        return result;
    }

    /**
     * Does not update the view directly: it wraps the choice, tagged with isFrom, into an ItemFrom
     * event so that itemChange applies it on the main thread.
     */
    @Override
    public void itemClick(String lan, String en) {
        ItemFrom itemFrom = new ItemFrom();
        itemFrom.setFrom(isFrom);
        itemFrom.setEn(en);
        itemFrom.setName(lan);
        EventBus.getDefault().post(itemFrom);
    }

    /**
     * Updates the label and code for the side named in the event, then saves the whole config, so
     * a pick is kept even when no translation is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemChange(ItemFrom itemFrom) {
        String en = itemFrom.getEn();
        String name = itemFrom.getName();
        if (itemFrom.isFrom()) {
            tv_from.setText(name);
            translationConfig.setFrom(en);
        } else {
            translationConfig.setTo(en);
            tv_to.setText(name);
        }
        AppConfig.setTranslationConfig(translationConfig);
    }

    /**
     * 判断无障碍服务是否开启
     */
    private boolean isAccessibilitySettingsOn(Context context) {
        int accessibilityEnabled = 0;
        final String service = context.getPackageName() + "/" + QHBAccessibilityService.class.getCanonicalName();
        Log.i(TAG, "service:" + service);
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getApplicationContext().getContentResolver(),
                    android.provider.Settings.Secure.ACCESSIBILITY_ENABLED);
            Log.v(TAG, "accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Log.e(TAG, "Error finding setting, default accessibility to not found: "
                    + e.getMessage());
        }
        final TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            Log.v(TAG, "***ACCESSIBILITY IS ENABLED*** -----------------");
            String settingValue = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();

                    Log.v(TAG, "-------------- > accessibilityService :: " + accessibilityService + " " + service);
                    // The comparison ignores case, so entries that differ only in letter case
                    // still count as a match.
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        Log.v(TAG, "We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }
        } else {
            Log.v(TAG, "***ACCESSIBILITY IS DISABLED***");
        }

        return false;
    }
}
