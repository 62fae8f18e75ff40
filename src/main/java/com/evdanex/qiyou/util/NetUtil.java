/*
 * One process-wide connection flag, false until it is first set.
 */
package com.evdanex.qiyou.util;

/**
 * Connection state, set by NetBroadCastReceiver.
 */
public class NetUtil {

    public static boolean netIsConnected;
}
