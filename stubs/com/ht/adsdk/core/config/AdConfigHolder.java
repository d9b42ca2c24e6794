package com.ht.adsdk.core.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the HT ad SDK's config holder: the config read from the app's assets.
 */
public class AdConfigHolder {

    public static final String FILE = "ht_ad_config.json";

    public static AdConfig config;
    public static boolean initialized;
    public static boolean skipLogin;

    /** Reads the config from the assets file. */
    public static void load(Context context) throws IOException, JSONException {
        try (InputStream in = context.getAssets().open(FILE)) {
            config = new AdConfig(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    /** True while the app is under the store's review: the config's "reviewing". */
    public static boolean isReviewing() {
        return config != null && config.json.optBoolean("reviewing");
    }
}
