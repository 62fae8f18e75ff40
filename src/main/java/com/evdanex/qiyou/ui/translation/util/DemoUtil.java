/*
 * Gives fixed answers to the ad code: the three report constants name the choices, but
 * isReportBiddingLoss always picks REPORT_BIDDING_DISABLE and isNeedSetBidECPM is always false.
 * getLoadAdParams returns a new default LoadAdParams on every call.
 */
package com.evdanex.qiyou.ui.translation.util;

import com.qq.e.comm.constants.LoadAdParams;

/**
 * Ad loading parameters and bidding report switches; bidding reports are off.
 */
public class DemoUtil {

    public static final int REPORT_BIDDING_DISABLE = -1;
    public static final int REPORT_BIDDING_LOSS = 0;
    public static final int REPORT_BIDDING_WIN = 1;

    public static int isReportBiddingLoss() {
        return REPORT_BIDDING_DISABLE;
    }

    public static boolean isNeedSetBidECPM() {
        return false;
    }

    public static LoadAdParams getLoadAdParams(String value) {
        return new LoadAdParams();
    }
}
