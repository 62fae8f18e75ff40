// Stand-in for the GDT ad SDK (not served): native express ads; there is no ad service, so every load answers no ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    /**
     * count is ignored here, while the GDT SDK asks for that many ads; this stub answers with one
     * onNoAD whatever count is.
     */
    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(1, "没有可展示的广告")));
    }

    /**
     * params are dropped here, while the GDT SDK sends them with the request.
     */
    public void loadAD(int count, LoadAdParams params) {
        loadAD(count);
    }

    /**
     * No ad network served an ad.
     */
    public String getAdNetWorkName() {
        return null;
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
