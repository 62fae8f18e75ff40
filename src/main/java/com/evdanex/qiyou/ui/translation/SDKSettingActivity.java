/*
 * Edits which of two services custom translation uses and the key pairs for them. The radio group
 * picks the provider, and six text fields hold the keys for translation and image recognition. The
 * fields are filled from the TranslationConfig in AppConfig. On save, every field is read back,
 * trimmed and stored, and the screen closes.
 */
package com.evdanex.qiyou.ui.translation;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.room.entity.TranslationConfig;
import com.evdanex.qiyou.util.AppConfig;
import com.evdanex.qiyou.util.dialog.ToastUtil;

/**
 * The user's own OCR and translation keys (Baidu or Tencent) for custom translation. Stored on save.
 */
public class SDKSettingActivity extends BaseCompatActivity {

    public static void startActivityQuick(Context context) {
        context.startActivity(new Intent(context, SDKSettingActivity.class));
    }

    @Override
    protected int getRes() {
        return R.layout.activity_sdk_setting;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("SDK设置");
        TranslationConfig translationConfig = AppConfig.getTranslationConfig();
        RadioGroup rg_sdk = findViewById(R.id.rg_sdk);
        EditText et_baidu_key = findViewById(R.id.et_baidu_key);
        EditText et_baidu_secret = findViewById(R.id.et_baidu_secret);
        EditText et_baidu_image_key = findViewById(R.id.et_baidu_image_key);
        EditText et_baidu_image_secret = findViewById(R.id.et_baidu_image_secret);
        EditText et_tencent_key = findViewById(R.id.et_tencent_key);
        EditText et_tencent_secret = findViewById(R.id.et_tencent_secret);
        // rb_tencent is checked only when the tencent flag is set; otherwise rb_baidu is.
        rg_sdk.check(translationConfig.isTencentSdk() ? R.id.rb_tencent : R.id.rb_baidu);
        et_baidu_key.setText(translationConfig.getBaidu_key());
        et_baidu_secret.setText(translationConfig.getBaidu_secretKey());
        et_baidu_image_key.setText(translationConfig.getBaidu_image_key());
        et_baidu_image_secret.setText(translationConfig.getBaidu_image_secretKey());
        et_tencent_key.setText(translationConfig.getTencent_key());
        et_tencent_secret.setText(translationConfig.getTencent_secretKey());
        findViewById(R.id.tv_save_config).setOnClickListener(v -> {
            // Only a checked rb_tencent sets the flag. Any other checked id, including -1 when
            // nothing is checked, selects the other provider.
            translationConfig.setTencentSdk(rg_sdk.getCheckedRadioButtonId() == R.id.rb_tencent);
            // Values are trimmed so spaces around a pasted key are not stored; a cleared field is
            // saved as an empty string.
            translationConfig.setBaidu_key(et_baidu_key.getText().toString().trim());
            translationConfig.setBaidu_secretKey(et_baidu_secret.getText().toString().trim());
            translationConfig.setBaidu_image_key(et_baidu_image_key.getText().toString().trim());
            translationConfig.setBaidu_image_secretKey(et_baidu_image_secret.getText().toString().trim());
            translationConfig.setTencent_key(et_tencent_key.getText().toString().trim());
            translationConfig.setTencent_secretKey(et_tencent_secret.getText().toString().trim());
            AppConfig.setTranslationConfig(translationConfig);
            ToastUtil.show("保存成功");
            finish();
        });
    }
}
