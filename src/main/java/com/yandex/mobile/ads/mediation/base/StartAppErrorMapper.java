/*
 * Creates AdRequestError values for StartApp. Generic errors get code 1 and invalid-request errors
 * get code 2. A mapped error takes its code from an exact match on a known message.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.startapp.sdk.adsbase.Ad;
import com.yandex.mobile.ads.common.AdRequestError;

import java.util.HashMap;
import java.util.Map;

public class StartAppErrorMapper {

    @NonNull
    private static final Map<String, Integer> errorCodeMap = new HashMap<String, Integer>() {{
        put("Failed to load ad", 2);
        put("Failed to show ad", 1);
        put("Invalid ad request parameters", 2);
    }};

    @NonNull
    public AdRequestError createGenericError(@NonNull String message) {
        return new AdRequestError(1, message);
    }

    @NonNull
    public AdRequestError createInvalidRequestError(@NonNull String message) {
        return new AdRequestError(2, message);
    }

    @NonNull
    public AdRequestError createMappedError(@Nullable Ad ad, @NonNull String defaultMessage) {
        Integer matchingCode = errorCodeMap.get(defaultMessage);
        // For example, "Failed to show ad" with an ad whose message is "No fill" gives code 1 and
        // the text "Failed to show ad. No fill". An unknown message also gets code 1, and a null
        // ad or null ad message leaves the text unchanged.
        int errorCode = matchingCode != null ? matchingCode : 1;

        String errorMessage = defaultMessage + (ad != null && ad.getErrorMessage() != null
                ? ". " + ad.getErrorMessage()
                : "");

        return new AdRequestError(errorCode, errorMessage);
    }
}
