/*
 * Shows the signed-in user's profile and lets them edit name, signature, sex, age, email, head
 * image and password, and bind QQ or WeChat. initView fills the bound views from the User passed
 * in the intent. onClick opens editor screens with request codes, and onActivityResult applies the
 * returned "value" extra to the local user and its view, then sends it to the server through
 * unDateUserInfo. The user field is shared by all of these paths and is changed in place. The
 * EventBus handlers at the end refresh the WeChat and phone rows when those events arrive, and QQ
 * login results come back through onActivityResult to the iUiListener that bindQQ creates.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.config.Constant;
import com.evdanex.qiyou.entity.Events.Exit;
import com.evdanex.qiyou.entity.Events.Phone;
import com.evdanex.qiyou.entity.Events.WXBind;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.QQUser;
import com.evdanex.qiyou.entity.QQUser1;
import com.evdanex.qiyou.entity.UploadFile;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.PicSelectUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.WXQQ;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.user_head)
    ImageView user_head;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_desc)
    TextView user_desc;
    @BindView(R.id.user_level)
    ImageView user_level;
    @BindView(R.id.user_sex)
    TextView user_sex;
    @BindView(R.id.user_exp)
    TextView user_exp;
    @BindView(R.id.user_age)
    TextView user_age;
    @BindView(R.id.user_wx)
    TextView user_wx;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.user_email)
    TextView user_email;
    @BindView(R.id.user_qq)
    TextView user_qq;
    @BindView(R.id.set_qq)
    View set_qq;
    @BindView(R.id.set_wx_name)
    View set_wx_name;
    @BindView(R.id.pwd_tv)
    TextView pwd_tv;

    /**
     * Read from the intent in initView and changed in place by the result handlers; after each
     * successful server update the whole object is posted on EventBus.
     */
    private User user;
    /**
     * Stays null until bindQQ needs a QQ login; onActivityResult passes it to the Tencent SDK
     * whether or not it has been set.
     */
    private IUiListener iUiListener;


  @BindView(R.id.switch_4g)
   ToggleButton downloadView;
    /**
     * The User goes in as a Serializable extra under "user", which is the key initView reads back;
     * passing null makes the screen close at once.
     */
    public static void startActivityQuick(Context context, User us) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("user", us);
        context.startActivity(intent);
    }



    @Override
    protected void initView() {
        // A missing user ends the screen before any view is filled, so the QQ and WeChat listeners
        // below are never installed in that case.
        user = (User) getIntent().getSerializableExtra("user");
        if (user == null) {
            finish();
            ToastUtil.show("请先登录");
            return;
        }

        user_name.setText(user.getName());
        user_desc.setText(user.getSign());
        // Only the exact string "1" shows the male label here; null or any other value shows the
        // female label.
        if ("1".equals(user.getSex())) {
            user_sex.setText("男");
        } else {
            user_sex.setText("女");
        }
        user_exp.setText(user.getExp());
        user_age.setText(user.getAge());
        user_wx.setText(user.getWx_name());
        user_phone.setText(user.getPhone());
        // Both null and empty email show the "not bound" label instead of a blank row.
        user_email.setText(TextUtils.isEmpty(user.getEmail()) ? "未绑定" : user.getEmail());
        // This text is replaced by the bound or not-bound label a few lines below, depending on
        // is_bind_qq.
        user_qq.setText(user.getQq());
        // UnitUtil.lv picks the level icon resource from both the grade id and the membership
        // flag.
        user_level.setImageResource(UnitUtil.lv(user.getGrade_id(),user.getIs_member()));

        ImgLoadUtil.load(user_head, user.getHead());

        title.setText("个人信息");

        int is_bind_qq = user.getIs_bind_qq();

        // The QQ row checks that QQ is installed before starting any login or bind request.
        set_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PhoneUtil.hasQQ(SettingActivity.this)){
                    ToastUtil.show("未安装QQ");
                    return;
                }
                bindQQ();

            }
        });

        // A value of 0 shows "not bound"; every other value, including negatives, shows "bound".
        if (is_bind_qq == 0) {
            user_qq.setText("未绑定");
        } else {
            user_qq.setText("已绑定");

        }
        set_wx_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PhoneUtil.hasWX(SettingActivity.this)){
                    ToastUtil.show("未安装微信");
                    return;
                }
                // The shared flag is set before the auth request goes out.
                Constant.WX_IS_BIND = true;
                bindWX();

            }
        });
        int is_bind_wx = user.getIs_bind_wx();

        // Same rule as QQ: 0 is "not bound", anything else is "bound".
        if (is_bind_wx == 0) {
            user_wx.setText("未绑定");
        } else {
            user_wx.setText("已绑定");
        }


        String is_pwd = user.getIs_pwd();

        // Only exactly "0" counts as no password; null or any other value shows the
        // change-password label.
        if (TextUtils.equals(is_pwd, "0")) {
            pwd_tv.setText("未设置");
        } else {
            pwd_tv.setText("去修改");

        }
    }

    /**
     * Request codes used here must match the cases in onActivityResult: 1 name, 2 signature, 4
     * sex, 5 age, 6 email, 7 password. Phone and level screens are started without a result; a
     * phone change comes back through the Phone event instead.
     */
    @OnClick({R.id.set_name,R.id.set_pwd_ll, R.id.set_desc, R.id.set_sex, R.id.set_phone, R.id.set_pwd, R.id.set_age, R.id.set_exp, R.id.exit_login, R.id.set_head,R.id.set_email})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.set_name:
                Intent me = new Intent(this, SetNameActivity.class);
                // SetNameActivity serves several fields, and the TAG extra (1, 2, 5 or 6) tells it
                // which one to edit.
                me.putExtra("TAG", 1);
                me.putExtra("name", user.getName());
                startActivityForResult(me, 1);
                break;
            case R.id.set_desc:
                Intent i = new Intent(this, SetNameActivity.class);
                i.putExtra("TAG", 2);
                i.putExtra("sign", user.getSign());
                startActivityForResult(i, 2);
                break;
            case R.id.set_sex:
                Intent i4 = new Intent(this, SetSexActivity.class);
                i4.putExtra("currsex", user.getSex());
                startActivityForResult(i4, 4);
                break;
            case R.id.set_phone:
                Intent i5 = new Intent(this, SetPhone1Activity.class);
                i5.putExtra("uid", user.getUid());
                i5.putExtra("curr_phone",user.getPhone());
                startActivity(i5);
                break;
            case R.id.set_email:
                Intent i8 = new Intent(this, SetNameActivity.class);
                i8.putExtra("TAG", 6);
                startActivityForResult(i8, 6);
                break;

            case R.id.set_pwd:
                String is_pwd = user.getIs_pwd();
                Intent i6 = new Intent(this, SetPasswordActivity.class);
                // && binds tighter than ||, so the old password is passed when is_pwd is "1", or
                // when a non-empty password is stored regardless of is_pwd.
                if ("1".equals(is_pwd) || user.getPassword() != null && user.getPassword().length() != 0) {
                    i6.putExtra("pwd", user.getPassword());
                }
                startActivityForResult(i6, 7);
                break;
            case R.id.set_age:
                Intent me1 = new Intent(this, SetNameActivity.class);
                me1.putExtra("TAG", 5);
                startActivityForResult(me1, 5);
                break;
            case R.id.set_exp:
                startActivity(new Intent(this, SetLevelActivity.class));
                break;
            case R.id.exit_login:
                // Logging out clears the in-memory uid, tells other screens through the Exit
                // event, clears the stored uid, then closes this screen.
                UserMgr.getInstance().setUid(null);
                EventBus.getDefault().post(new Exit());
                PhoneUtil.putSpUid(getActivity(), null);
                finish();
                break;
            case R.id.set_head:
                // The picked image comes back through onActivityResult in the 188 branch.
                PicSelectUtil.selectPic(SettingActivity.this, true);
                break;
            case R.id.set_pwd_ll:
                // This screen is started without a result, so pwd_tv is not refreshed when it
                // returns.
                SetPwdActivity.startActivityQuick(this,user.getIs_pwd());
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hand the QQ login result over to the Tencent SDK
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        // Request code 10100 also gets an explicit handleResultData call, in addition to the
        // general hand-off above.
        if (requestCode == 10100) {
            Tencent.handleResultData(data, iUiListener);
        }
        // A null intent (for example, an editor closed without saving) returns before
        // showProgress, so no indicator is left open.
        if (data == null) return;

        // Null for the image-picker branch, which reads the picker's own result from the intent
        // instead.
        String value = data.getStringExtra("value");
        // The progress indicator opened here is dismissed by the upload callback or by the
        // profile update callback. Request code 7 and unknown codes dismiss it directly.
        showProgress();

        switch (requestCode) {
            case 188:
                // Only the first selected item is used. Its crop path is preferred, and the
                // compressed path is the fallback when no crop was made.
                List<LocalMedia> localMedia1 = PictureSelector.obtainMultipleResult(data);
                String cutPath = localMedia1.get(0).getCutPath();
                if (cutPath == null) {
                    cutPath = localMedia1.get(0).getCompressPath();
                }
                Uri fromFile = Uri.fromFile(new File(cutPath));
                // The local file is shown as the head image at once, before the upload finishes.
                user_head.setImageURI(fromFile);
                HttpUtil.getInstance().upload(new File(cutPath), UserMgr.getInstance().getUid(), new ResultCallback<UploadFile>() {
                    @Override
                    public void onSuccess(ResultEntity<UploadFile> entity) {
                        // The uploaded URL is stored on the user, then a second request saves it
                        // as the head field. That request runs without the indicator, and its
                        // callback calls dismissProgress again.
                        user.setHead(entity.getData().getUrl());

                        dismissProgress();

                        unDateUserInfo(user.getUid(), entity.getData().getUrl(), null, null, null, null, null,null);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        dismissProgress();
                    }


                });

                break;
            case 1:
                user.setName(value);
                user_name.setText(user.getName());
                // The name goes in the third argument slot; every other field is null so it stays
                // unchanged.
                unDateUserInfo(user.getUid(), null, value, null, null, null, null,null);
                break;
            case 2:
                user.setSign(value);
                user_desc.setText(user.getSign());
                unDateUserInfo(user.getUid(), null, null, value, null, null, null,null);
                break;
            case 4:
                user.setSex(value);
                // Here "2" selects the female label and any other value the male label, which is
                // the reverse test of the one in initView.
                if ("2".equals(user.getSex())) {
                    user_sex.setText("女");
                } else {
                    user_sex.setText("男");
                }
                unDateUserInfo(user.getUid(), null, null, null, value, null, null,null);
                break;
            case 5:
                // The same returned string is stored as both birthday and age, and is sent as the
                // birthday field.
                user.setBirthday(value);
                user.setAge(value);
                user_age.setText(user.getAge());
                unDateUserInfo(user.getUid(), null, null, null, null, value, null,null);
                break;

            case 6:
                user.setEmail(value);
                user_email.setText(value);
                unDateUserInfo(user.getUid(), null, null, null, null, null, value,null);
                break;
            case 7:
                // No server call is made for the password; it is only marked as set locally, and
                // the indicator is closed right away.
                user.setIs_pwd("1");
                pwd_tv.setText("去修改");
                dismissProgress();


                break;
            default:
                dismissProgress();
                break;
        }
    }

    /**
     * Each argument is one profile field, and callers pass null for the fields they leave
     * unchanged. On success the whole local user is posted on EventBus so other screens refresh.
     * On failure the progress indicator is dismissed.
     */
    private void unDateUserInfo(String uid, String head, String name, String sign, String sex, String birthday, String email,String qg) {
        // Arguments are positional: head, name, sign, sex, birthday, email, then qg. For example,
        // the email branch passes its value sixth with all other fields null.
        HttpUtil.getInstance().updatePro(uid, head, name, sign, sex, birthday, email,qg, new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> entity) {
                dismissProgress();
                ToastUtil.show("更新成功");
                // The user object itself is posted, so any subscriber receives the same instance
                // this screen keeps editing.
                EventBus.getDefault().post(user);
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                dismissProgress();
            }
        });
    }

    /**
     * Sends a WeChat auth request with the userinfo scope. No reply is handled here; the row label
     * changes only when a WXBind event arrives.
     */
    private void bindWX() {
        IWXAPI api = WXQQ.getWXAPI();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    private void bindQQ() {
        // With a cached openId the bind request goes straight to the server; otherwise a QQ login
        // runs first to obtain one.
        String openId = WXQQ.getQQ().getOpenId();
        if (openId == null) {
            // Kept in the field so onActivityResult can route the login result to it.
            iUiListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    showProgress();
                    Gson gson = new Gson();
                    // The login result is turned into JSON and its shape is picked by key. JSON
                    // containing "nameValuePairs" is read as the nested QQUser1, and anything else
                    // as the flat QQUser; both yield the openid.
                    String json = gson.toJson(o);

                    QQUser qqUser = null;
                    QQUser1 qqUser1 = null;
                    String qq_openid = null;

                    if (json.contains("nameValuePairs")) {

                        qqUser1 = gson.fromJson(json, QQUser1.class);
                        qq_openid = qqUser1.getNameValuePairs().getOpenid();

                    } else {
                        qqUser = gson.fromJson(json, QQUser.class);
                        qq_openid = qqUser.getOpenid();
                    }

                    // Both QQ paths send the type argument "1" together with the user id and the
                    // openid.
                    HttpUtil.getInstance().bindWxQq(user.getUid(), "1", qq_openid, new ResultCallback<NULL>() {
                        @Override
                        public void onSuccess(ResultEntity<NULL> entity) {
                            dismissProgress();
                            user_qq.setText("已绑定");
                            user.setIs_bind_qq(1);
                        }

                        @Override
                        public void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            dismissProgress();
                        }
                    });
                }

                // Error, cancel and warning are only logged; no indicator has been shown yet, so
                // there is nothing to dismiss.
                @Override
                public void onError(UiError uiError) {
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
            // Starts the QQ login with scope "all"; the result returns through onActivityResult to
            // iUiListener.
            WXQQ.getQQ().login(this, "all", iUiListener);
        } else {
            // This path shows no indicator and overrides only onSuccess, so failure falls back to
            // ResultCallback's default handling.
            HttpUtil.getInstance().bindWxQq(user.getUid(), "1", openId, new ResultCallback<NULL>() {
                @Override
                public void onSuccess(ResultEntity<NULL> entity) {
                    user_qq.setText("已绑定");
                    user.setIs_bind_qq(1);
                }
            });
        }
    }

    @Override
    protected int getRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Runs on the main thread and updates only the label; the user's is_bind_wx value is left as
     * it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WXbind(WXBind bind) {
        if (bind.getSuccess()) {
            user_wx.setText("已绑定");
        } else {
            user_wx.setText("未绑定");
        }

    }

    /**
     * Only the label changes, so user.getPhone() still holds the old number that a later set_phone
     * click passes as curr_phone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void undatePhone(Phone phone) {
        user_phone.setText(phone.getPhone());
    }
}
