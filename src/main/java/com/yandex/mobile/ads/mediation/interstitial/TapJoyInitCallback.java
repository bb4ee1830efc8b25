/*
 * Holds everything needed to create a TapJoy placement until the SDK initializer reports back. On
 * success it builds the placement through the adapter's creator and stores it on the adapter; on
 * failure it reports a fixed-message load error to the mediation listener.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.mediation.base.TapJoySdkCallback;

import java.util.HashMap;

public final class TapJoyInitCallback implements TapJoySdkCallback.TapjoyInitListener {
    /**
     * The adapter whose placement field, placement creator and error factory are used directly.
     */
    final TapJoyInterstitialAdapter adapter;
    final Activity activity;
    final String placementName;
    /**
     * Auction data from the caller, handed to the placement creator as is.
     */
    final HashMap<String, String> auctionData;
    final TapjoyPlacementListener placementListener;
    final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;

    TapJoyInitCallback(TapJoyInterstitialAdapter adapter, Activity activity,
                       String placementName, HashMap<String, String> auctionData,
                       TapjoyPlacementListener placementListener,
                       MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener) {
        this.adapter = adapter;
        this.activity = activity;
        this.placementName = placementName;
        this.auctionData = auctionData;
        this.placementListener = placementListener;
        this.listener = listener;
    }

    @Override
    public void onInitSuccess() {
        // Writes straight into the adapter's placement field. Loading continues through
        // placementListener, and the final argument is passed as null.
        adapter.placement = adapter.placementCreator.createPlacement(
                activity,
                placementName,
                auctionData,
                placementListener,
                null
        );
    }

    @Override
    public void onInitFailure() {
        // The error comes from the adapter's own factory, so initialization failures share the
        // adapter's error format.
        listener.onInterstitialFailedToLoad(
            adapter.errorFactory.createError("Failed to initialize TapJoy SDK")
        );
    }
}
