/*
 * Sits between the SDK's native express ad and the caller's listener, keyed by one placement key
 * that is final and set once in the constructor. Each of the eight callbacks passes its argument
 * through untouched, even null, so the caller gets the same NativeExpressADView objects the SDK
 * produced. Every s0 call uses 10, with a different s0 method per event: a for clicks, b for
 * exposure and d for loads.
 */
package ad.listeners;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.vivo.mobilead.util.s0;

import java.util.List;

/**
 * 原生模板广告的事件监听器，其中：<br/>
 * onADClicked、onADExposure、onADLoaded：先上报再转发回调 <br/>
 * 其余回调直接转发 <br/>
 */
public class NativeExpressAdListener implements NativeExpressAD.NativeExpressADListener {

    public final String placementKey;
    /**
     * May be null; every method checks it, so a null listener still lets the s0 calls run.
     */
    public final NativeExpressAD.NativeExpressADListener listener;

    public NativeExpressAdListener(NativeExpressAD.NativeExpressADListener listener, String placementKey) {
        this.listener = listener;
        this.placementKey = placementKey;
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // Runs before the null check, so a click is passed to s0.a even when no caller listener
        // exists.
        s0.a(placementKey, 10);
        if (listener != null) {
            listener.onADClicked(nativeExpressADView);
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        if (listener != null) {
            listener.onADClosed(nativeExpressADView);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        s0.b(placementKey, 10);
        if (listener != null) {
            listener.onADExposure(nativeExpressADView);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        if (listener != null) {
            listener.onADLeftApplication(nativeExpressADView);
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Called once per load callback whatever the list size, including an empty or null list.
        s0.d(placementKey, 10);
        if (listener != null) {
            listener.onADLoaded(list);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (listener != null) {
            listener.onNoAD(adError);
        }
    }

    /**
     * Render failures and successes are only forwarded; neither is passed to s0.
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        if (listener != null) {
            listener.onRenderFail(nativeExpressADView);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        if (listener != null) {
            listener.onRenderSuccess(nativeExpressADView);
        }
    }
}
