package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.common.AdRequestError;

/**
 * Through IronSourceListenerRegistry, a listener receives at most one of these calls, because the
 * registry drops an id's listeners after notifying them.
 */
public interface IronSourceListener {

    /**
     * Invoked when a new ad has been loaded.
     *
     * @param instanceId The instance ID.
     */
    void onAdLoaded(@NonNull String instanceId);

    /**
     * Invoked when an ad load failed.
     *
     * @param instanceId The instance ID.
     * @param error      An {@link AdRequestError}.
     */
    void onAdLoadFailed(@NonNull String instanceId, @NonNull AdRequestError error);
}
