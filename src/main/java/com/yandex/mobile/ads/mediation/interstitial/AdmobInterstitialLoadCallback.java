/*
 * Receives the AdMob load result, keeps the loaded ad, and later shows it with a fresh full-screen
 * callback wired to the same listener and error handler. isLoaded and show both depend on
 * onAdLoaded having stored a non-null ad; until then show does nothing.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Set only by onAdLoaded, and null until then or if the SDK passes null.
     */
    private InterstitialAd interstitialAd;

    private final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;
    private final AdmobErrorHandler errorHandler;

    AdmobInterstitialLoadCallback(
            AdmobErrorHandler errorHandler,
            MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener)
    {
        this.listener = listener;
        this.errorHandler = errorHandler;
    }

    public void show(Activity activity) {
        if (interstitialAd != null) {
            // The callback is set before show so that events raised while showing reach the
            // listener.
            final AdmobFullScreenCallback fullScreenCallback =
                    new AdmobFullScreenCallback(errorHandler, listener);
            interstitialAd.setFullScreenContentCallback(fullScreenCallback);
            interstitialAd.show(activity);
        }
    }

    @Override
    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
        if (loadAdError != null) {
            errorHandler.reportLoadFailure(loadAdError, listener);
        } else {
            errorHandler.reportMessageFailure("Failed to load ad", listener);
        }
    }

    @Override
    public void onAdLoaded(@Nullable InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        listener.onInterstitialLoaded();
    }

    public boolean isLoaded() {
        // True only after onAdLoaded has stored a non-null ad.
        return this.interstitialAd != null;
    }
}
