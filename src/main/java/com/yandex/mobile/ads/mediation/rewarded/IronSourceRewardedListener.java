/*
 * Acts as the one ironSource demand-only rewarded-video listener and splits its callbacks two
 * ways. Load success and load failure go to an IronSourceListenerRegistry, where listeners are
 * kept per ad unit id through addListener and removeListener. Opened, clicked, closed and rewarded
 * events go to an IronSourceEventDispatcher, which holds the single wrapper set for the ad being
 * shown. Every event carries the ad unit id, and the wrapper checks that id against its own.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.yandex.mobile.ads.mediation.base.IronSourceListener;
import com.yandex.mobile.ads.mediation.base.IronSourceListenerRegistry;

public class IronSourceRewardedListener implements ISDemandOnlyRewardedVideoListener {

    @NonNull
    private final IronSourceEventDispatcher eventDispatcher;

    @NonNull
    private final IronSourceListenerRegistry listenerRegistry;

    IronSourceRewardedListener() {
        this.listenerRegistry = new IronSourceListenerRegistry();
        this.eventDispatcher = new IronSourceEventDispatcher();
    }

    @Override
    public void onRewardedVideoAdLoadFailed(@Nullable String adUnitId, @NonNull IronSourceError ironSourceError) {
        this.listenerRegistry.notifyFailure(adUnitId, ironSourceError);
    }

    @Override
    public void onRewardedVideoAdClicked(@Nullable String adUnitId) {
        this.eventDispatcher.dispatchClicked(adUnitId);
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(@Nullable String adUnitId) {
        this.listenerRegistry.notifySuccess(adUnitId);
    }

    @Override
    public void onRewardedVideoAdOpened(@Nullable String adUnitId) {
        this.eventDispatcher.dispatchShown(adUnitId);
    }

    @Override
    public void onRewardedVideoAdShowFailed(@Nullable String adUnitId, @NonNull IronSourceError ironSourceError) {
    }

    @Override
    public void onRewardedVideoAdClosed(@Nullable String adUnitId) {
        this.eventDispatcher.dispatchDismissed(adUnitId);
    }

    @Override
    public void onRewardedVideoAdRewarded(@Nullable String adUnitId) {
        this.eventDispatcher.dispatchRewarded(adUnitId);
    }

    /**
     * This registers for load results only. Show-time events need setListener as well.
     */
    void addListener(@NonNull String adUnitId, @NonNull IronSourceListener listener) {
        this.listenerRegistry.addListener(adUnitId, listener);
    }

    void removeListener(@NonNull String adUnitId, @NonNull IronSourceListener listener) {
        this.listenerRegistry.removeListener(adUnitId, listener);
    }

    /**
     * Replaces any wrapper set for an earlier show, so only the latest one receives show-time
     * events.
     */
    void setListener(@Nullable IronSourceRewardedWrapper rewardedAdEventListener) {
        this.eventDispatcher.setListener(rewardedAdEventListener);
    }

    void removeShowListener(@Nullable IronSourceRewardedWrapper rewardedAdEventListener) {
        this.eventDispatcher.removeListener(rewardedAdEventListener);
    }
}
