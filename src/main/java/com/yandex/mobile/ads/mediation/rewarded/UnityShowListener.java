/*
 * Maps Unity Ads show callbacks for a rewarded placement onto the mediated listener. The
 * completion state decides whether a reward is granted.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityShowListener implements IUnityAdsShowListener {

    @NonNull
    private final MediatedRewardedAdapterListener listener;

    UnityShowListener(@NonNull MediatedRewardedAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUnityAdsShowFailure(@Nullable String placementId, @NonNull UnityAds.UnityAdsShowError error, @Nullable String message) {
    }

    @Override
    public void onUnityAdsShowStart(@Nullable String placementId) {
        this.listener.onRewardedAdShown();
    }

    @Override
    public void onUnityAdsShowClick(@Nullable String placementId) {
        this.listener.onRewardedAdClicked();
        this.listener.onRewardedAdLeftApplication();
    }

    @Override
    public void onUnityAdsShowComplete(@Nullable String placementId, @Nullable UnityAds.UnityAdsShowCompletionState state) {
        // A null completion state sends nothing, not even a dismissal.
        if (state != null) {
            switch (state) {
                // COMPLETED sends the reward, without amount or type, before the dismissal.
                // SKIPPED only dismisses, and any other state sends nothing.
                case COMPLETED:
                    this.listener.onRewarded(null);
                    this.listener.onRewardedAdDismissed();
                    return;
                case SKIPPED:
                    this.listener.onRewardedAdDismissed();
                    return;
                default:
                    return;
            }
        }
    }
}
