/*
 * Relays AdMob full-screen lifecycle events (shown, impression, dismissed, show failure) to the
 * mediation listener; the load callback attaches it just before showing.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AdmobFullScreenCallback extends FullScreenContentCallback {
    private final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;
    private final AdmobErrorHandler errorHandler;

    AdmobFullScreenCallback(
            AdmobErrorHandler errorHandler,
            MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener)
    {
        this.listener = listener;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.onInterstitialDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@Nullable AdError adError) {
        // A null error has no code to map, so a fixed message goes through the message mapper
        // instead; either way the listener hears it through onInterstitialFailedToLoad.
        if (adError != null) {
            errorHandler.reportAdFailure(adError, listener);
        } else {
            errorHandler.reportMessageFailure("Failed to load ad", listener);
        }
    }

    @Override
    public void onAdImpression() {
        listener.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        listener.onInterstitialShown();
    }
}
