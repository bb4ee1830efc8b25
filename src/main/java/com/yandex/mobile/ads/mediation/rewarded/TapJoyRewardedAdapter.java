/*
 * Validates Tapjoy identifiers and insists on an Activity context, then hands a TapjoyInitCallback
 * to the shared TapJoySdkCallback.instance to start the SDK. The callback receives this adapter,
 * the placement name, the bidding data and both listeners. The placement field is package-visible;
 * this class only reads it in isLoaded and showRewardedAd and clears it in onInvalidate. Bidder
 * tokens are loaded through the same shared instance as ads.
 */
package com.yandex.mobile.ads.mediation.rewarded;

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
 * Tapjoy rewarded: connects the SDK once per process, then TapjoyInitCallback creates and
 * requests the placement. A completed video grants the reward.
 */
public class TapJoyRewardedAdapter extends MediatedRewardedAdapter {

    final TapjoyAdapterFactory adapterFactory = new TapjoyAdapterFactory();

    final TapJoyErrorFactory errorFactory = new TapJoyErrorFactory();

    /**
     * Readable and writable within the package; null until something outside this class sets it.
     */
    @Nullable
    TJPlacement placement;

    @Nullable
    private TapjoyInitCallback initCallback;

    @Override
    public void loadRewardedAd(@NonNull Context context,
                              @NonNull MediatedRewardedAdapterListener listener,
                              @NonNull Map<String, Object> localExtras,
                              @NonNull Map<String, String> serverExtras) {
        TapJoyDataParser dataParser = new TapJoyDataParser(localExtras, serverExtras);
        TapJoyIdentifiers identifiers = dataParser.getIdentifiers();
        // Identifiers are checked before the context: a null identifiers with a non-Activity
        // context reports the invalid-request error, not the Activity error.
        if (identifiers == null) {
            listener.onRewardedAdFailedToLoad(
                    errorFactory.createInvalidRequestError("Invalid ad request parameters"));
        } else if (!(context instanceof Activity)) {
            listener.onRewardedAdFailedToLoad(
                    errorFactory.createError("TapJoy SDK requires an Activity context to initialize"));
        } else {
            Activity activity = (Activity) context;
            initCallback = new TapjoyInitCallback(this, activity, identifiers.getPlacementName(),
                    dataParser.getBiddingData(), new TapjoyRewardedListener(listener, errorFactory),
                    listener);
            // The callback is stored first so onInvalidate can remove it from the shared instance
            // if initialization is still pending.
            TapJoySdkCallback.instance.initialize(dataParser, activity, initCallback);
        }
    }

    @Override
    public boolean isLoaded() {
        // True only when a placement is set and its content reports ready.
        return placement != null && placement.isContentReady();
    }

    @Override
    public void showRewardedAd() {
        // Going through isLoaded makes show a no-op while the placement is missing or its content
        // is not ready.
        if (isLoaded()) {
            placement.showContent();
        }
    }

    @Override
    public void onInvalidate() {
        if (initCallback != null) {
            // Detaches this adapter's callback from the shared initializer, then drops the
            // placement.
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
        // Uses the same TapJoySdkCallback.instance as ad loading, so tokens and ads share one SDK
        // start.
        new TapJoyBidderTokenLoader().loadBidderToken(context, extras, listener,
                TapJoySdkCallback.instance);
    }
}
