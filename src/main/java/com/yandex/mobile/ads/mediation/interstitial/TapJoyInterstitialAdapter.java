/*
 * Loads and shows a Tapjoy interstitial for the mediation host. loadInterstitial reads identifiers
 * and bidding data from both extras maps, rejects a request without identifiers or without an
 * Activity, and registers a TapJoyInitCallback with the shared TapJoySdkCallback.instance. That
 * callback receives this adapter itself, because this class never assigns placement; isLoaded and
 * showInterstitial only read it. onInvalidate unregisters the pending callback from the shared
 * instance and drops the placement.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tapjoy.TJPlacement;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.TapJoyBidderTokenLoader;
import com.yandex.mobile.ads.mediation.base.TapJoyDataParser;
import com.yandex.mobile.ads.mediation.base.TapJoyErrorFactory;
import com.yandex.mobile.ads.mediation.base.TapJoyIdentifiers;
import com.yandex.mobile.ads.mediation.base.TapJoyPlacementParams;
import com.yandex.mobile.ads.mediation.base.TapJoySdkCallback;
import com.yandex.mobile.ads.mediation.base.TapjoyAdapterFactory;

import java.util.Map;

/**
 * Tapjoy interstitial: connects the SDK once per process, then TapJoyInitCallback creates and
 * requests the placement.
 */
public class TapJoyInterstitialAdapter extends MediatedInterstitialAdapter {

    /**
     * Package-visible, like errorFactory and placement, so other code in this package, such as the
     * callback that holds this adapter, can reach it.
     */
    final TapjoyAdapterFactory placementCreator = new TapjoyAdapterFactory();

    final TapJoyErrorFactory errorFactory = new TapJoyErrorFactory();

    /**
     * Never assigned in this class; the TapJoyInitCallback built in loadInterstitial gets this
     * adapter and can set it through package access. Null means nothing is loaded yet, or the
     * adapter was invalidated.
     */
    @Nullable
    TJPlacement placement;

    /**
     * Kept so that onInvalidate can remove the exact instance that was registered with the
     * process-wide TapJoySdkCallback.instance.
     */
    @Nullable
    private TapJoyInitCallback initCallback;

    @Override
    public void loadInterstitial(@NonNull Context context,
                                 @NonNull MediatedInterstitialAdapterListener listener,
                                 @NonNull Map<String, Object> localExtras,
                                 @NonNull Map<String, String> serverExtras) {
        TapJoyDataParser dataParser = new TapJoyDataParser(localExtras, serverExtras);
        TapJoyIdentifiers identifiers = dataParser.getIdentifiers();
        // Identifiers are checked before the context, so a bad request that also has a
        // non-Activity context is reported as invalid parameters.
        if (identifiers == null) {
            listener.onInterstitialFailedToLoad(
                    errorFactory.createInvalidRequestError("Invalid ad request parameters"));
        } else if (!(context instanceof Activity)) {
            listener.onInterstitialFailedToLoad(
                    errorFactory.createError("TapJoy SDK requires an Activity context to initialize"));
        } else {
            Activity activity = (Activity) context;
            // The callback gets the placement name, the bidding data, a TapjoyPlacementListener
            // for placement events, and the raw listener for reporting failures outside those
            // events.
            initCallback = new TapJoyInitCallback(this, activity, identifiers.getPlacementName(),
                    dataParser.getBiddingData(), new TapjoyPlacementListener(listener, errorFactory),
                    listener);
            // The adapter does no readiness check of its own; the shared instance handles the SDK
            // connection and then drives initCallback.
            TapJoySdkCallback.instance.initialize(dataParser, activity, initCallback);
        }
    }

    @Override
    public boolean isLoaded() {
        // False both before any load and after onInvalidate, because placement is null in both
        // cases.
        return placement != null && placement.isContentReady();
    }

    @Override
    public void showInterstitial() {
        // A show request that arrives before content is ready is dropped without reporting any
        // error.
        if (isLoaded()) {
            placement.showContent();
        }
    }

    @Override
    public void onInvalidate() {
        // The guard skips removal when nothing was ever loaded or when onInvalidate runs twice.
        if (initCallback != null) {
            TapJoySdkCallback.instance.removeInitCallback(initCallback);
            initCallback = null;
        }
        placement = null;
    }

    @NonNull
    public MediatedAdapterInfo getAdapterInfo() {
        return new TapJoyPlacementParams().getAdapterInfo();
    }

    public void loadBidderToken(@NonNull Context context,
                                @NonNull Map<String, String> extras,
                                @NonNull MediatedBidderTokenLoadListener listener) {
        // The token loader is handed the same singleton, so bidder token loading shares SDK state
        // with ad loading.
        new TapJoyBidderTokenLoader().loadBidderToken(context, extras, listener,
                TapJoySdkCallback.instance);
    }
}
