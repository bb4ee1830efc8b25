/*
 * Adapter load failures go only to the loading controller, and the host hears of them through the
 * round failure listener set in the constructor. Loads, clicks and impressions notify the
 * controller first and the host second. Show, dismiss, leave-application and reward events pass
 * straight to the host.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.impl.AdLoaderContext;
import com.yandex.mobile.ads.impl.AdapterLoadingController;

/**
 * The listener every rewarded adapter of a round is loaded with: a failure moves the round on, the
 * rest (the reward included) reaches the host's listener, impressions and clicks are also reported.
 */
final class RewardedAdLoaderCallback implements MediatedRewardedAdapterListener {
    @NonNull
    private final MediatedRewardedAdapterListener hostListener;
    @NonNull
    private final AdapterLoadingController<
            MediatedRewardedAdapter, MediatedRewardedAdapterListener> loadingController;

    RewardedAdLoaderCallback(
            @NonNull AdLoaderContext<MediatedRewardedAdapterListener> adLoaderContext,
            @NonNull AdapterLoadingController<
                    MediatedRewardedAdapter, MediatedRewardedAdapterListener> loadingController) {
        this.hostListener = adLoaderContext.getAdListener();
        this.loadingController = loadingController;
        // The host's failure callback is handed to the controller, so a load failure reaches the
        // host only when the controller calls it, not once per failing adapter.
        loadingController.setRoundFailureListener(hostListener::onRewardedAdFailedToLoad);
    }

    @Override
    public void onRewardedAdLoaded() {
        // The controller learns of the load before the host's listener is told.
        loadingController.onAdapterLoaded();
        hostListener.onRewardedAdLoaded();
    }

    @Override
    public void onRewardedAdFailedToLoad(@NonNull AdRequestError adRequestError) {
        // Not forwarded to the host directly; the controller decides whether the whole round has
        // failed.
        loadingController.onAdapterFailedToLoad(adRequestError);
    }

    @Override
    public void onRewardedAdShown() {
        hostListener.onRewardedAdShown();
    }

    @Override
    public void onRewardedAdDismissed() {
        hostListener.onRewardedAdDismissed();
    }

    @Override
    public void onRewardedAdClicked() {
        // Clicks are reported to the controller first and then passed on to the host.
        loadingController.onAdClicked();
        hostListener.onRewardedAdClicked();
    }

    @Override
    public void onRewardedAdLeftApplication() {
        hostListener.onRewardedAdLeftApplication();
    }

    @Override
    public void onRewarded(@Nullable MediatedReward reward) {
        hostListener.onRewarded(reward);
    }

    @Override
    public void onAdImpression() {
        // Same order as clicks: the controller first, then the host.
        loadingController.onAdImpression();
        hostListener.onAdImpression();
    }
}
