package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.Nullable;

/**
 * The StartApp ids of one request. The account id is parsed but not needed by the adapters.
 */
public class StartAppPlacement {

    /**
     * If this is null or empty, the interstitial adapter fails the request before starting the
     * SDK.
     */
    @Nullable
    private final String appId;

    /**
     * This may be null. It is handed to AdPreferences.setAdTag as it is.
     */
    @Nullable
    private final String tag;

    StartAppPlacement(@Nullable String accountId, @Nullable String appId, @Nullable String tag) {
        this.appId = appId;
        this.tag = tag;
    }

    @Nullable
    public String getAppId() {
        return appId;
    }

    @Nullable
    public String getTag() {
        return tag;
    }
}
