/*
 * Unlike NativeExpressAdListener, it replaces each loaded ad with a wrapper before passing the
 * list on, so the caller only ever sees NativeUnifiedAdDelegate instances built with this
 * placement key. onNoAD is forwarded as is.
 */
package ad.listeners;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.vivo.mobilead.util.s0;

import java.util.ArrayList;
import java.util.List;

import app.ad.nativeunified.NativeUnifiedAdDelegate;

/**
 * 本类主要目的是回传 {@link NativeUnifiedAdDelegate} 给用户
 */
public class NativeUnifiedAdListener implements NativeADUnifiedListener {

    public final String placementKey;
    public final NativeADUnifiedListener listener;

    public NativeUnifiedAdListener(NativeADUnifiedListener listener, String placementKey) {
        this.listener = listener;
        this.placementKey = placementKey;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // Uses 1 and runs before the null check, so it happens even when nothing will be
        // delivered.
        s0.d(placementKey, 1);
        if (listener != null) {
            // The wrapped list is built only when there is a listener. A null or empty SDK list
            // becomes an empty list, never null.
            List<NativeUnifiedADData> data = new ArrayList<>();
            if (list!=null&&!list.isEmpty()){
                for (NativeUnifiedADData nativeUnifiedADData : list) {
                    // This constructor takes the placement key first and the SDK data second, the
                    // reverse of the argument order in the listener constructors here.
                    data.add(new NativeUnifiedAdDelegate(placementKey,nativeUnifiedADData));
                }
            }
            listener.onADLoaded(data);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (listener != null) {
            listener.onNoAD(adError);
        }
    }
}
