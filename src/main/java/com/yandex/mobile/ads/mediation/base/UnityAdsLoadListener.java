package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * Turns a Unity Ads load result into UnityAdsCallback calls: no fill gives 4, an invalid argument
 * 2, any other load error 1. Remembers whether the placement loaded.
 */
public class UnityAdsLoadListener implements IUnityAdsLoadListener {

    @NonNull
    private final UnityAdsCallback callback;
    /**
     * This is set only on success and never reset, so a later failed load leaves it true.
     */
    private boolean loaded;

    public UnityAdsLoadListener(@NonNull UnityAdsCallback callback) {
        this.callback = callback;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onUnityAdsAdLoaded(@NonNull String placementId) {
        // It is set before notifying, so isLoaded is already true inside onLoaded.
        loaded = true;
        callback.onLoaded();
    }

    @Override
    public void onUnityAdsFailedToLoad(@Nullable String placementId,
            @NonNull UnityAds.UnityAdsLoadError error, @NonNull String message) {
        // Only NO_FILL and INVALID_ARGUMENT get their own codes. Every other value maps to 1, and
        // the SDK's message becomes the error text.
        final int code = error == UnityAds.UnityAdsLoadError.NO_FILL ? 4
                : error == UnityAds.UnityAdsLoadError.INVALID_ARGUMENT ? 2 : 1;
        callback.onFailed(new AdRequestError(code, message));
    }
}
