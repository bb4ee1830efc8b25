/*
 * Defers a Mintegral interstitial load until the SDK initializer reports back. It captures every
 * argument the adapter's load needs and replays them into loadInterstitialAd on success; on
 * failure it reports a load error to the mediation listener.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.mediation.base.MintegralLoader;

public final class MintegralLoadCallback implements MintegralLoader.MintegralLoadListener {
    /**
     * Package-visible final fields, held only so the load can be replayed later.
     */
    final MintegralInterstitialAdapter adapter;
    final Activity activity;
    final String placementId;
    final String bidId;
    final MintegralInterstitialListener interstitialListener;
    final String adUnitId;
    final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;

    MintegralLoadCallback(
            MintegralInterstitialAdapter adapter,
            Activity activity,
            String placementId,
            String bidId,
            MintegralInterstitialListener interstitialListener,
            String adUnitId,
            MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener)
    {
        this.adapter = adapter;
        this.activity = activity;
        this.placementId = placementId;
        this.bidId = bidId;
        this.interstitialListener = interstitialListener;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public void onSdkInitialized() {
        adapter.loadInterstitialAd(activity, placementId, bidId, interstitialListener, adUnitId);
    }

    @Override
    public void onSdkInitFailed(String errorMessage) {
        // The adapter's error mapper builds the error from null, so errorMessage does not appear
        // in it.
        listener.onInterstitialFailedToLoad(adapter.errorMapper.createError(null));
    }
}
