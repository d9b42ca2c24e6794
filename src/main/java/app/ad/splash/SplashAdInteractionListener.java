/*
 * Forwards each splash screen interaction event to an optional wrapped listener. A click calls
 * s0.e and a show start calls s0.f first, each with adId and the constant 7, which is the constant
 * SplashAdLoadListener passes to s0.h. Show end, show errors, download tips dialog events and
 * skips are forwarded as they arrive, and nothing is done for them when listener is null.
 */
package app.ad.splash;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.vivo.mobilead.util.s0;

public class SplashAdInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    public String adId;
    public KsSplashScreenAd.SplashScreenAdInteractionListener listener;

    public SplashAdInteractionListener(KsSplashScreenAd.SplashScreenAdInteractionListener listener, String adId) {
        this.listener = listener;
        this.adId = adId;
    }

    @Override
    public void onAdClicked() {
        // Called ahead of the null check, so it runs whether or not a listener is attached.
        s0.e(adId, 7);
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdShowEnd() {
        if (listener != null) {
            listener.onAdShowEnd();
        }
    }

    @Override
    public void onAdShowError(int code, String message) {
        // Show errors are not passed to s0; only code and message go to the listener.
        if (listener != null) {
            listener.onAdShowError(code, message);
        }
    }

    @Override
    public void onAdShowStart() {
        // The call happens at show start rather than at onAdShowEnd, so an ad that starts and then
        // fails with onAdShowError has still reached it.
        s0.f(adId, 7);
        if (listener != null) {
            listener.onAdShowStart();
        }
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        if (listener != null) {
            listener.onDownloadTipsDialogDismiss();
        }
    }

    @Override
    public void onDownloadTipsDialogCancel() {
        if (listener != null) {
            listener.onDownloadTipsDialogCancel();
        }
    }

    @Override
    public void onDownloadTipsDialogShow() {
        if (listener != null) {
            listener.onDownloadTipsDialogShow();
        }
    }

    @Override
    public void onSkippedAd() {
        if (listener != null) {
            listener.onSkippedAd();
        }
    }
}
