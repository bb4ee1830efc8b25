/*
 * Forwards a Unity Ads load outcome to the mediated listener. Success is reported as loaded, and
 * failure is passed on with the AdRequestError the caller already built.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.UnityAdsCallback;

class UnityLoadCallbackAdapter implements UnityAdsCallback {

    @NonNull
    private final MediatedRewardedAdapterListener listener;

    public UnityLoadCallbackAdapter(@NonNull MediatedRewardedAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaded() {
        this.listener.onRewardedAdLoaded();
    }

    @Override
    public void onFailed(@NonNull AdRequestError adRequestError) {
        this.listener.onRewardedAdFailedToLoad(adRequestError);
    }
}
