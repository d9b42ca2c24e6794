package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/** Stand-in for the Tencent ad SDK: the type and the members this project calls or overrides. */
public interface NativeADEventListener {
    void onADError(AdError error);

    void onADExposed();

    void onADClicked();

    void onADStatusChanged();
}
