package com.qq.e.comm.listeners;

/** Stand-in for the Tencent ad SDK: the type and the members this project calls or overrides. */
public interface NegativeFeedbackListener {
}
