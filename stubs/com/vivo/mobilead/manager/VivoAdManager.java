package com.vivo.mobilead.manager;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;

/**
 * Stand-in for vivo ads' manager: init remembers the config and answers the callback.
 */
public class VivoAdManager {

    public static final VivoAdManager INSTANCE = new VivoAdManager();

    /** The config of a successful init, null before. */
    public VAdConfig config;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /** Fails on an empty media id. */
    public void init(Context context, VAdConfig config, VInitCallback callback) {
        if (TextUtils.isEmpty(config.mediaId)) {
            callback.onFailed("empty media id");
            return;
        }
        this.config = config;
        callback.onSuccess();
    }
}
