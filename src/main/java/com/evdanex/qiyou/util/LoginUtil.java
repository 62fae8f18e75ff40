/*
 * Runs phone-number login through the JVerification one-key flow, and falls back to LoginActivity
 * when the SDK is not initialised, the device cannot verify, or the auth result is not 6000.
 * getInstance keeps one instance per activity in static fields. toLogin stores the callback,
 * applies the auth page config, starts loginAuth and shows a loading dialog. On success,
 * loginSuccess stores the session and then calls back.
 */
package com.evdanex.qiyou.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.LoginActivity;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginUtil {
  public static final String TAG = LoginActivity.class.getSimpleName();
  private static Activity mContext;
  /**
   * Holds the loading dialog tracked by this instance; showLoadingDialog replaces it and
   * dismissLoadingDialog clears it.
   */
  AlertDialog alertDialog;
  private static LoginUtil instance;
private ILoginSuccess iLoginSuccess;
  /**
   * The existing instance is returned only when called with the same activity as last time. A
   * different activity dismisses the old instance's loading dialog and gets a fresh instance,
   * which drops any stored callback and dialog reference.
   */
  public static LoginUtil getInstance(Activity activity) {
    if (mContext == null) {
      instance = new LoginUtil();
      mContext = activity;
    } else if (mContext != activity) {
      instance.dismissLoadingDialog();
      instance = new LoginUtil();
      mContext = activity;
    }
    return instance;
  }

  private LoginUtil() {
  }

  public void toLogin(ILoginSuccess iLoginSuccess) {
    this.iLoginSuccess = iLoginSuccess;
    // The UI config must be set before loginAuth starts so that the auth page uses it; passing
    // true is what fills the config in.
    setUIConfig(true);
    if (JVerificationInterface.isInitSuccess()) {
      if (JVerificationInterface.checkVerifyEnable(mContext)) {
        handlerOneKeyLogin();
        showLoadingDialog();
      } else {
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
      }
    } else {
      mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }
  }

  private void handlerOneKeyLogin() {
    LoginSettings settings = new LoginSettings();
    settings.setAutoFinish(true);
    settings.setTimeout(5 * 1000);
    settings.setAuthPageEventListener(new AuthPageEventListener() {
      @Override
      public void onEvent(int i, String s) {
        dismissLoadingDialog();
        Log.d(TAG, "i=" + i + "; s=" + s);
      }
    });
    // The callback posts the dialog dismissal to the UI thread, while the rest runs wherever the
    // SDK calls it. Only result code 6000 sends s to the server through phoneOnceLogin; any other
    // code opens LoginActivity.
    JVerificationInterface.loginAuth(mContext, (i, s, s1) -> {
      mContext.runOnUiThread(() -> dismissLoadingDialog());
      if (6000 == i) {
        Log.d(TAG, "i=" + i + ";s1=" + s1);
        HttpUtil.getInstance()
                .phoneOnceLogin(s, new ResultCallback<User>() {
                  @Override
                  public void onSuccess(ResultEntity<User> result) {
                    loginSuccess(result);
                  }
                });
      } else {
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
      }
    });
  }



  /**
   * 登录成功
   */
  final void loginSuccess(ResultEntity<User> result) {
    ToastUtil.show("登录成功");
    // result.getData() must be non-null. The uid and grade go into UserMgr, and the uid is also
    // persisted through PhoneUtil, all before the listener below runs, so the listener sees the
    // new session.
    UserMgr.getInstance().setUid(result.getData().getUid());
    UserMgr.getInstance().setGrade_id(result.getData().getGrade_id());
    PhoneUtil.putSpUid(mContext,result.getData().getUid());
    if(iLoginSuccess!= null){
      iLoginSuccess.loginSuccess();
    }
  }


  /**
   * The flag passes straight through as isStatusBar; with false, getPortraitConfig returns a
   * config built from an untouched builder.
   */
  private void setUIConfig(boolean screenOrientation) {
    JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(screenOrientation), null);
  }


  /**
   * Builds the auth page config; every visual setting, the custom "other login methods" link and
   * the loading spinner are applied only when isStatusBar is true.
   */
  private JVerifyUIConfig getPortraitConfig(boolean isStatusBar) {
    JVerifyUIConfig.Builder portraitBuilder = new JVerifyUIConfig.Builder();
    TextView tv = new TextView(mContext);
    tv.setText("其他方式登录");
    RelativeLayout.LayoutParams layoutParam0 =
            new RelativeLayout.LayoutParams(dp2Pix(mContext.getApplicationContext(), 140), dp2Pix(mContext.getApplicationContext(), 40));
    layoutParam0.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

    RelativeLayout.LayoutParams rlp =
            new RelativeLayout.LayoutParams(dp2Pix(mContext.getApplicationContext(), 40), dp2Pix(mContext.getApplicationContext(), 40));
    rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

    ImageView loadingImageView = new ImageView(mContext.getApplicationContext());
    loadingImageView.setImageResource(R.drawable.umcsdk_load_dot_white);
    RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    lParam.addRule(RelativeLayout.CENTER_IN_PARENT);
    loadingImageView.setLayoutParams(lParam);
    Animation animation = AnimationUtils.loadAnimation(mContext.getApplicationContext(), R.anim.umcsdk_anim_loading);
    List<PrivacyBean> privacyList = new ArrayList<>();
    privacyList.add(new PrivacyBean("用户协议和隐私条款", "", "", ""));

    if (isStatusBar) {
      // Places the "other login methods" link, which is 140 x 40 dp, 100 dp from the left and 210
      // dp from the top.
      layoutParam0.setMargins(dp2Pix(mContext.getApplicationContext(), 100), dp2Pix(mContext.getApplicationContext(), 210), 0, 0);
      tv.setLayoutParams(layoutParam0);
      RelativeLayout.LayoutParams sloganRp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      sloganRp.setMargins(30, 20, 30, 20);


      // Most colors are literal ARGB ints, while setNavColor gets a color resource id; images are
      // referenced by resource name strings rather than ids.
      portraitBuilder.setAuthBGImgPath("ic_white")
              .setNavColor(R.color.button_select)
              .setNavText("登录")
              .setLogoWidth(70)
              .setLogoHeight(70)
              .setLogoHidden(false)
              .setNumberColor(0xff333333)
              .setLogBtnText("本机号码一键登录")
              .setLogBtnTextColor(0xFFFFFFFF)
              .setLogBtnImgPath("umcsdk_login_btn_bg")
              .setPrivacyNameAndUrlBeanList(privacyList)
              .setAppPrivacyColor(0xFF666666, 0xFF2AB76F)
              .setUncheckedImgPath("umcsdk_uncheck_image")
              .setCheckedImgPath("umcsdk_check_image")
              .setSloganTextColor(0xFF999999)
              .setLogoOffsetY(25)
              .setLogoImgPath("splash_icon")
              .setNumFieldOffsetY(100)
              .setPrivacyCheckboxSize(24)
              .setSloganOffsetY(130)
              .setLogBtnOffsetY(150)
              .setLogBtnWidth(200)
              .setNumberSize(18)
              .setPrivacyState(false)
              .setNavTransparent(false)
              .setPrivacyOffsetY(15)
              .setNeedCloseAnim(true)
              .setNeedStartAnim(true)
              .overridePendingTransition(R.anim.activity_slide_enter_bottom, R.anim.activity_slide_exit_bottom)
              .setDialogTheme(300, 300, 0, 0, false)
              .setLoadingView(loadingImageView, animation)
              .enableHintToast(true, Toast.makeText(mContext.getApplicationContext(), "请先同意条款", Toast.LENGTH_SHORT))
              .addCustomView(tv, true, new JVerifyUIClickCallback() {
                // Tapping the custom link leaves the one-key flow for the regular LoginActivity.
                @Override
                public void onClicked(Context context, View view) {
                  mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
              });
    }
    return portraitBuilder.build();
  }

  /**
   * Converts dp to pixels, rounding to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5 =
   * 23. If reading the resources throws, the dp value is returned unscaled.
   */
  private int dp2Pix(Context context, float f) {
    float density;
    try {
      density = context.getResources().getDisplayMetrics().density;
    } catch (Exception e) {
      return (int) f;
    }
    return (int) (f * density + 0.5f);
  }


  public void showLoadingDialog() {
    // Any earlier dialog is dismissed first, so only one loading dialog is tracked at a time.
    dismissLoadingDialog();
    alertDialog = new AlertDialog.Builder(mContext, R.style.TransparentDialog).create();
    alertDialog.setCancelable(true);
    alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Key codes 84 and 4 are consumed, so those keys never cancel the dialog; other keys fall
        // through.
        if (keyCode == 84 || keyCode == 4) {
          return true;
        } else {
          return false;
        }

      }
    });
    alertDialog.show();
    // setContentView comes after show(), once the dialog window exists, so the loading layout
    // replaces AlertDialog's default content.
    alertDialog.setContentView(R.layout.loading_alert);
    alertDialog.setCanceledOnTouchOutside(true);
    // Cancelling by a touch outside the dialog also closes the SDK's auth page, which abandons the
    // one-key attempt.
    alertDialog.setOnCancelListener(dialogInterface -> JVerificationInterface.dismissLoginAuthActivity());
  }

  public void dismissLoadingDialog() {
    // The reference is cleared only when the dialog was showing; a hidden dialog stays referenced
    // until the next show replaces it.
    if (alertDialog != null && alertDialog.isShowing()) {
      alertDialog.dismiss();
      alertDialog = null;
    }
  }
 /**
  * This callback runs after a successful one-key login has stored the session.
  */
 public interface ILoginSuccess{
   void loginSuccess();
 }

}
