/*
 * Logs a user in by phone plus SMS code, by phone plus password, or through QQ or WeChat, then
 * stores the returned uid and closes. The radio group sets loginByPhone. Both the illegal() check
 * and the choice of request in toLogin and sendCode read that flag. illegal() also copies the
 * input text into phone, so it has to run before either request. A successful code request starts
 * phoneRunnable, a one-second countdown on the main thread that keeps the send button unclickable
 * until it reaches zero. QQ results come back through onActivityResult into iUiListener, which
 * asks the server whether the openid is registered and then either opens phone binding or
 * finishes.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Events.Finish;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.QQUser;
import com.evdanex.qiyou.entity.QQUser1;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.WXQQ;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseCompatActivity {

  @BindView(R.id.rg_button) RadioGroup rg_button;
  @BindView(R.id.rb_phone) RadioButton rb_phone;
  @BindView(R.id.rb_mail) RadioButton rb_mail;
  @BindView(R.id.et_input) EditText et_input;
  @BindView(R.id.et_code) EditText et_code;
  @BindView(R.id.send_code) TextView send_code;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.et_input_pwd) EditText et_input_pwd;
  @BindView(R.id.rl_code) View rl_code;

  public static void start(android.content.Context context) {
    context.startActivity(new Intent(context, LoginActivity.class));
  }

  private String phone;
  private String email;
  /**
   * Seconds left before another code can be requested. sendCodeSuccess sets it to 60 and
   * phoneRunnable counts it down.
   */
  private int phoneCodeTime;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable phoneRunnable = new Runnable() {
    @Override
    public void run() {
      // Starting at 60, the button shows 60, 59 and so on down to 1, one per second. The 61st run
      // sees zero, restores the label and makes the button clickable again without rescheduling
      // itself.
      if (phoneCodeTime == 0) {
        send_code.setClickable(true);
        send_code.setText("获取验证码");
        return;
      }
      send_code.setText(String.valueOf(phoneCodeTime));
      // The decrement comes after setText, so the label shows the count before this tick.
      phoneCodeTime--;
      handler.postDelayed(this, 1000);
    }
  };
  /**
   * True for SMS-code login and false for password login. Only the radio listener sets it, and
   * initView checks rb_phone, so it starts true.
   */
  private boolean loginByPhone;

  @OnClick(
      {R.id.btn_login, R.id.xieyi, R.id.send_code, R.id.forget_pwd, R.id.wx_login, R.id.qq_login})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_login:
        toLogin();
        break;
      case R.id.forget_pwd:
        ForgetPwdActivity.startActivityQuick(this);
        break;
      case R.id.qq_login:
        // On both branches the progress indicator is dismissed straight after the install check,
        // before the login flow or the toast.
        showProgress();
        if (PhoneUtil.hasQQ(this)) {
          dismissProgress();
          qqLogin();
        }
        else {
          dismissProgress();
          ToastUtil.show("未安装QQ");
        }
        break;
      case R.id.send_code:
        sendCode();
        break;
      case R.id.wx_login:
        showProgress();
        if (PhoneUtil.hasWX(this)) {
          dismissProgress();
          wxLogin();
        }
        else {
          dismissProgress();
          ToastUtil.show("未安装微信");
        }
        break;
      case R.id.xieyi:
        AgreeActivity.startActivityQuick(this, "1");
        break;
    }
  }

  /**
   * Kept as a field because onActivityResult must hand the QQ result to this same listener. It
   * stays null until qqLogin runs.
   */
  private IUiListener iUiListener;

  private void qqLogin() {
    iUiListener = new IUiListener() {
      @Override
      public void onComplete(Object response) {
        showProgress();
        Gson gson = new Gson();
        String json = gson.toJson(response);
        // When the Gson output contains a nameValuePairs key, the openid sits one level down, so
        // it is read through QQUser1; otherwise it is read through QQUser. Both paths send type
        // "1" with null for the other two arguments.
        if (json.contains("nameValuePairs")) {
          QQUser1 user1 = gson.fromJson(json, QQUser1.class);
          HttpUtil.getInstance()
              .otherLoginCheck("1",
                  user1.getNameValuePairs().getOpenid(),
                  null,
                  null,
                  new ResultCallback<User>() {
                    @Override
                    public void onSuccess(ResultEntity<User> result) {
                      dismissProgress();
                      User user = result.getData();
                      LogUtil.e("onSuccessful:==== " + user.getIsRegister());
                      // An isRegister of 0 passes the QQ user object to BindPhoneActivity and
                      // leaves this screen open. Any other value stores uid and is_member, posts
                      // the User on EventBus, saves the uid and finishes.
                      if (user.getIsRegister() == 0) {
                        BindPhoneActivity.startActivityQuick(getActivity(), user1);
                      }
                      else {
                        UserMgr.getInstance().setUid(result.getData().getUid());
                        UserMgr.getInstance().setIs_member(result.getData().getIs_member());
                        EventBus.getDefault().post(result.getData());
                        PhoneUtil.putSpUid(getActivity(), result.getData().getUid());
                        finish();
                      }
                    }
                  });
        }
        else {
          QQUser user = gson.fromJson(json, QQUser.class);
          HttpUtil.getInstance()
              .otherLoginCheck("1",
                  user.getOpenid(), null, null,
                  new ResultCallback<User>() {
                    @Override
                    public void onSuccess(ResultEntity<User> result) {
                      dismissProgress();
                      // This branch stores the uid but not is_member.
                      if (result.getData().getIsRegister() == 0) {
                        BindPhoneActivity.startActivityQuick(getActivity(), user);
                      }
                      else {
                        UserMgr.getInstance().setUid(result.getData().getUid());
                        EventBus.getDefault().post(result.getData());
                        PhoneUtil.putSpUid(getActivity(), result.getData().getUid());
                        finish();
                      }
                    }
                  });
        }
      }

      @Override
      public void onError(UiError uiError) {
        // Error, cancel and warning are only logged, and the screen stays as it is.
        LogUtil.e("onError: ");
      }

      @Override
      public void onCancel() {
        LogUtil.e("onCancel: ");
      }

      @Override
      public void onWarning(int i) {
        LogUtil.e("onWarning: ");
      }
    };
    WXQQ.getQQ().login(this, "all", iUiListener);
  }

  private void wxLogin() {
    IWXAPI api = WXQQ.getWXAPI();
    // send oauth request
    final SendAuth.Req req = new SendAuth.Req();
    // The snsapi_userinfo scope asks WeChat for user-profile authorization. This method only sends
    // the request through the IWXAPI from WXQQ.
    req.scope = "snsapi_userinfo";
    req.state = "wechat_sdk_demo_test";
    api.sendReq(req);
  }

  @Override
  protected int getRes() {
    return R.layout.activity_login;
  }

  @Override
  protected boolean isRegisterEventBus() {
    // Registration is needed so that onFinish receives Finish events.
    return true;
  }

  @Override
  protected void initView() {
    title.setText("登陆");
    // Phone mode shows the code row and hides the password field; the other mode does the reverse.
    // Both modes clear the code and keep a phone input type.
    rg_button.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rb_phone:
          et_code.setText(null);
          et_input.setHint("请输入手机号");
          et_input.setInputType(InputType.TYPE_CLASS_PHONE);
          loginByPhone = true;
          et_input_pwd.setVisibility(View.GONE);
          rl_code.setVisibility(View.VISIBLE);
          break;
        case R.id.rb_mail:
          et_code.setText(null);
          et_input.setHint("请输入手机号");
          et_input.setInputType(InputType.TYPE_CLASS_PHONE);
          loginByPhone = false;
          et_input_pwd.setVisibility(View.VISIBLE);
          rl_code.setVisibility(View.GONE);
          break;
      }
    });
    // Checking rb_phone fires the listener above, which sets loginByPhone and the field visibility
    // for the first time.
    rg_button.check(R.id.rb_phone);
  }

  @Override
  protected void initEvent() {
    super.initEvent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the countdown so phoneRunnable no longer runs after the activity is destroyed.
    handler.removeCallbacks(phoneRunnable);
    send_code.setText("获取验证码");
  }

  private void toLogin() {
    // illegal() has to run first because it fills this.phone, which both requests use.
    if (illegal()) return;
    final String code = et_code.getText().toString();
    final String pwd = et_input_pwd.getText().toString();
    if (loginByPhone) {
      HttpUtil.getInstance().phoneLogin(phone, code, new ResultCallback<User>() {
        @Override
        public void onSuccess(ResultEntity<User> result) {
          loginSuccess(result);
        }
      });
    }
    else {
      HttpUtil.getInstance().pwdLogin(phone, pwd, new ResultCallback<User>() {
        @Override
        public void onSuccess(ResultEntity<User> result) {
          loginSuccess(result);
        }
      });
    }
  }

  private void loginSuccess(ResultEntity<User> result) {
    ToastUtil.show("登录成功");
    UserMgr.getInstance().setUid(result.getData().getUid());
    UserMgr.getInstance().setGrade_id(result.getData().getGrade_id());
    // The uid goes both to UserMgr and to PhoneUtil.putSpUid before the activity closes.
    PhoneUtil.putSpUid(getActivity(), result.getData().getUid());
    finish();
  }

  private void sendCodeSuccess() {
    // post rather than postDelayed, so 60 appears at once and the button is disabled before the
    // first tick.
    phoneCodeTime = 60;
    send_code.setClickable(false);
    handler.post(phoneRunnable);
    ToastUtil.show("发送成功");
  }

  private void sendCode() {
    if (illegal()) return;
    if (loginByPhone) {
      HttpUtil.getInstance().getCode(phone, 0, new ResultCallback<NULL>() {
        @Override
        public void onSuccess(ResultEntity<NULL> result) {
          sendCodeSuccess();
        }
      });
    }
    else {
      HttpUtil.getInstance().getEmailCode(email, new ResultCallback<NULL>() {
        @Override
        public void onSuccess(ResultEntity<NULL> result) {
          sendCodeSuccess();
        }
      });
    }
  }

  private boolean illegal() {
    // Side effect: the raw input text is stored in this.phone for the request that follows.
    String phone = this.phone = et_input.getText().toString();
    if (loginByPhone) {
      // Phone mode checks only the length, so a ten-character input such as 1380013800 is
      // rejected. Password mode checks the trimmed password length of at least 6 and does not
      // check the phone.
      if (phone.length() != 11) {
        ToastUtil.show("请输入正确的手机号");
        return true;
      }
    }
    else {
      if (et_input_pwd.getText().toString().trim().length() < 6) {
        ToastUtil.show("密码至少6位");
        return true;
      }
    }
    return false;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFinish(Finish finish) {
    // Finish events for other classes are ignored, so one event type can close a chosen screen.
    if (finish.getClazz() == LoginActivity.class) finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded to the Tencent SDK with iUiListener. For request code 10100,
    // handleResultData is called as well.
    Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
    if (requestCode == 10100) {
      Tencent.handleResultData(data, iUiListener);
    }
  }
}
