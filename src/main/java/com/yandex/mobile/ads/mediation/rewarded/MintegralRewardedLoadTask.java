/*
 * Waits for the Mintegral SDK initialization that a load depends on, then runs the load with the
 * stored arguments. On success it calls the adapter's loadRewardedAd with the captured activity,
 * ad unit id, placement id, rewarded listener and bid id. On failure it reports a failed load to
 * the mediated listener instead.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.mediation.base.MintegralLoader;

/**
 * Holds all arguments of one Mintegral load so that onSdkInitialized can repeat the exact same request.
 */
public final class MintegralRewardedLoadTask implements MintegralLoader.MintegralLoadListener {

    @NonNull
    final MintegralRewardedAdapter adapter;

    @NonNull
    final String adUnitId;

    @NonNull
    final Activity activity;

    @NonNull
    final MintegralRewardedListener rewardedListener;

    @NonNull
    final MediatedRewardedAdapterListener listener;

    @NonNull
    final String placementId;

    /**
     * Null when the load has no bid id. It is passed unchanged to loadRewardedAd.
     */
    @Nullable
    final String bidId;

    MintegralRewardedLoadTask(@NonNull MintegralRewardedAdapter mintegralRewardedAdapter, @NonNull Activity activity, @NonNull String adUnitId, @NonNull String placementId, @NonNull MintegralRewardedListener rewardedListener, @Nullable String bidId, @NonNull MediatedRewardedAdapterListener mediatedRewardedAdapterListener) {
        this.adapter = mintegralRewardedAdapter;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.placementId = placementId;
        this.rewardedListener = rewardedListener;
        this.bidId = bidId;
        this.listener = mediatedRewardedAdapterListener;
    }

    @Override
    public void onSdkInitFailed(@Nullable String errorMessage) {
        // The mediated listener sees the init failure as a failed load, with the error built by
        // the adapter's errorMapper.
        this.listener.onRewardedAdFailedToLoad(this.adapter.errorMapper.createError(null));
    }

    @Override
    public void onSdkInitialized() {
        // Runs the load on the adapter with the same values captured at construction.
        this.adapter.loadRewardedAd(this.activity, this.adUnitId, this.placementId, this.rewardedListener, this.bidId);
    }
}
