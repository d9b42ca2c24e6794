package com.ht.adsdk.ya;

import com.ht.adsdk.core.config.AdConfigHolder;
import com.ht.adsdk.manager.handler.HTHandler;

import org.json.JSONObject;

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

    /**
     * Remembers the key and has the channel handle the scene number the key maps to; a key that
     * the config's scenes do not map changes nothing.
     */
    public static void triggerScene(String key) {
        JSONObject scenes = AdConfigHolder.config.getScenes();
        if (scenes == null || !scenes.has(key)) {
            return;
        }
        currScene = key;
        channel.handleScene(scenes.optInt(key));
    }

    public static String getCurrScene() {
        return currScene;
    }
}
