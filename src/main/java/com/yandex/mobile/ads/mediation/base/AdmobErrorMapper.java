package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns AdMob error codes and adapter messages into AdRequestErrors on the 1 to 4 scale.
 */
public class AdmobErrorMapper {

    @NonNull
    private static final Map<Integer, Integer> errorCodeMap = new HashMap<Integer, Integer>() {{
        put(AdRequest.ERROR_CODE_INVALID_REQUEST, 2);
        put(AdRequest.ERROR_CODE_NETWORK_ERROR, 3);
        put(AdRequest.ERROR_CODE_NO_FILL, 4);
    }};

    /**
     * Errors raised by the adapter itself (a missing ad unit id, no error object from the SDK)
     * are invalid requests: code 2 with the message, which may be null.
     */
    @NonNull
    public AdRequestError mapErrorMessage(@Nullable String message) {
        return new AdRequestError(2, message);
    }

    /**
     * Any code not in the map, the SDK's internal error included, gives 1 (unknown).
     */
    @NonNull
    public AdRequestError mapErrorCode(int errorCode) {
        Integer mappedCode = errorCodeMap.get(errorCode);
        // The description keeps the raw AdMob code, so unmapped codes can still be traced.
        return new AdRequestError(mappedCode != null ? mappedCode : 1, "AdMob error code: " + errorCode);
    }
}
