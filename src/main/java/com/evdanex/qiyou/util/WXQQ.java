/*
 * Lazily creates one WeChat API object and one QQ Tencent object per process, both with the
 * application context. The methods are synchronized on the class, so concurrent first calls still
 * create only one of each.
 */
package com.evdanex.qiyou.util;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * The WeChat and QQ SDK entry points, created on first use. The app ids are literal placeholder
 * text.
 */
public class WXQQ {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static IWXAPI wxapi;
    private static Tencent tencent;

    public static synchronized IWXAPI getWXAPI() {
        if (wxapi == null) {
            wxapi = WXAPIFactory.createWXAPI(AppConfig.getApplication(), WX_APP_ID);
        }
        return wxapi;
    }

    public static synchronized Tencent getQQ() {
        if (tencent == null) {
            tencent = Tencent.createInstance(QQ_APP_ID, AppConfig.getApplication());
        }
        return tencent;
    }
}
