/*
 * Forwards a Unity Ads load result to the mediation listener: success as loaded, and failure with
 * the already built AdRequestError passed through unchanged.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.UnityAdsCallback;

class UnityAdsLoadCallback implements UnityAdsCallback {
    private final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;

    public UnityAdsLoadCallback(@NonNull MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaded() {
        listener.onInterstitialLoaded();
    }

    @Override
    public void onFailed(@NonNull AdRequestError adRequestError) {
        // No mapping happens here; the error arrives ready for the listener.
        listener.onInterstitialFailedToLoad(adRequestError);
    }
}
