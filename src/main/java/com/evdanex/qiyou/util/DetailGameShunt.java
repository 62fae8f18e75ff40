/*
 * Picks which game detail screen to open: an empty or null uid leads to DetailGameActivity, and
 * any other uid leads to DetailUserGameActivity.
 */
package com.evdanex.qiyou.util;

import android.content.Context;
import android.text.TextUtils;

import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.ui.DetailGameActivity;
import com.evdanex.qiyou.ui.DetailUserGameActivity;

public class DetailGameShunt {

  public static void gotoGame(Context context, BaseApp app, String value) {
    // When the button label is 打开 ("open"), the app is launched by its package name instead, and
    // no detail screen opens.
    if("打开".equals(value)){
      PhoneUtil.launchApp(context, app.getPackageX());
      return;
    }
    if(TextUtils.isEmpty(app.getUid())){
      DetailGameActivity.startActivityQuick(context, app.getId());
    }else{
      DetailUserGameActivity.startActivityQuick(context,app.getId());
    }
  }

  public static void gotoGame(Context context, String id, String uid) {
    if(TextUtils.isEmpty(uid)){
      DetailGameActivity.startActivityQuick(context, id);
    }else{
      DetailUserGameActivity.startActivityQuick(context,id);
    }
  }
}
