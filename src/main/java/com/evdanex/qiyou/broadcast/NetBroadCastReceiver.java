/*
 * Reacts to connectivity broadcasts by recording in NetUtil.netIsConnected whether an active
 * network exists and posting a CurrentNetEvent on the default EventBus: 0 for none, 1 for Wi-Fi, 2
 * for cellular, 3 for Ethernet.
 */
package com.evdanex.qiyou.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.evdanex.qiyou.apps.CurrentNetEvent;
import com.evdanex.qiyou.util.NetUtil;

import org.greenrobot.eventbus.EventBus;

public class NetBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // This starts false and is set to true only once an active network with capabilities is found.
        NetUtil.netIsConnected = false;

        Network activeNetwork = cm.getActiveNetwork();
        // No active network, or no capabilities for it, reports code 0 and returns early, leaving
        // the flag false.
        if (null == activeNetwork) {
            EventBus.getDefault().post(new CurrentNetEvent(0));
            return;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
        if (null == capabilities) {
            EventBus.getDefault().post(new CurrentNetEvent(0));
            return;
        }
        // Any active network with capabilities counts as connected, even one whose transport
        // matches none of the checks below, which then posts no event.
        NetUtil.netIsConnected = true;
        // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports reports 1.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            EventBus.getDefault().post(new CurrentNetEvent(1));
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            EventBus.getDefault().post(new CurrentNetEvent(2));
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            EventBus.getDefault().post(new CurrentNetEvent(3));
        }
    }
}
