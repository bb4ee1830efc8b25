/*
 * Maps AppLovin SDK error codes to the host's codes: 2 invalid request, 3 network, 4 no fill, 1
 * anything else.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinErrorCodes;
import com.yandex.mobile.ads.common.AdRequestError;

import java.util.HashMap;
import java.util.Map;

public class AppLovinErrorMapper {

    @NonNull
    private static final Map<Integer, Integer> errorCodeMap = new HashMap<Integer, Integer>() {{
        put(AppLovinErrorCodes.INVALID_ZONE, 2);
        put(AppLovinErrorCodes.FETCH_AD_TIMEOUT, 3);
        // Timeout and no network both map to 3, so only the message, which keeps the raw code,
        // tells them apart.
        put(AppLovinErrorCodes.NO_NETWORK, 3);
        put(AppLovinErrorCodes.NO_FILL, 4);
    }};

    /**
     * Any code not in the map gives 1 (unknown).
     */
    @NonNull
    public AdRequestError mapErrorCode(int errorCode) {
        Integer mappedCode = errorCodeMap.get(errorCode);
        return new AdRequestError(mappedCode != null ? mappedCode : 1, "AppLovin error code: " + errorCode);
    }
}
