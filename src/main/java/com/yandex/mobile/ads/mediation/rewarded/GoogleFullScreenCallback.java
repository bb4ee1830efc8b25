/*
 * Forwards the Google Mobile Ads full-screen events of a shown rewarded ad (shown, impression,
 * dismissed and failed to show) to the mediated listener. Error conversion is left to
 * RewardedErrorMapper.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class GoogleFullScreenCallback extends FullScreenContentCallback {

    @NonNull
    private final RewardedErrorMapper errorHandler;

    @NonNull
    private final MediatedRewardedAdapterListener listener;

    GoogleFullScreenCallback(@NonNull RewardedErrorMapper errorHandler, @NonNull MediatedRewardedAdapterListener listener) {
        this.listener = listener;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.listener.onRewardedAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@Nullable AdError adError) {
        // A show error object is mapped by its code. With no object, a fixed message is mapped
        // instead. Both paths end in onRewardedAdFailedToLoad on the listener.
        if (adError != null) {
            this.errorHandler.reportShowError(adError, this.listener);
        } else {
            this.errorHandler.reportFailure("Failed to load ad", this.listener);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.listener.onRewardedAdShown();
    }

    @Override
    public void onAdImpression() {
        this.listener.onAdImpression();
    }
}
