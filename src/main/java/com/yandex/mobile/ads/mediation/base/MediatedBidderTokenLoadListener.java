package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

/**
 * Receives the result of a bidder token request.
 */
public interface MediatedBidderTokenLoadListener {
    /**
     * Both callbacks take non-null strings; a failure carries a reason text rather than an error
     * object.
     */
    void onBidderTokenLoaded(@NonNull String bidderToken);

    void onBidderTokenFailedToLoad(@NonNull String failureReason);
}
