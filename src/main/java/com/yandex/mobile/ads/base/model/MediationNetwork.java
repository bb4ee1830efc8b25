package com.yandex.mobile.ads.base.model;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/**
 * One network of a mediation round: the adapter name used in reports, the adapter's class name and
 * the network's server extras.
 */
public final class MediationNetwork {
    @NonNull
    private final String adapterName;
    @NonNull
    private final String adapterClassName;
    @NonNull
    private final Map<String, String> serverExtras;

    /**
     * adapterName appears in events as "adapter"; adapterClassName must be a full class name,
     * because it goes to Class.forName.
     */
    public MediationNetwork(@NonNull String adapterName, @NonNull String adapterClassName,
            @NonNull Map<String, String> serverExtras) {
        this.adapterName = adapterName;
        this.adapterClassName = adapterClassName;
        // A read-only view of the caller's map; each adapter gets a fresh copy from
        // AdapterResponseProvider.
        this.serverExtras = Collections.unmodifiableMap(serverExtras);
    }

    @NonNull
    public String getAdapterName() {
        return adapterName;
    }

    @NonNull
    public String getAdapterClassName() {
        return adapterClassName;
    }

    @NonNull
    public Map<String, String> getServerExtras() {
        return serverExtras;
    }
}
