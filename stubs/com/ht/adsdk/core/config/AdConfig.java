package com.ht.adsdk.core.config;

import org.json.JSONObject;

/**
 * Stand-in for the HT ad SDK's ad config: one JSON field per getter (ids, banner gravity,
 * size in dp and refresh in s, delays and intervals in s, ratios in percent).
 */
public class AdConfig {

    public final JSONObject json;

    public AdConfig(JSONObject json) {
        this.json = json;
    }

    public String getMediaId() {
        return json.optString("mediaId");
    }

    public String getRewardAdId() {
        return json.optString("rewardAdId");
    }

    public String getFullVideoAdId() {
        return json.optString("fullVideoAdId");
    }

    public String getInsertAdId() {
        return json.optString("insertAdId");
    }

    public String getNativeAdId() {
        return json.optString("nativeAdId");
    }

    public String getSplashAdId() {
        return json.optString("splashAdId");
    }

    public boolean isBannerEnabled() {
        return json.optBoolean("bannerEnabled");
    }

    public String getBannerId() {
        return json.optString("bannerId");
    }

    public int getBannerPosition() {
        return json.optInt("bannerPosition");
    }

    public int getBannerWidth() {
        return json.optInt("bannerWidth");
    }

    public int getBannerHeight() {
        return json.optInt("bannerHeight");
    }

    public int getBannerRefresh() {
        return json.optInt("bannerRefresh");
    }

    public String getBanner2Id() {
        return json.optString("banner2Id");
    }

    public int getBanner2Position() {
        return json.optInt("banner2Position");
    }

    public int getBanner2Width() {
        return json.optInt("banner2Width");
    }

    public int getBanner2Height() {
        return json.optInt("banner2Height");
    }

    public int getBanner2Refresh() {
        return json.optInt("banner2Refresh");
    }

    public String getNativeBannerId() {
        return json.optString("nativeBannerId");
    }

    public int getNativeBannerPosition() {
        return json.optInt("nativeBannerPosition");
    }

    public int getNativeBannerWidth() {
        return json.optInt("nativeBannerWidth");
    }

    public int getNativeBannerHeight() {
        return json.optInt("nativeBannerHeight");
    }

    public int getNativeBannerRefresh() {
        return json.optInt("nativeBannerRefresh");
    }

    public String getNativeBanner2Id() {
        return json.optString("nativeBanner2Id");
    }

    public int getNativeBanner2Position() {
        return json.optInt("nativeBanner2Position");
    }

    public int getNativeBanner2Width() {
        return json.optInt("nativeBanner2Width");
    }

    public int getNativeBanner2Height() {
        return json.optInt("nativeBanner2Height");
    }

    public int getNativeBanner2Refresh() {
        return json.optInt("nativeBanner2Refresh");
    }

    public JSONObject getScenes() {
        return json.optJSONObject("scenes");
    }

    public int getAdType() {
        return json.optInt("adType");
    }

    public Double getSceneDelaySeconds() {
        return json.optDouble("sceneDelaySeconds");
    }

    public Integer getStartDelaySeconds() {
        return json.optInt("startDelaySeconds");
    }

    public Integer getDelayedAdSwitch() {
        return json.optInt("delayedAdSwitch");
    }

    public Integer getAutoAdInterval() {
        return json.optInt("autoAdInterval");
    }

    public Integer getTimingInterval() {
        return json.optInt("timingInterval");
    }

    public Integer getRewardTimingInsert() {
        return json.optInt("rewardTimingInsert");
    }

    public String getTimingAd() {
        return json.optString("timingAd");
    }

    public String getTimingInsertAd() {
        return json.optString("timingInsertAd");
    }

    public Integer getExtraAdRatio() {
        return json.optInt("extraAdRatio");
    }

    public Integer getInsertRatio() {
        return json.optInt("insertRatio");
    }

    public Integer getMixRatio() {
        return json.optInt("mixRatio");
    }
}
