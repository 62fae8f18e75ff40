/*
 * Runs the built-in game translation tab: it shows the chosen source and target languages, tracks
 * the remaining daily count, and starts or stops the translation window shared through
 * TranslationFragment. A tap on the open button checks ownership, login and count, then takes
 * either the floating path (overlay permission and a complete set of SDK keys, then capture) or
 * the accessibility path. State moves through EventBus: Count updates the counter, Status relabels
 * the button, Result carries the capture answer that adds the window views, and ItemFrom carries a
 * language pick into the stored TranslationConfig. SDK keys are refetched on every resume into
 * static fields that checkSDK reads.
 */
package com.evdanex.qiyou.ui.translation.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.x0.r.QHBAccessibilityService;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.room.entity.TranslationConfig;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.ui.main.fragments.TranslationFragment;
import com.evdanex.qiyou.ui.translation.TranslationCountActivity;
import com.evdanex.qiyou.ui.translation.entity.Count;
import com.evdanex.qiyou.ui.translation.entity.IsAble;
import com.evdanex.qiyou.ui.translation.entity.ItemFrom;
import com.evdanex.qiyou.ui.translation.entity.Result;
import com.evdanex.qiyou.ui.translation.entity.SDkInfo;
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

public class OfficialFragment extends BaseFragment implements TransPopWindow.ItemListener {

    /**
     * These are filled asynchronously by initSkd from Base64-decoded server data and stay null
     * until the matching request succeeds, so checkSDK can fail right after the first resume.
     */
    public static String key_tencent;
    public static String sk_tencent;

    public static String baidu_key;
    public static String baidu_sk;

    public static String baidu_key_img;
    public static String baidu_sk_img;

    @BindView(R.id.tv_trans_count)
    TextView tv_trans_count;

    @BindView(R.id.tv_open)
    TextView tv_open;

    @BindView(R.id.tv_from)
    TextView tv_from;

    @BindView(R.id.tv_to)
    TextView tv_to;


    /**
     * This copy is loaded once in initView and written back through AppConfig on each language
     * change.
     */
    private TranslationConfig translationConfig;

    private TransPopWindow transPopWindow;

    /**
     * Records which label opened the popup, so itemClick can later tell whether the pick is the
     * source or the target language.
     */
    private boolean isFrom;

    /**
     * Only Count events set this value; until one arrives it is 0 and opening is refused.
     */
    private int trans_count;

    @Override
    protected void initView() {
        super.initView();
        translationConfig = AppConfig.getTranslationConfig();
        String from = translationConfig.getFrom();
        String to = translationConfig.getTo();
        initTextView(tv_from,from);
        initTextView(tv_to,to);
        transPopWindow = new TransPopWindow(getActivity(), this);
    }

    /**
     * Maps a stored language code to its display label. A code with no case leaves the layout's
     * text unchanged, and a null code throws from the string switch.
     */
    void initTextView(TextView textView,String str){
        switch (str){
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
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initSkd();
    }

    @OnClick({R.id.ll_count, R.id.tv_open,R.id.tv_from,R.id.tv_to})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_count://翻译次数
                TranslationCountActivity.startActivityQuick(getActivity(), UserMgr.getInstance().getUid());
                break;
            case R.id.tv_open://翻译
                //开或关
                if (TranslationFragment.translationWindow.isOpen() && !TranslationFragment.isOfficial) {
                    ToastUtil.show("请先关闭自定义翻译");
                    return;
                }
                if (!UserMgr.getInstance().isLogin()) {
                    ToastUtil.show("登录后免费使用,请先登录哦");
                    return;
                }
                //关闭悬浮窗
                if (TranslationFragment.translationWindow.isOpen()) {
                    EventBus.getDefault().post(new Status("开启游戏翻译"));
                    EventBus.getDefault().post(new IsAble(true));
                    TranslationFragment.translationWindow.close();
                    //开启悬浮窗，
                } else {
                    if (trans_count > 0) {
                        // The dialog's value s is not read; the path is picked by getMode, which
                        // rereads the stored config. Example: assist on leads to startAccess,
                        // anything else leads to startFloat.
                        DialogUtil.showChoiceMode(getActivity(), new DialogUtil.CallBack<String>() {
                            @Override
                            public void success(String s) {
                                //判断无障碍服务
                                if(getMode() == 4){
                                    startAccess();
                                }else{
                                    startFloat();
                                }
                            }
                            @Override
                            public void failure(String s) {

                            }
                        });
                    } else {
                        ToastUtil.show("暂无次数，请先兑换");
                    }

                }
                break;
            case R.id.tv_from:
               isFrom = true;
               // The popup is placed 20 px left of and 20 px below the tapped label.
               transPopWindow.showAsDropDown(tv_from,-20,20);
                break;
            case R.id.tv_to:
                isFrom = false;
                transPopWindow.showAsDropDown(tv_to,-20,20);
                break;
        }
    }

    /**
     * The order of checks is overlay permission first, then SDK keys. Only when both pass does the
     * method mark this tab as owner and relabel the button before capture starts. If a non-OK
     * Result follows, onUserAgree reverses all three.
     */
    private void startFloat(){
        if (checkFloatPermission()) {
            if (checkSDK()) {
                TranslationFragment.isOfficial = true;
                EventBus.getDefault().post(new Status("关闭游戏翻译"));
                EventBus.getDefault().post(new IsAble(false));

                TranslationFragment.translationWindow.openCapture(getActivity());
            } else {
                //检查SDK
                ToastUtil.show("请先设置SDK");
            }
        } else {
            //检查悬浮窗权限
            DialogUtil.showPermission(getActivity(), "悬浮窗", new DialogUtil.CallBack<String>() {
                @Override
                public void success(String s) {
                    requestSettingCanDrawOverlays();
                }

                @Override
                public void failure(String s) {
                    // The toast is skipped when the permission was granted meanwhile, for example
                    // by returning from settings.
                    if (!checkFloatPermission()) {
                        ToastUtil.show(s);
                    }
                }
            });
        }
    }

    /**
     * Covers four cases over the accessibility and overlay permissions. Both on starts the window;
     * exactly one missing prompts for that one; both missing shows a two-choice dialog. Unlike
     * startFloat, this path does not check the SDK keys.
     */
    private void startAccess(){
        if(isAccessibilitySettingsOn(getActivity()) && checkFloatPermission()){
            TranslationFragment.isOfficial = true;
            //开启无障碍
            TranslationFragment.translationWindow.openAccess(getActivity());
            EventBus.getDefault().post(new Status("关闭游戏翻译"));
            EventBus.getDefault().post(new IsAble(false));
        }else if(isAccessibilitySettingsOn(getActivity())){
            //检查悬浮窗权限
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
        }else if(checkFloatPermission()){
            //检查无障碍权限
            DialogUtil.showPermission(getActivity(), "无障碍", new DialogUtil.CallBack<String>() {
                @Override
                public void success(String s) {
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    startActivity(intent);
                }

                @Override
                public void failure(String s) {
                    if (!isAccessibilitySettingsOn(getActivity())) {
                        ToastUtil.show(s);
                    }
                }
            });

        }else{
            //检查权限
            DialogUtil.showPermission(getActivity(), "悬浮窗","无障碍", new DialogUtil.CallBack<String>() {
                @Override
                public void success(String s) {
                    // The answer "0" opens the overlay settings; any other value opens the
                    // accessibility settings.
                    if(s.equals("0")){
                        //悬浮窗权限
                        requestSettingCanDrawOverlays();
                    }else{
                        //无障碍
                        Intent intent=new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        startActivity(intent);
                    }
                }

                @Override
                public void failure(String s) {
                    if (checkFloatPermission() && isAccessibilitySettingsOn(getActivity())) {

                    }else{
                        ToastUtil.show(s);
                    }
                }
            });
        }

    }

    /**
     * assist outranks every other flag, and its early return makes the unchained second if behave
     * like else-if. Example: assist off, text on, window off gives 2; all flags off gives -1,
     * which onUserAgree rejects.
     */
    private int getMode(){
        TranslationConfig translationConfig = AppConfig.getTranslationConfig();
        boolean assist = translationConfig.isAssist();
        boolean txt = translationConfig.isTextTrans();
        boolean window = translationConfig.isWindowTrans();
        if(assist){
            return 4;
        }if (txt && window) {
            return 3;
        } else if (txt) {
            return 2;
        } else if (window) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Returns true when either provider is complete. Tencent needs both of its values; Baidu needs
     * all four, covering the text pair and the image pair. Example: only baidu_key and baidu_sk
     * set gives Baidu false, and with Tencent empty the result is false.
     */
    private boolean checkSDK(){
        boolean _tencent = true;
        boolean _baidu = true;
        if(TextUtils.isEmpty(key_tencent) || TextUtils.isEmpty(sk_tencent)){
            _tencent = false;
        }
        if(TextUtils.isEmpty(baidu_key) || TextUtils.isEmpty(baidu_sk) || TextUtils.isEmpty(baidu_key_img) || TextUtils.isEmpty(baidu_sk_img)){
            _baidu = false;
        }
        return _tencent || _baidu;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdataCount(Count count) {
        // The count is stored even when the view is already gone, and the null check covers an
        // event that arrives after the views are released.
        trans_count = count.getCount();
        if(tv_trans_count != null){
            tv_trans_count.setText("今日剩余次数"+count.getCount()+"次");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusChange(Status status) {
        tv_open.setText(status.getStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAgree(Result result) {
        if (result.getResult() == Activity.RESULT_OK) {
            // With touch choice off, a fixed region is passed: 20 px in from each screen side and
            // 200 px tall from the top. Example: a 1080 px wide screen gives left 20, right 1060.
            // With touch choice on, rect stays null.
            RectF rect = null;
            boolean touchChoice = AppConfig.getTranslationConfig().isTouchChoice();
            if (!touchChoice) {
                rect = new RectF();
                rect.left = 20;
                rect.right = getResources().getDisplayMetrics().widthPixels - 20;
                rect.top = 0;
                rect.bottom = 200;
            }
            int mode = getMode();
            if (mode > 0) {
                int windowNum = AppConfig.getTranslationConfig().getWindowNum();
                int wind_time = AppConfig.getTranslationConfig().getWind_time();
                int quickly_time = AppConfig.getTranslationConfig().getQuickly_time();
                boolean quicklyTrans = AppConfig.getTranslationConfig().isQuicklyTrans();
                // When quick translate is off, its time is passed as 0 regardless of the stored
                // value.
                if (!quicklyTrans) {
                    quickly_time = 0;
                }
                TranslationFragment.translationWindow.addWindowView(rect, mode, windowNum, wind_time, quickly_time);
            } else {
                ToastUtil.show("请先选择模式");
            }
        } else {
            // On a non-OK answer the button state is reversed and the window closed. The toast
            // shows only while overlay permission is held, so it names capture as the reason.
            Log.e(TAG, "onUserAgree: "+checkFloatPermission());
            EventBus.getDefault().post(new IsAble(true));
            EventBus.getDefault().post(new Status("开启游戏翻译"));
            TranslationFragment.translationWindow.close();

            if(checkFloatPermission()){
                ToastUtil.show("同意录制屏幕才能正常使用哦");
            }

        }
    }

    /**
     * Sends three independent requests. Each callback overwrites only its own key pair and they
     * may complete in any order. The callbacks read data.getData() without a null check.
     */
    private void initSkd() {

        //腾讯
        HttpUtil.getInstance().getFySdk("1", new ResultCallback<SDkInfo>() {
            @Override
            public void onSuccess(ResultEntity<SDkInfo> data) {
                key_tencent = new String(Base64.decode(data.getData().getAccount(), Base64.DEFAULT));
                sk_tencent = new String(Base64.decode(data.getData().getPwd(), Base64.DEFAULT));
            }
        });

        //百度
        HttpUtil.getInstance().getFySdk("0", new ResultCallback<SDkInfo>() {
            @Override
            public void onSuccess(ResultEntity<SDkInfo> data) {
                baidu_key = new String(Base64.decode(data.getData().getAccount(), Base64.DEFAULT));
                baidu_sk = new String(Base64.decode(data.getData().getPwd(), Base64.DEFAULT));
            }
        });

        HttpUtil.getInstance().getFySdk("2", new ResultCallback<SDkInfo>() {
            @Override
            public void onSuccess(ResultEntity<SDkInfo> data) {
                baidu_key_img = new String(Base64.decode(data.getData().getAccount(), Base64.DEFAULT));
                baidu_sk_img = new String(Base64.decode(data.getData().getPwd(), Base64.DEFAULT));
            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_offical;
    }


    @Override
    protected boolean isRegister() {
        return true;
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void requestSettingCanDrawOverlays() {
        // On O and later the intent carries no package URI. From M up to O it targets this app's
        // package, and below M nothing is launched.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {//8.0以上
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivityForResult(myIntent, MainActivity.REQUEST_DIALOG_PERMISSION);
        } else if (sdkInt >= Build.VERSION_CODES.M) {//6.0-8.0
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            myIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(myIntent, MainActivity.REQUEST_DIALOG_PERMISSION);
        }
    }

    /**
     * Calls checkOp(int, int, String) by reflection and compares the result to MODE_ALLOWED. Any
     * exception, such as a missing method or a null activity, leaves the result false.
     */
    public boolean checkFloatPermission() {
        boolean result = false;
        try {
            Object systemService = getActivity().getSystemService(Context.APP_OPS_SERVICE);
            if (systemService != null) {
                Class<?> appOpsClass = systemService.getClass();
                Method method = appOpsClass.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                if (method != null) {
                    Object object = method.invoke(systemService, 24, Binder.getCallingUid(), getActivity().getPackageName());
                    result = (int) object == AppOpsManager.MODE_ALLOWED;
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * The pick is posted rather than applied directly; itemChange applies it on the main thread
     * using the isFrom captured when the popup opened.
     */
    @Override
    public void itemClick(String name, String en) {
        ItemFrom itemFrom = new ItemFrom();
        itemFrom.setFrom(isFrom);
        itemFrom.setEn(en);
        itemFrom.setName(name);
        EventBus.getDefault().post(itemFrom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemChange(ItemFrom itemFrom){
        String name = itemFrom.getName();
        String en = itemFrom.getEn();
        if(itemFrom.isFrom()){
            tv_from.setText(name);
            translationConfig.setFrom(en);
        }else{
            translationConfig.setTo(en);
            tv_to.setText(name);
        }
        // The whole config object is saved, so the other direction's code and every other setting
        // are written back unchanged.
        AppConfig.setTranslationConfig(translationConfig);
        Log.e(TAG, "itemChange: "+AppConfig.getTranslationConfig().getFrom());
        Log.e(TAG, "itemChange: "+AppConfig.getTranslationConfig().getTo());
    }


    /**
     * Reads ACCESSIBILITY_ENABLED, treating a missing setting as 0. Then it scans the
     * colon-separated ENABLED_ACCESSIBILITY_SERVICES list for "package/canonical class name",
     * ignoring case. Example: "other/x.Svc:pkg/cn.x0.r.QHBAccessibilityService" splits into two
     * entries, and for package pkg the second entry matches.
     */
    private boolean isAccessibilitySettingsOn(Context mContext) {
        int accessibilityEnabled = 0;
        final String service = mContext.getPackageName() + "/" + QHBAccessibilityService.class.getCanonicalName();
        Log.i(TAG, "service:" + service);
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    mContext.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            Log.v(TAG, "accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Log.e(TAG, "Error finding setting, default accessibility to not found: "
                    + e.getMessage());
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');
        if (accessibilityEnabled == 1) {
            Log.v(TAG, "***ACCESSIBILITY IS ENABLED*** -----------------");
            String settingValue = Settings.Secure.getString(
                    mContext.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();
                    Log.v(TAG, "-------------- > accessibilityService :: " + accessibilityService + " " + service);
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
