package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.common.AdRequestError;

/**
 * The AppLovin adapters' own errors, those that carry no AppLovin error code.
 */
public class AdErrorProvider {

    @NonNull
    public AdRequestError createNullAdError() {
        // Uses the same code scale as the error mappers: 1 unknown, 2 invalid request.
        return new AdRequestError(1, "AppLovin delivered no ad");
    }

    @NonNull
    public AdRequestError createInvalidRequestError() {
        return new AdRequestError(2, "Invalid ad request parameters");
    }
}
