/*
 * Forwards every interstitial ad interaction event to an optional wrapped listener. Clicks and
 * shows are first passed to s0 (e for a click, f for a show) with adId and the constant 13, the
 * same constant the interstitial load listener passes to s0.h. The remaining six events are
 * forwarded untouched, and nothing happens for them when listener is null.
 */
package app.ad.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;
import com.vivo.mobilead.util.s0;

public class InterstitialAdInteractionListener implements KsInterstitialAd.AdInteractionListener{

    public String adId;
    public KsInterstitialAd.AdInteractionListener listener;

    public InterstitialAdInteractionListener(KsInterstitialAd.AdInteractionListener listener, String adId) {
        this.listener = listener;
        this.adId = adId;
    }

    @Override
    public void onAdClicked() {
        // Called before the listener check, so it runs even when no listener is set.
        s0.e(adId, 13);
        if (listener != null){
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null){
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdShow() {
        s0.f(adId, 13);
        if (listener != null){
            listener.onAdShow();
        }
    }

    @Override
    public void onPageDismiss() {
        if (listener != null){
            listener.onPageDismiss();
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if (listener != null){
            listener.onVideoPlayEnd();
        }
    }

    @Override
    public void onSkippedAd() {
        if (listener != null){
            listener.onSkippedAd();
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // code and extra are passed through unchanged; no s0 call is made for playback errors.
        if (listener != null){
            listener.onVideoPlayError(code, extra);
        }
    }

    @Override
    public void onVideoPlayStart() {
        if (listener != null){
            listener.onVideoPlayStart();
        }
    }
}
