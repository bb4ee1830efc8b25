/*
 * Turns an IronSourceError into an AdRequestError that keeps the IronSource message and translates
 * the numeric code through a fixed table.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.yandex.mobile.ads.common.AdRequestError;

import java.util.HashMap;
import java.util.Map;

public class IronSourceErrorMapper {

    @NonNull
    private static final Map<Integer, Integer> errorCodeMap = new HashMap<Integer, Integer>() {{
        put(520, 3);
        put(510, 3);
        put(509, 4);
    }};

    @NonNull
    AdRequestError mapError(@NonNull IronSourceError ironSourceError) {
        Integer mappedCode = errorCodeMap.get(ironSourceError.getErrorCode());
        // A code missing from the table falls back to 1. For example, 509 becomes 4, 520 becomes
        // 3, and 999 becomes 1.
        int yandexErrorCode = mappedCode != null ? mappedCode : 1;

        return new AdRequestError(yandexErrorCode, ironSourceError.getErrorMessage());
    }
}
