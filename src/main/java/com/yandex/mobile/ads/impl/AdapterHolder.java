package com.yandex.mobile.ads.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.base.model.MediationNetwork;

import java.util.Map;

/**
 * One network of the round with the adapter created for it (null when its class name gives no
 * adapter of the format) and the extras it is loaded with.
 */
public final class AdapterHolder<T> {
    /**
     * A network and its adapter, carried together so events can name the network of any adapter.
     */
    @NonNull
    private final MediationNetwork network;
    /**
     * Null when the class was missing, could not be created, or was not of the format's type; the
     * controller reports such a holder as failed and skips it.
     */
    @Nullable
    private final T adapter;
    @NonNull
    private final Map<String, Object> localExtras;
    @NonNull
    private final Map<String, String> serverExtras;

    AdapterHolder(@NonNull MediationNetwork network, @Nullable T adapter,
            @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        this.network = network;
        this.adapter = adapter;
        // These extras are the copies made for this adapter alone.
        this.localExtras = localExtras;
        this.serverExtras = serverExtras;
    }

    @NonNull
    public MediationNetwork getNetwork() {
        return network;
    }

    @Nullable
    public T getAdapter() {
        return adapter;
    }

    @NonNull
    public Map<String, Object> getLocalExtras() {
        return localExtras;
    }

    @NonNull
    public Map<String, String> getServerExtras() {
        return serverExtras;
    }
}
