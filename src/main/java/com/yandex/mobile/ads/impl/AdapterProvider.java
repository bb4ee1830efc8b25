package com.yandex.mobile.ads.impl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.base.model.MediationNetwork;

import java.util.List;

/**
 * Walks the round's networks in order, creating each one's adapter by class name.
 */
public final class AdapterProvider<T> {
    @NonNull
    private final List<MediationNetwork> networks;
    @NonNull
    private final AdapterCache adapterCache;
    @NonNull
    private final AdapterResponseProvider responseProvider;
    /**
     * Only grows, so each network is given out at most once by this provider.
     */
    private int nextNetwork;

    public AdapterProvider(@NonNull List<MediationNetwork> networks,
            @NonNull AdapterCache adapterCache,
            @NonNull AdapterResponseProvider responseProvider) {
        this.networks = networks;
        this.adapterCache = adapterCache;
        this.responseProvider = responseProvider;
    }

    /**
     * Returns the next network with its adapter (null when its class is missing or is not of the
     * given type), or null when every network has been given out.
     */
    @Nullable
    public AdapterHolder<T> createAdapterHolder(@NonNull Context context,
            @NonNull Class<T> adapterType) {
        if (nextNetwork >= networks.size()) {
            return null;
        }
        // Advances even when no adapter can be created, so a failing network is not tried again.
        MediationNetwork network = networks.get(nextNetwork++);
        Object adapter = adapterCache.createAdapter(network.getAdapterClassName());
        // isInstance is false for null, so a missing class and a class of another format both give
        // a null adapter, e.g. a rewarded adapter listed in an interstitial round.
        return new AdapterHolder<>(network,
                adapterType.isInstance(adapter) ? adapterType.cast(adapter) : null,
                responseProvider.getLocalExtras(), responseProvider.getServerExtras(network));
    }
}
