package com.qq.e.ads.nativ;

/** Stand-in for the Tencent ad SDK: the type and the members this project calls or overrides. */
public class MediaView {
}
