package com.yandex.mobile.ads.mediation.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.mediation.base.TapJoySdkCallback;

import java.util.HashMap;

/**
 * Creates the TapJoy placement only after the SDK has initialized. Creation needs an initialized
 * SDK, so it cannot happen up front.
 */
public final class TapJoyInitCallback implements TapJoySdkCallback.TapjoyInitListener {
    final TapJoyInterstitialAdapter adapter;
    final Activity activity;
    final String placementName;
    final HashMap<String, String> params;
    final TapjoyPlacementListener connectListener;
    final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;

    TapJoyInitCallback(TapJoyInterstitialAdapter adapter, Activity activity,
                       String placementName, HashMap<String, String> params,
                       TapjoyPlacementListener connectListener,
                       MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener) {
        this.adapter = adapter;
        this.activity = activity;
        this.placementName = placementName;
        this.params = params;
        this.connectListener = connectListener;
        this.listener = listener;
    }

    @Override
    public void onInitSuccess() {
        // Writes straight into the adapter's placement field. Loading continues through
        // connectListener, and the final argument is passed as null.
        adapter.placement = adapter.placementCreator.createPlacement(
                activity,
                placementName,
                params,
                connectListener,
                null
        );
    }

    @Override
    public void onInitFailure() {
        listener.onInterstitialFailedToLoad(
            adapter.errorFactory.createError("Failed to initialize TapJoy SDK")
        );
    }
}
