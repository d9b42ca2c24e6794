package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

/** Stand-in for the Tencent ad SDK: the type and the members this project calls or overrides. */
public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError error);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);
    }
}
