/*
 * Events a rewarded adapter reports to the mediation host for one ad: the load result, showing,
 * dismissal, clicks, leaving the app, the reward and the impression.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequestError;

/**
 * Events of one rewarded adapter.
 */
public interface MediatedRewardedAdapterListener {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(@NonNull AdRequestError adRequestError);

    void onRewardedAdShown();

    void onRewardedAdDismissed();

    void onRewardedAdClicked();

    void onRewardedAdLeftApplication();

    /**
     * The reward may be null when the network supplies no amount or type.
     */
    void onRewarded(@Nullable MediatedReward reward);

    void onAdImpression();
}
