/*
 * Maps Unity Ads show callbacks to the mediation listener: start as shown, a click as a click plus
 * leaving the app, and any completion as dismissed. Show failures are ignored.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import androidx.annotation.NonNull;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsShowListener implements IUnityAdsShowListener {
    private final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;

    UnityAdsShowListener(@NonNull MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        listener.onInterstitialClicked();
        listener.onInterstitialLeftApplication();
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Every completion state, skipped or finished, is treated the same as a dismissal.
        listener.onInterstitialDismissed();
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        listener.onInterstitialShown();
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        /* unused */
    }
}
