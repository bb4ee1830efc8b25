/*
 * Carries the arguments of one Tapjoy placement request until the SDK has initialized. On success
 * it has the adapter's factory create the placement from the stored activity, name, auction data
 * and listener, and stores that placement on the adapter. On failure it reports a failed load with
 * a fixed message.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.mediation.base.TapJoySdkCallback;

import java.util.HashMap;

public final class TapjoyInitCallback implements TapJoySdkCallback.TapjoyInitListener {

    @NonNull
    final TapJoyRewardedAdapter adapter;

    @NonNull
    final Activity activity;

    @NonNull
    final TapjoyRewardedListener placementListener;

    @NonNull
    final MediatedRewardedAdapterListener listener;

    @NonNull
    final String placementName;

    /**
     * Null when no auction data was supplied. It is passed as it is to createPlacement.
     */
    @Nullable
    final HashMap<String, String> auctionData;

    TapjoyInitCallback(@NonNull TapJoyRewardedAdapter tapJoyRewardedAdapter, @NonNull Activity activity, @Nullable String placementName, @Nullable HashMap<String, String> auctionData, @NonNull TapjoyRewardedListener placementListener, @NonNull MediatedRewardedAdapterListener listener) {
        this.adapter = tapJoyRewardedAdapter;
        this.activity = activity;
        this.placementName = placementName;
        this.auctionData = auctionData;
        this.placementListener = placementListener;
        this.listener = listener;
    }

    @Override
    public void onInitSuccess() {
        // placementListener fills two listener arguments of createPlacement.
        this.adapter.placement = this.adapter.adapterFactory.createPlacement(this.activity, this.placementName, this.auctionData, this.placementListener, this.placementListener);
    }

    @Override
    public void onInitFailure() {
        this.listener.onRewardedAdFailedToLoad(this.adapter.errorFactory.createError("Failed to initialize TapJoy SDK"));
    }
}
