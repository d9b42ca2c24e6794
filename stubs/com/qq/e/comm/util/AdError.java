package com.qq.e.comm.util;

/** Stand-in for the Tencent ad SDK: the type and the members this project calls or overrides. */
public class AdError {
}
