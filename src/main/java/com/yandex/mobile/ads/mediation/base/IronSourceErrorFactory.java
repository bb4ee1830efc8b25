/*
 * Creates AdRequestError values for IronSource. A plain message becomes a code-2 error, and an
 * IronSourceError is handed to the IronSourceErrorMapper that each factory owns.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.yandex.mobile.ads.common.AdRequestError;

public class IronSourceErrorFactory {

    @NonNull
    private final IronSourceErrorMapper errorMapper = new IronSourceErrorMapper();

    @NonNull
    public AdRequestError createError(@NonNull String message) {
        return new AdRequestError(2, message);
    }

    @NonNull
    AdRequestError mapIronSourceError(@NonNull IronSourceError ironSourceError) {
        return errorMapper.mapError(ironSourceError);
    }
}
