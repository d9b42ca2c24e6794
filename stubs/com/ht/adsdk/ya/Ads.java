package com.ht.adsdk.ya;

import com.ht.adsdk.core.config.AdConfigHolder;
import com.ht.adsdk.manager.handler.HTHandler;

import api.ChannelApi;

/**
 * Stand-in for the HT ad SDK's entry point: keeps the channel and maps scene keys to the
 * scene numbers of the config's "scenes" object.
 */
public class Ads {

    public static ChannelApi channel;
    public static HTHandler handler;
    public static String currScene;

    public static void init(ChannelApi c, HTHandler h) {
        channel = c;
        handler = h;
    }

    /** Remembers the key and has the channel handle the scene number the key maps to. */
    public static void triggerScene(String key) {
        currScene = key;
        channel.handleScene(AdConfigHolder.config.getScenes().optInt(key));
    }

    public static String getCurrScene() {
        return currScene;
    }
}
