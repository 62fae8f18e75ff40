// Stand-in for the com.pass.util helpers (not served): the kind of the active network.
package com.pass.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    public enum NET_TYPE {
        TYPE_NONE, TYPE_WIFI, TYPE_4G, TYPE_ETHERNET
    }

    public static NET_TYPE getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_TYPE.TYPE_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NET_TYPE.TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NET_TYPE.TYPE_4G;
            case ConnectivityManager.TYPE_ETHERNET:
                return NET_TYPE.TYPE_ETHERNET;
            default:
                return NET_TYPE.TYPE_NONE;
        }
    }
}
