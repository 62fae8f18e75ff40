/*
 * Shares one Handler bound to the main looper, so anything posted to it runs on the UI thread.
 */
package com.evdanex.qiyou.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {

  private static final Handler handler = new Handler(Looper.getMainLooper());

  public static Handler getHandler() {
    return handler;
  }

}
