/*
 * Subclass of the JPush common service that adds no behaviour of its own.
 */
package com.evdanex.qiyou.service;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {

}
