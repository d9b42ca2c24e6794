package com.qq.e.comm.pi;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

/** Stand-in for the Tencent ad SDK: the type and the members this project calls or overrides. */
public interface NFBI {
    void setNegativeFeedbackListener(NegativeFeedbackListener listener);
}
