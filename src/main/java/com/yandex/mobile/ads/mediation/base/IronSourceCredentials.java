/*
 * Holds an IronSource app key and instance id as a fixed pair. Only code in this package can
 * create one, because the constructor is package-private.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

public class IronSourceCredentials {

    @NonNull
    private final String appKey;

    @NonNull
    private final String instanceId;

    IronSourceCredentials(@NonNull String appKey, @NonNull String instanceId) {
        this.appKey = appKey;
        this.instanceId = instanceId;
    }

    @NonNull
    public String getAppKey() {
        return appKey;
    }

    @NonNull
    public String getInstanceId() {
        return instanceId;
    }
}
