/*
 * Loads and shows a Unity Ads interstitial. loadInterstitial reads game_id and placement_id from
 * the server extras, initialises the SDK only if it is not yet initialised, and loads the
 * placement through a UnityAdsLoadListener that wraps a UnityAdsLoadCallback. The same listener
 * object later answers isLoaded. The Activity, the placement id and a show listener are stored so
 * that showInterstitial can call UnityAds.show afterwards. onInvalidate clears all four fields.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.mediation.base.UnityAdsLoadListener;

import java.util.Map;

public class UnityAdsInterstitialAdapter extends MediatedInterstitialAdapter {

    @Nullable
    private Activity activity;
    @Nullable
    private String placementId;
    @Nullable
    private UnityAdsLoadListener loadListener;
    @Nullable
    private UnityAdsShowListener showListener;

    @Override
    public void loadInterstitial(
            @NonNull Context context,
            @NonNull MediatedInterstitialAdapterListener listener,
            @NonNull Map<String, Object> localExtras,
            @NonNull Map<String, String> serverExtras)
    {
        final String gameId = serverExtras.get("game_id");
        final String placement = serverExtras.get("placement_id");
        // Built before validation so that an invalid request goes through the same failure path as
        // an SDK load error, with INVALID_ARGUMENT; the placement passed to it may be null.
        final UnityAdsLoadListener resultListener =
                new UnityAdsLoadListener(new UnityAdsLoadCallback(listener));
        // Show needs an Activity, so any other context is an invalid request too.
        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(placement)
                || !(context instanceof Activity)) {
            resultListener.onUnityAdsFailedToLoad(placement,
                    UnityAds.UnityAdsLoadError.INVALID_ARGUMENT, "Invalid ad request parameters");
            return;
        }
        // These four fields are set together only after validation passes, and onInvalidate clears
        // them together.
        activity = (Activity) context;
        placementId = placement;
        loadListener = resultListener;
        showListener = new UnityAdsShowListener(listener);
        if (!UnityAds.isInitialized()) {
            // UnityAds.load is called right after this line, not from an initialisation callback.
            UnityAds.initialize(context, gameId);
        }
        UnityAds.load(placement, resultListener);
    }

    @Override
    public boolean isLoaded() {
        // Load state is tracked by the listener that received the load result, not queried from
        // the SDK.
        return loadListener != null && loadListener.isLoaded();
    }

    @Override
    public void showInterstitial() {
        if (isLoaded()) {
            // activity, placementId and showListener are non-null here, because isLoaded needs
            // loadListener and all four are set and cleared together.
            UnityAds.show(activity, placementId, showListener);
        }
    }

    @Override
    public void onInvalidate() {
        activity = null;
        placementId = null;
        loadListener = null;
        showListener = null;
    }
}
