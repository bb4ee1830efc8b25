/*
 * Translates myTarget interstitial callbacks into mediation listener calls and records whether a
 * load has succeeded, which the owner reads through isLoaded. A no-fill result becomes a load
 * failure built from a fixed message plus the SDK's reason.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import com.my.target.ads.InterstitialAd;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.MyTargetErrorMapper;

class MyTargetInterstitialListener implements InterstitialAd.InterstitialAdListener {
    private final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;
    private final MyTargetErrorMapper errorMapper;

    /**
     * Becomes true in onLoad; no method here sets it back to false.
     */
    private boolean loaded;

    MyTargetInterstitialListener(
            MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener,
            MyTargetErrorMapper errorMapper)
    {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }

    boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onLoad(InterstitialAd interstitialAd) {
        loaded = true;
        listener.onInterstitialLoaded();
    }

    @Override
    public void onNoAd(String reason, InterstitialAd interstitialAd) {
        // The fixed "No fill" text and the SDK reason go to the mapper together, and loaded is
        // left unchanged.
        final AdRequestError adRequestError = errorMapper.createError("No fill", reason);
        listener.onInterstitialFailedToLoad(adRequestError);
    }

    @Override
    public void onClick(InterstitialAd interstitialAd) {
        // A click is also reported as leaving the app, with the click first.
        listener.onInterstitialClicked();
        listener.onInterstitialLeftApplication();
    }

    @Override
    public void onDismiss(InterstitialAd interstitialAd) {
        listener.onInterstitialDismissed();
    }

    @Override
    public void onDisplay(InterstitialAd interstitialAd) {
        listener.onInterstitialShown();
    }

    @Override
    public void onVideoCompleted(InterstitialAd interstitialAd) {
        /* unused */
    }
}
