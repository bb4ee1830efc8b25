/*
 * Builds the AdRequestError values the MyTarget adapter reports: a load failure from the SDK's
 * description and optional reason, or a fixed invalid-request error.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequestError;

public class MyTargetErrorMapper {

    @NonNull
    public AdRequestError createError(@NonNull String description, @Nullable String reason) {
        // "No fill" gives the no-fill code 4, anything else 1; the SDK's reason follows ". ".
        final int code = "No fill".equals(description) ? 4 : 1;
        return new AdRequestError(code, reason != null ? description + ". " + reason : description);
    }

    @NonNull
    public AdRequestError createInvalidRequestError() {
        // Code 2 is the error MyTargetInterstitialAdapter reports when the request carries no slot
        // id.
        return new AdRequestError(2, "Invalid ad request parameters");
    }
}
