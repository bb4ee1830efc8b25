/*
 * Adapts myTarget interstitial callbacks into rewarded-ad events on the mediated listener and
 * remembers whether a load succeeded. A completed video counts as the reward and is sent without
 * amount or type. A click is reported as a click plus leaving the application.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ads.InterstitialAd;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.MyTargetErrorMapper;

class MyTargetRewardedListener implements InterstitialAd.InterstitialAdListener {

    @NonNull
    private final MyTargetErrorMapper errorFactory;
    /**
     * Set to true on the first onLoad and never reset, so isLoaded stays true after the ad is
     * shown or dismissed.
     */
    private boolean loaded;

    @NonNull
    private final MediatedRewardedAdapterListener listener;

    MyTargetRewardedListener(@NonNull MediatedRewardedAdapterListener listener, @NonNull MyTargetErrorMapper errorFactory) {
        this.listener = listener;
        this.errorFactory = errorFactory;
    }

    boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public void onLoad(@NonNull InterstitialAd ad) {
        this.loaded = true;
        this.listener.onRewardedAdLoaded();
    }

    @Override
    public void onNoAd(@Nullable String error, @NonNull InterstitialAd interstitialAd) {
        // onNoAd always maps to a no-fill error. The SDK's reason string, which may be null, is
        // passed alongside it.
        AdRequestError adRequestError = this.errorFactory.createError("No fill", error);
        this.listener.onRewardedAdFailedToLoad(adRequestError);
    }

    @Override
    public void onDisplay(@NonNull InterstitialAd ad) {
        this.listener.onRewardedAdShown();
    }

    @Override
    public void onClick(@NonNull InterstitialAd interstitialAd) {
        this.listener.onRewardedAdClicked();
        this.listener.onRewardedAdLeftApplication();
    }

    @Override
    public void onVideoCompleted(@NonNull InterstitialAd interstitialAd) {
        this.listener.onRewarded(null);
    }

    @Override
    public void onDismiss(@NonNull InterstitialAd ad) {
        this.listener.onRewardedAdDismissed();
    }
}
