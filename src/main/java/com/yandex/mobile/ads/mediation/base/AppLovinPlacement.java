package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An AppLovin zone and the sdk key of the SDK instance that loads it (null for the keyless one).
 */
public class AppLovinPlacement {

    @Nullable
    private final String sdkKey;
    @NonNull
    private final String zoneId;

    /**
     * The constructor is package-private, so placements are made within mediation.base; zoneId
     * must not be null.
     */
    AppLovinPlacement(@Nullable String sdkKey, @NonNull String zoneId) {
        this.sdkKey = sdkKey;
        this.zoneId = zoneId;
    }

    @Nullable
    public String getSdkKey() {
        return sdkKey;
    }

    @NonNull
    public String getZoneId() {
        return zoneId;
    }
}
