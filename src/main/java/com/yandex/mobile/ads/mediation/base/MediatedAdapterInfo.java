/*
 * Immutable description of an adapter, made only through Builder. Each of the three fields may be
 * null, and a field stays null when its setter is never called.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.Nullable;

/**
 * Describes a mediation adapter to the host: its version and the network and network SDK it serves.
 */
public final class MediatedAdapterInfo {
    @Nullable
    private final String adapterVersion;
    @Nullable
    private final String networkName;
    @Nullable
    private final String networkSdkVersion;

    /**
     * Copies the builder's fields at this moment, so later setter calls on the same builder do not
     * change an instance already built.
     */
    private MediatedAdapterInfo(Builder builder) {
        this.adapterVersion = builder.adapterVersion;
        this.networkName = builder.networkName;
        this.networkSdkVersion = builder.networkSdkVersion;
    }

    @Nullable
    public String getAdapterVersion() {
        return adapterVersion;
    }

    @Nullable
    public String getNetworkName() {
        return networkName;
    }

    @Nullable
    public String getNetworkSdkVersion() {
        return networkSdkVersion;
    }

    /**
     * Setters return this for chaining, and build() may be called more than once to get separate
     * instances.
     */
    public static final class Builder {
        private String adapterVersion;
        private String networkName;
        private String networkSdkVersion;

        public Builder setAdapterVersion(@Nullable String adapterVersion) {
            this.adapterVersion = adapterVersion;
            return this;
        }

        public Builder setNetworkName(@Nullable String networkName) {
            this.networkName = networkName;
            return this;
        }

        public Builder setNetworkSdkVersion(@Nullable String networkSdkVersion) {
            this.networkSdkVersion = networkSdkVersion;
            return this;
        }

        public MediatedAdapterInfo build() {
            return new MediatedAdapterInfo(this);
        }
    }
}
