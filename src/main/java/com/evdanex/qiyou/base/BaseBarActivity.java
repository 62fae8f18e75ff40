/*
 * Base activity for screens with a shared title bar. initView applies the status bar style and
 * then binds the bar views, wiring one icon to open FileRecordActivity and the other to close the
 * screen. Subclasses that override initView need this version to run before they use the fields.
 */
package com.evdanex.qiyou.base;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.ui.FileRecordActivity;
import com.evdanex.qiyou.util.StatusX;

public  abstract class BaseBarActivity extends BaseActivity{


  protected ImageView mImg_one;
  protected ImageView mImg_tow;
  protected TextView mTitle_tv;
  protected TextView mTitle_desc_tv;
  protected TextView mTv_three;


  @Override
  protected void initView() {
    setBar();
    mImg_one = findViewById(R.id.img_one);
    mImg_tow = findViewById(R.id.img_tow);
    mTitle_tv = findViewById(R.id.title_tv);
    mTitle_desc_tv = findViewById(R.id.title_desc_tv);
    mTv_three = findViewById(R.id.tv_three);
    mImg_one.setOnClickListener(v -> FileRecordActivity.start(BaseBarActivity.this));
    mImg_tow.setOnClickListener(v -> finish());
  }

  /**
   * 设置沉浸式状态栏
   */
  protected void setBar() {
    StatusX.initStatusBar(this, true, true, 0);
  }

  /**
   * Overloads Activity.setTitle for String arguments. Like setTitleDesc, it needs initView to have
   * run first, since the text views are only assigned there.
   */
  protected void setTitle(String title) {
    mTitle_tv.setText(title);
  }


  protected void setTitleDesc(String title) {
    mTitle_desc_tv.setText(title);
  }


}
