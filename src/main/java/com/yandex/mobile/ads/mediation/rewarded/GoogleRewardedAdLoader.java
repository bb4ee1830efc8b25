/*
 * Receives the result of a Google rewarded-ad load, keeps the loaded RewardedAd and shows it
 * later. Load results are reported to the mediated listener. At show time the stored ad gets the
 * full-screen callback and the reward listener, which the constructor builds once around that same
 * listener. show does something only after onAdLoaded has stored an ad, which isAdLoaded reports.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class GoogleRewardedAdLoader extends RewardedAdLoadCallback {

    @NonNull
    private final RewardedErrorMapper errorHandler;

    @NonNull
    private final GoogleFullScreenCallback fullScreenCallback;

    @NonNull
    private final MediatedRewardedAdapterListener listener;

    @NonNull
    private final GoogleRewardListener rewardCallback;

    @Nullable
    private RewardedAd rewardedAd;

    GoogleRewardedAdLoader(@NonNull RewardedErrorMapper errorHandler, @NonNull MediatedRewardedAdapterListener listener) {
        this.errorHandler = errorHandler;
        this.listener = listener;
        this.fullScreenCallback = new GoogleFullScreenCallback(errorHandler, listener);
        this.rewardCallback = new GoogleRewardListener(listener);
    }

    void show(@NonNull Activity activity) {
        // The field is copied to a local, so the null check and both calls work on the same
        // object.
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            // The callback is attached before show, so the events of this display reach the
            // listener.
            rewardedAd.setFullScreenContentCallback(this.fullScreenCallback);
            rewardedAd.show(activity, this.rewardCallback);
        }
    }

    @Override
    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
        if (loadAdError != null) {
            this.errorHandler.reportLoadError(loadAdError, this.listener);
        } else {
            this.errorHandler.reportFailure("Failed to load ad", this.listener);
        }
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd loadedAd) {
        this.rewardedAd = loadedAd;
        this.listener.onRewardedAdLoaded();
    }

    boolean isAdLoaded() {
        return this.rewardedAd != null;
    }
}
