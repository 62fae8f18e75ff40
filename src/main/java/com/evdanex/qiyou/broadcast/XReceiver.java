/*
 * Subclasses the push SDK's message receiver without overriding anything.
 */
package com.evdanex.qiyou.broadcast;

import cn.jpush.android.service.JPushMessageReceiver;

public class XReceiver extends JPushMessageReceiver {
}
