package com.ht.adsdk.manager.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ht.adsdk.core.config.HTMonitor;
import com.ht.adsdk.ya.Ads;

/**
 * Stand-in for the HT ad SDK's handler on the main looper: logs each message; message 6 starts
 * the ad timer, which calls the channel's onTimerTick() every 5 s, one timer however often 6 comes.
 */
public class HTHandler extends Handler {

    public static final String TAG = "HTHandler";
    public static final int START_TIMER = 6;
    public static final long TICK_MS = 5000L;
    public static final HTHandler INSTANCE = new HTHandler();

    final Runnable ticker = this::tick;

    public HTHandler() {
        super(Looper.getMainLooper());
    }

    public static HTHandler getInstance() {
        return INSTANCE;
    }

    public void send(int what, long delayMs) {
        sendEmptyMessageDelayed(what, delayMs);
    }

    @Override
    public void handleMessage(Message msg) {
        Log.i(TAG, "message " + msg.what + (msg.peekData() != null ? " " + msg.peekData() : ""));
        if (msg.what == START_TIMER) {
            HTMonitor.running = true;
            removeCallbacks(ticker);
            postDelayed(ticker, TICK_MS);
        }
    }

    void tick() {
        Ads.channel.onTimerTick();
        postDelayed(ticker, TICK_MS);
    }
}
