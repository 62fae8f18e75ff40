// Stand-in for the GDT ad SDK (not served): reward video ads; there is no ad service, so every load answers an error (no ad) and no reward is given.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    /**
     * posId and volumeOn are ignored here, while in the GDT SDK posId chooses the placement and
     * volumeOn sets whether the video starts with sound.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(1, "没有可展示的广告")));
    }

    // Nothing is ever loaded, so there is nothing to show or price.
    public void showAD() {
    }

    public void sendLossNotification(int price, int reason, String winAdnId) {
    }

    public void sendWinNotification(int price) {
    }

    public void setBidECPM(int price) {
    }
}
