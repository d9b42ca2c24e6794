package com.ht.adsdk.core.config;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the HT ad SDK's monitor: the counters and flags the channel reads.
 */
public class HTMonitor {

    public static final AtomicInteger showingAdCount = new AtomicInteger();
    public static int currentScene;
    public static int tickCount;
    public static int timingAdCount;
    public static long lastBannerTime;
    public static boolean running;

    public static boolean isRunning() {
        return running;
    }

    /** True on ticks (5 s each) that are a multiple of the config's timing interval. */
    public static boolean canShowTimingAd() {
        return tickCount % (AdConfigHolder.config.getTimingInterval() / 5) == 0;
    }
}
