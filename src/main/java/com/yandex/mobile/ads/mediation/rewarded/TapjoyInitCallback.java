package com.yandex.mobile.ads.mediation.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.mediation.base.TapJoySdkCallback;

import java.util.HashMap;

/**
 * Waits for TapJoy SDK init, then creates the placement on the adapter using the stored request
 * data.
 */
public final class TapjoyInitCallback implements TapJoySdkCallback.TapjoyInitListener {

    @NonNull
    final TapJoyRewardedAdapter adapter;

    @NonNull
    final Activity activity;

    @NonNull
    final TapjoyRewardedListener loaderCallback;

    @NonNull
    final MediatedRewardedAdapterListener listener;

    @NonNull
    final String placementId;

    @Nullable
    final HashMap<String, String> params;

    TapjoyInitCallback(@NonNull TapJoyRewardedAdapter tapJoyRewardedAdapter, @NonNull Activity activity, @Nullable String name, @Nullable HashMap<String, String> params, @NonNull TapjoyRewardedListener loadListener, @NonNull MediatedRewardedAdapterListener listener) {
        this.adapter = tapJoyRewardedAdapter;
        this.activity = activity;
        this.placementId = name;
        this.params = params;
        this.loaderCallback = loadListener;
        this.listener = listener;
    }

    @Override
    public void onInitSuccess() {
        // The same callback is given twice, as both placement listeners, so all placement events
        // go to one object.
        this.adapter.placement = this.adapter.adapterFactory.createPlacement(this.activity, this.placementId, this.params, this.loaderCallback, this.loaderCallback);
    }

    @Override
    public void onInitFailure() {
        // An init failure is reported as a load failure; no placement is created.
        this.listener.onRewardedAdFailedToLoad(this.adapter.errorFactory.createError("Failed to initialize TapJoy SDK"));
    }
}
