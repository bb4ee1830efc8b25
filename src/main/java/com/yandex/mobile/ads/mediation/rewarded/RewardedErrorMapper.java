/*
 * Converts Google ad errors into AdRequestError values through AdmobErrorMapper and reports each
 * one to the given listener as a load failure. Load errors and show errors are mapped by their
 * numeric code. The fallback path maps a plain message when there is no error object.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.AdmobErrorMapper;

class RewardedErrorMapper {

    @NonNull
    private final AdmobErrorMapper errorMapper = new AdmobErrorMapper();

    RewardedErrorMapper() {
    }

    void reportFailure(@Nullable String message, @NonNull MediatedRewardedAdapterListener listener) {
        AdRequestError adRequestError = this.errorMapper.mapErrorMessage(message);
        listener.onRewardedAdFailedToLoad(adRequestError);
    }

    void reportLoadError(@NonNull LoadAdError loadAdError, @NonNull MediatedRewardedAdapterListener listener) {
        int errorCode = loadAdError.getCode();
        AdRequestError adRequestError = this.errorMapper.mapErrorCode(errorCode);
        listener.onRewardedAdFailedToLoad(adRequestError);
    }

    /**
     * Show errors take the same path as load errors and also end in onRewardedAdFailedToLoad.
     */
    void reportShowError(@NonNull AdError adError, @NonNull MediatedRewardedAdapterListener listener) {
        int errorCode = adError.getCode();
        AdRequestError adRequestError = this.errorMapper.mapErrorCode(errorCode);
        listener.onRewardedAdFailedToLoad(adRequestError);
    }
}
