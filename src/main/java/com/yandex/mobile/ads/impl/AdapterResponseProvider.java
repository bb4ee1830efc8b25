package com.yandex.mobile.ads.impl;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.base.AdResponse;
import com.yandex.mobile.ads.base.model.MediationNetwork;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each adapter its extras: the request's local extras and the network's server extras, each
 * as a fresh copy so one adapter cannot change what the next one gets.
 */
public final class AdapterResponseProvider {
    @NonNull
    private final AdLoadingContext adLoadingContext;

    public AdapterResponseProvider(@NonNull AdLoadingContext adLoadingContext,
            @NonNull AdResponse<?> adResponse) {
        this.adLoadingContext = adLoadingContext;
    }

    @NonNull
    Map<String, Object> getLocalExtras() {
        // A new HashMap on each call, so an adapter may change its copy without affecting the
        // request or other adapters. The values themselves are shared, not copied.
        return new HashMap<>(adLoadingContext.getLocalExtras());
    }

    @NonNull
    Map<String, String> getServerExtras(@NonNull MediationNetwork network) {
        // A separate copy per call, for the same reason as the local extras.
        return new HashMap<>(network.getServerExtras());
    }
}
