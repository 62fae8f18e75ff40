// Stand-in for the GDT ad SDK (not served): the view of one native express ad; none is ever loaded, so none is ever made by the stand-in.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    public final Map<String, Object> ext = new HashMap<>();
    private final AdData boundData;

    public NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }

    public void sendLossNotification(int price, int reason, String winAdnId) {
    }

    public void sendWinNotification(int price) {
    }

    public void setBidECPM(int price) {
    }
}
