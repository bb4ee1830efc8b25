package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.common.AdRequestError;

/**
 * The result of one Unity Ads load, its error already mapped (see UnityAdsLoadListener).
 */
public interface UnityAdsCallback {
    void onLoaded();

    /**
     * Codes: 4 for no fill, 2 for an invalid argument, 1 for anything else.
     */
    void onFailed(@NonNull AdRequestError adRequestError);
}
