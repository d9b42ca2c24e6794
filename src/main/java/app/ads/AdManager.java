package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ht.adsdk.HTSplashActivity;
import com.ht.adsdk.core.config.AdConfigHolder;
import com.ht.adsdk.core.config.HTMonitor;
import com.ht.adsdk.manager.handler.HTHandler;
import com.ht.adsdk.ya.Ads;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import splash.SplashActivity;

import channel.BaseChannel;
import channel.ChannelListeners;

import api.ChannelApi;

import unit.AdUnit;

import listener.NativeAdListener;
import listener.RewardAdListener;
import listener.VideoAdListener;

import adimpl.BannerAd;
import adimpl.FullScreenAd;
import adimpl.LifecycleCallback;
import adimpl.NativeAd;
import adimpl.NativeBannerAd;
import adimpl.RewardAd;
import adimpl.SplashAd;
import adimpl.SplashLoader;
import adimpl.TimingAd;

import lifecycle.ActivityTracker;

import util.LogUtil;
import util.ProcessUtil;

public class AdManager extends BaseChannel implements ChannelApi {
    public enum AdFailure {
        InterstitialFailed,
        FullVideoFailed,
        RewardFailed
    }

    public static final AdManager INSTANCE = new AdManager();
    public static final long    DELAY_MS   = 800L;
    public static boolean       loggedIn   = false;

    public FrameLayout            bannerView;
    public List<AdUnit.Type> bannerTypes = new ArrayList<>();
    public int                    bannerIndex = -1;
    public int                    failCount   = 0;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdAllowed(Integer scene) {
        return !AdConfigHolder.isReviewing();
    }

    @Override
    public void init(Application app) {
        super.init(app);
        AdConfigHolder.initialized = true;
        setWebViewSuffix();
        Ads.init(INSTANCE, HTHandler.getInstance());
    }

    @Override
    public ChannelListeners.LifecycleListener createAdListener() {
        return new ChannelListeners.LifecycleListener() {
            @Override public void onCreate(Activity activity) { AdManager.this.onActivityCreated(activity); }
            @Override public void onResume(Activity activity) { AdManager.this.onActivityResume(activity); }
            @Override public void onPause(Activity activity) { AdManager.this.onActivityPaused(activity); }
            @Override public void onStop(Activity activity) { AdManager.this.onActivityStopped(activity); }
            @Override public void onStart(Activity activity) { AdManager.this.onActivityStarted(activity); }
            @Override public void onDestroy(Activity activity) { AdManager.this.onActivityDestroyed(activity); }
        };
    }

    @Override
    public ChannelListeners.ActivityListener createActivityListener() {
        return activity -> {
            showSplashIfNeeded(activity);
        };
    }

    @Override
    public void onActivityResume(Activity activity) {
        super.onActivityResume(activity);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        super.onActivityCreated(activity);
        rewardAd = new RewardAd(activity, AdConfigHolder.config.getRewardAdId(), new RewardAdListener() {
            @Override
            public void onFailed() {
                super.onFailed();
                if (!AdConfigHolder.isReviewing()) {
                    handleFailure(AdFailure.RewardFailed);
                }
            }
            @Override
            public void onClosed() {
                super.onClosed();
                if (AdConfigHolder.isReviewing()) return;
                if (HTMonitor.showingAdCount.get() <= 0) {
                    if (HTMonitor.currentScene == 9) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> interstitialAd.show(), DELAY_MS);
                    } else if (HTMonitor.currentScene == 14) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> nativeAd.show(), DELAY_MS);
                    } else if (HTMonitor.currentScene == 15) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> fullVideoAd.show(), DELAY_MS);
                    } else if (HTMonitor.currentScene == 18) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> handleFullVideoTiming(), DELAY_MS);
                    } else if (HTMonitor.currentScene == 23) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> handleFullVideoTiming(), DELAY_MS);
                    } else {
                        if (!(AdConfigHolder.config.getScenes() != null && !rewardAd.isReady())
                                && AdConfigHolder.config.getAdType() != 0) {
                            Message msg = new Message();
                            Bundle  b   = new Bundle();
                            b.putInt("adType", AdConfigHolder.config.getAdType());
                            msg.setData(b);
                            msg.what = 27;
                            HTHandler.getInstance().sendMessageDelayed(msg, DELAY_MS);
                        }
                    }
                }
            }
        });
        fullVideoAd = new FullScreenAd(AdUnit.Type.FULL_VIDEO,
                activity, AdConfigHolder.config.getFullVideoAdId(),
                new VideoAdListener() {
                    @Override
                    public void onClosed() {
                        super.onClosed();
                        if (AdConfigHolder.isReviewing()) return;
                        if (HTMonitor.showingAdCount.get() <= 0) {
                            if (HTMonitor.currentScene == 2) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> interstitialAd.show(), DELAY_MS);
                            } else if (HTMonitor.currentScene == 13) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> nativeAd.show(), DELAY_MS);
                            } else if (HTMonitor.currentScene == 16) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> rewardAd.show(false), DELAY_MS);
                            } else if (HTMonitor.currentScene == 18
                                    || HTMonitor.currentScene == 24
                                    || HTMonitor.currentScene == 25) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> handleFullVideoTiming(), DELAY_MS);
                            } else if (HTMonitor.currentScene == 20) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> interstitialAd.show(), DELAY_MS);
                            }
                        }
                    }
                    @Override
                    public void onFailed() {
                        if (!AdConfigHolder.isReviewing()) {
                            handleFailure(AdFailure.FullVideoFailed);
                        }
                    }
                });
        interstitialAd = new FullScreenAd(AdUnit.Type.INSERT,
                activity, AdConfigHolder.config.getInsertAdId(),
                new VideoAdListener() {
                    @Override
                    public void onClosed() {
                        super.onClosed();
                        if (AdConfigHolder.isReviewing()) return;
                        if (HTMonitor.showingAdCount.get() <= 0) {
                            if (HTMonitor.currentScene == 19) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> nativeAd.show(), DELAY_MS);
                            } else if (HTMonitor.currentScene == 20) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> nativeAd.show(), DELAY_MS);
                            } else if (HTMonitor.currentScene == 17) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> handleNativeTiming(), DELAY_MS);
                            } else if (HTMonitor.currentScene == 26 || HTMonitor.currentScene == 27) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> handleRewardTiming(), DELAY_MS);
                            }
                        }
                    }
                    @Override
                    public void onFailed() {
                        if (!AdConfigHolder.isReviewing()) {
                            handleFailure(AdFailure.InterstitialFailed);
                        }
                    }
                });
        nativeAd = new NativeAd(activity, AdConfigHolder.config.getNativeAdId(),
                new NativeAdListener() {
                    @Override
                    public void onClosed() {
                        super.onClosed();
                        if (AdConfigHolder.isReviewing()) return;
                        if (HTMonitor.showingAdCount.get() <= 0) {
                            if (HTMonitor.currentScene == 21) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> interstitialAd.show(), DELAY_MS);
                            } else if (HTMonitor.currentScene == 23
                                    || HTMonitor.currentScene == 25
                                    || HTMonitor.currentScene == 27
                                    || HTMonitor.currentScene == 24) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> handleInsertTiming(), DELAY_MS);
                            }
                        }
                    }
                    @Override
                    public void onShown() {
                        super.onShown();
                        if (HTMonitor.currentScene == 22
                                && AdConfigHolder.config.getSceneDelaySeconds() != null
                                && AdConfigHolder.config.getSceneDelaySeconds() > 0.0) {
                            HTHandler.getInstance().send(39,
                                    (long)(AdConfigHolder.config.getSceneDelaySeconds() * 1000));
                        }
                    }
                });
        banner = new BannerAd(AdUnit.Type.BANNER,
                activity,
                AdConfigHolder.config.getBannerId(),
                AdConfigHolder.config.getBannerPosition(),
                AdConfigHolder.config.getBannerWidth(),
                AdConfigHolder.config.getBannerHeight());
        banner2 = new BannerAd(AdUnit.Type.BANNER2,
                activity,
                AdConfigHolder.config.getBanner2Id(),
                AdConfigHolder.config.getBanner2Position(),
                AdConfigHolder.config.getBanner2Width(),
                AdConfigHolder.config.getBanner2Height());
        nativeBanner = new NativeBannerAd(AdUnit.Type.NATIVE_BANNER,
                activity,
                AdConfigHolder.config.getNativeBannerId(),
                AdConfigHolder.config.getNativeBannerPosition(),
                AdConfigHolder.config.getNativeBannerWidth(),
                AdConfigHolder.config.getNativeBannerHeight());
        nativeBanner2 = new NativeBannerAd(AdUnit.Type.NATIVE_BANNER2,
                activity,
                AdConfigHolder.config.getNativeBanner2Id(),
                AdConfigHolder.config.getNativeBanner2Position(),
                AdConfigHolder.config.getNativeBanner2Width(),
                AdConfigHolder.config.getNativeBanner2Height());
        buildBannerList();
        splashAd = new SplashAd(activity, AdConfigHolder.config.getSplashAdId());
        splashLoader = new SplashLoader(activity);
        timer = new TimingAd();
        lifecycleCallback = new LifecycleCallback();
        ActivityTracker.getInstance().register(lifecycleCallback);
        loginVivo(activity);
        if (ProcessUtil.isMainProcess()) {
            final boolean loadReward = shouldLoadRewardAd();
            new Thread(() -> scheduleRewardTimer(loadReward)).start();
        }
        int delay = Math.max(AdConfigHolder.config.getStartDelaySeconds().intValue(), 5);
        HTHandler.getInstance().send(6, delay * 1000L);
    }

    public final void buildBannerList() {
        bannerTypes.clear();
        if (!AdConfigHolder.config.isBannerEnabled()) return;
        if (banner.isValid()) {
            bannerTypes.add(AdUnit.Type.BANNER);
        }
        if (!AdConfigHolder.isReviewing()) {
            if (nativeBanner.isValid()) {
                bannerTypes.add(AdUnit.Type.NATIVE_BANNER);
            }
            if (banner2.isValid()) {
                bannerTypes.add(AdUnit.Type.BANNER2);
            }
            if (nativeBanner2.isValid()) {
                bannerTypes.add(AdUnit.Type.NATIVE_BANNER2);
            }
        }
    }

    public final void setWebViewSuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(Application.getProcessName());
        }
    }

    public final void loginVivo(Activity activity) {
        if (AdConfigHolder.isReviewing() || !AdConfigHolder.skipLogin) {
            if (!loggedIn) {
                LogUtil.d(TAG, "SDKLogin");
                VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
                    @Override
                    public void onVivoAccountLogin(String openId, String user, String token) {
                    }
                    @Override
                    public void onVivoAccountLogout(int code) {
                        LogUtil.log("登录退出");
                    }
                    @Override
                    public void onVivoAccountLoginCancel() {
                        LogUtil.log("登录取消");
                    }
                });
                VivoUnionSDK.login(activity);
                loggedIn = true;
            }
        }
    }

    public FrameLayout getBannerContainer(Activity activity) {
        if (bannerView == null) {
            bannerView = (FrameLayout) LayoutInflater.from(activity)
                    .inflate(com.ht.adsdk.R.layout.com_ht_adsdk_layout_banner, null);
            bannerView.findViewById(com.ht.adsdk.R.id.com_ht_adsdk_banner_close)
                    .setOnClickListener(v -> onBannerCloseClick(v));
        }
        return bannerView;
    }

    private void onBannerCloseClick(View v) {
        getBannerSlot().hide();
    }

    // Rotates banners and triggers timed ads on each timer tick
    @Override
    public void onTimerTick() {
        if (!HTMonitor.isRunning()) {
            return;
        }
        HTMonitor.tickCount++;
        if (AdConfigHolder.isReviewing()) {
            return;
        }
        rotateBanner();
        if (splashAd.isReady()
                && HTMonitor.tickCount % (Math.max(AdConfigHolder.config.getAutoAdInterval().intValue(), 5) * 1000L / 5000L) == 0L) {
            HTHandler.getInstance().send(17, 0L);
        }
        if (HTMonitor.showingAdCount.get() > 0) {
            return;
        }
        if (AdConfigHolder.config.getScenes() != null
                && AdConfigHolder.config.getScenes().has("0")) {
            Ads.triggerScene("0");
        } else if (HTMonitor.canShowTimingAd()) {
            HTMonitor.timingAdCount++;
            LogUtil.d(TAG, "getRewardTimingInsert:"
                    + AdConfigHolder.config.getRewardTimingInsert());
            if (AdConfigHolder.config.getRewardTimingInsert().intValue() > 0) {
                if (HTMonitor.timingAdCount > 0
                        && HTMonitor.timingAdCount % AdConfigHolder.config.getRewardTimingInsert().intValue() == 0) {
                    timer.show(AdConfigHolder.config.getTimingInsertAd());
                } else {
                    timer.show(AdConfigHolder.config.getTimingAd());
                }
            } else {
                timer.show(AdConfigHolder.config.getTimingAd());
            }
        }
    }

    public void rotateBanner() {
        if (bannerTypes.isEmpty()) return;
        if (bannerIndex >= 0) {
            int refreshSeconds;
            AdUnit.Type type = bannerTypes.get(bannerIndex);
            switch (type) {
                case BANNER:
                    refreshSeconds = AdConfigHolder.config.getBannerRefresh();
                    break;
                case BANNER2:
                    refreshSeconds = AdConfigHolder.config.getBanner2Refresh();
                    break;
                case NATIVE_BANNER:
                    refreshSeconds = AdConfigHolder.config.getNativeBannerRefresh();
                    break;
                case NATIVE_BANNER2:
                    refreshSeconds = AdConfigHolder.config.getNativeBanner2Refresh();
                    break;
                default:
                    refreshSeconds = 0;
            }
            if (HTMonitor.lastBannerTime > 0
                    && (System.currentTimeMillis() - HTMonitor.lastBannerTime) / 1000 < refreshSeconds) {
                return;
            }
        }
        if (++bannerIndex >= bannerTypes.size()) {
            bannerIndex = 0;
        }
        LogUtil.d(TAG, "currBannerIndex=" + bannerIndex);
        AdUnit.Type current = bannerTypes.get(bannerIndex);
        switch (current) {
            case BANNER:
                banner.show();
                break;
            case BANNER2:
                banner2.show();
                break;
            case NATIVE_BANNER:
                nativeBanner.show();
                break;
            case NATIVE_BANNER2:
                nativeBanner2.show();
                break;
        }
    }

    @Override
    public boolean exit(Activity activity) {
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                LogUtil.d(TAG, "vivo退出 onExitCancel");
            }
            @Override
            public void onExitConfirm() {
                LogUtil.d(TAG, "vivo退出 onExitConfirm");
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        return true;
    }

    private void scheduleRewardTimer(boolean loadReward) {
        if (loadReward) {
            rewardAd.preload(false);
            if (!AdConfigHolder.isReviewing()
                    && AdConfigHolder.config.getDelayedAdSwitch().intValue() != 0) {
                HTHandler.getInstance().send(19,
                        AdConfigHolder.config.getStartDelaySeconds().intValue() * 1000);
            }
        }
    }

    private void showSplashIfNeeded(Activity activity) {
        if (!(activity instanceof SplashActivity)
                && !AdConfigHolder.isReviewing()
                && AdConfigHolder.config != null) {
            HTSplashActivity.start(context);
        }
    }

    public final void handleRewardTiming() {
        if (new Random().nextInt(100) < AdConfigHolder.config.getExtraAdRatio().intValue()) {
            nativeAd.show();
        }
        HTMonitor.currentScene = 0;
    }

    public final void handleFailure(AdFailure type) {
        if (++failCount == 3) {
            failCount = 0;
            nativeAd.show();
            return;
        }
        switch (type) {
            case RewardFailed:
                fullVideoAd.show();
                break;
            case FullVideoFailed:
                interstitialAd.show();
                break;
            case InterstitialFailed:
                rewardAd.show(false);
                break;
        }
    }

    public final void handleFullVideoTiming() {
        if (new Random().nextInt(100) < AdConfigHolder.config.getExtraAdRatio().intValue()) {
            if (new Random().nextInt(100) < AdConfigHolder.config.getInsertRatio().intValue()) {
                interstitialAd.show();
            } else {
                nativeAd.show();
            }
        }
        HTMonitor.currentScene = 0;
    }

    public final void handleNativeTiming() {
        if (new Random().nextInt(100) < AdConfigHolder.config.getExtraAdRatio().intValue()) {
            if (new Random().nextInt(100) < AdConfigHolder.config.getInsertRatio().intValue()) {
                interstitialAd.show();
            } else {
                nativeAd.show();
            }
        }
        HTMonitor.currentScene = 0;
    }

    public final void handleInsertTiming() {
        if (new Random().nextInt(100) < AdConfigHolder.config.getExtraAdRatio().intValue()) {
            interstitialAd.show();
        }
        HTMonitor.currentScene = 0;
    }

    @Override
    public void onSplashShown(boolean splashShown) {
    }

    @Override
    public boolean handleScene(Integer scene) {
        if (AdConfigHolder.isReviewing()) {
            showReviewingRandomAd();
            return false;
        }
        HTMonitor.currentScene = scene;
        switch (scene) {
            case 1:
                fullVideoAd.show();
                break;
            case 2:
                fullVideoAd.show();
                interstitialAd.load(false);
                break;
            case 4:
                interstitialAd.show();
                break;
            case 6:
            case 22:
                nativeAd.show();
                break;
            case 7:
                rewardAd.show(false);
                break;
            case 8:
                nativeAd.show();
                HTMonitor.currentScene = 0;
                HTHandler.getInstance().send(30, 700L);
                break;
            case 9:
                rewardAd.show(false);
                interstitialAd.load(false);
                break;
            case 10:
                nativeAd.show();
                HTMonitor.currentScene = 0;
                HTHandler.getInstance().send(31, 700L);
                break;
            case 11:
                interstitialAd.show();
                HTMonitor.currentScene = 0;
                HTHandler.getInstance().send(30, 700L);
                break;
            case 12:
                interstitialAd.show();
                HTMonitor.currentScene = 0;
                HTHandler.getInstance().send(31, 700L);
                break;
            case 13:
                fullVideoAd.show();
                nativeAd.load(false);
                break;
            case 14:
                rewardAd.show(false);
                nativeAd.load(false);
                break;
            case 15:
                rewardAd.show(false);
                fullVideoAd.load(false);
                break;
            case 16:
                fullVideoAd.show();
                rewardAd.preload(false);
                break;
            case 17:
                if (new Random().nextInt(100)
                        < AdConfigHolder.config.getMixRatio().intValue()) {
                    rewardAd.show(false);
                    interstitialAd.load(false);
                } else {
                    interstitialAd.show();
                }
                nativeAd.load(false);
                break;
            case 18:
                if (new Random().nextInt(100)
                        < AdConfigHolder.config.getMixRatio().intValue()) {
                    rewardAd.show(false);
                } else {
                    fullVideoAd.show();
                }
                interstitialAd.load(false);
                nativeAd.load(false);
                break;
            case 19:
                interstitialAd.show();
                nativeAd.load(false);
                break;
            case 20:
                fullVideoAd.show();
                interstitialAd.load(false);
                nativeAd.load(false);
                break;
            case 21:
                nativeAd.show();
                interstitialAd.load(false);
                break;
            case 23:
                if (new Random().nextInt(100)
                        < AdConfigHolder.config.getMixRatio().intValue()) {
                    rewardAd.show(false);
                    nativeAd.load(false);
                } else {
                    nativeAd.show();
                }
                interstitialAd.load(false);
                break;
            case 24:
                if (new Random().nextInt(100)
                        < AdConfigHolder.config.getMixRatio().intValue()) {
                    nativeAd.show();
                    fullVideoAd.load(false);
                } else {
                    fullVideoAd.show();
                    nativeAd.load(false);
                }
                interstitialAd.load(false);
                break;
            case 25:
                if (new Random().nextInt(100)
                        < AdConfigHolder.config.getMixRatio().intValue()) {
                    fullVideoAd.show();
                    nativeAd.load(false);
                } else {
                    nativeAd.show();
                }
                interstitialAd.load(false);
                break;
            case 26:
                if (new Random().nextInt(100)
                        < AdConfigHolder.config.getMixRatio().intValue()) {
                    nativeAd.show();
                    interstitialAd.load(false);
                } else {
                    interstitialAd.show();
                    nativeAd.load(false);
                }
                break;
            case 27:
                if (new Random().nextInt(100)
                        < AdConfigHolder.config.getMixRatio().intValue()) {
                    interstitialAd.show();
                    nativeAd.load(false);
                } else {
                    nativeAd.show();
                    interstitialAd.load(false);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void initVivoAds(final VInitCallback callback) {
        VAdConfig.Builder builder = new VAdConfig.Builder()
                .setMediaId(AdConfigHolder.config.getMediaId())
                .setDebug(false);
        if (AdConfigHolder.isReviewing()) {
            builder.setCustomController(new VCustomController() {
                public boolean isCanUsePhoneState() {
                    return false;
                }
                public boolean isCanUseLocation() {
                    return true;
                }
                public boolean isCanUseAndroidId() {
                    return true;
                }
                public boolean isCanUseMac() {
                    return false;
                }
                public boolean isCanUseImsi() {
                    return false;
                }
                public VLocation getLocation() {
                    return null;
                }
                public boolean isCanUseApplist() {
                    return false;
                }
                public boolean isCanUseWriteExternal() {
                    return true;
                }
                public boolean isCanPersonalRecommend() {
                    return true;
                }
                public String getImei() {
                    return null;
                }
                public boolean isCanUseIp() {
                    return true;
                }
            });
        }
        VivoAdManager.getInstance().init(context, builder.build(), callback);
    }

    public void showReviewingRandomAd() {
        LogUtil.d(TAG, "showReviewingRandomAd");
        if (HTMonitor.showingAdCount.get() > 0) return;
        String scene = Ads.getCurrScene();
        if (TextUtils.isEmpty(scene)) return;
        switch (scene) {
            case "3":
            case "4":
            case "6":
            case "10":
                int dice = new Random().nextInt(3);
                if (dice == 0) {
                    nativeAd.show();
                } else if (dice == 1) {
                    interstitialAd.show();
                } else {
                    fullVideoAd.show();
                }
                HTMonitor.currentScene = 0;
                break;
            default:
                break;
        }
    }
}
