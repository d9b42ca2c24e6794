package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/** Stand-in for the Tencent ad SDK: the type and the members this project calls or overrides. */
public interface UnifiedInterstitialADListener {
    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onADLeftApplication();

    void onADOpened();

    void onADReceive();

    void onNoAD(AdError error);

    void onRenderFail();

    void onRenderSuccess();

    void onVideoCached();
}
