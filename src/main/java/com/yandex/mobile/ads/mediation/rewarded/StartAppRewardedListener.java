/*
 * Bridges StartApp load and display callbacks to the mediated rewarded listener. A failed load and
 * an ad that could not be displayed both become onRewardedAdFailedToLoad, each with its own
 * message. The error mapper also receives the ad object. No reward event is sent from here.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.StartAppErrorMapper;

class StartAppRewardedListener implements AdDisplayListener, AdEventListener {

    @NonNull
    private final StartAppErrorMapper errorFactory;

    @NonNull
    private final MediatedRewardedAdapterListener listener;

    StartAppRewardedListener(@NonNull StartAppErrorMapper errorFactory, @NonNull MediatedRewardedAdapterListener listener) {
        this.errorFactory = errorFactory;
        this.listener = listener;
    }

    @Override
    public void onReceiveAd(@Nullable Ad ad) {
        this.listener.onRewardedAdLoaded();
    }

    @Override
    public void onFailedToReceiveAd(@Nullable Ad ad) {
        // ad may be null here. It is handed to the mapper together with the fallback message.
        AdRequestError adRequestError = this.errorFactory.createMappedError(ad, "Failed to load ad");
        this.listener.onRewardedAdFailedToLoad(adRequestError);
    }

    @Override
    public void adClicked(@Nullable Ad ad) {
        // A click is reported as a click followed by leaving the application, as in the other
        // listeners.
        this.listener.onRewardedAdClicked();
        this.listener.onRewardedAdLeftApplication();
    }

    @Override
    public void adDisplayed(@Nullable Ad ad) {
        this.listener.onRewardedAdShown();
    }

    @Override
    public void adHidden(@Nullable Ad ad) {
        this.listener.onRewardedAdDismissed();
    }

    @Override
    public void adNotDisplayed(@Nullable Ad ad) {
        AdRequestError adRequestError = this.errorFactory.createMappedError(ad, "Failed to show ad");
        this.listener.onRewardedAdFailedToLoad(adRequestError);
    }
}
