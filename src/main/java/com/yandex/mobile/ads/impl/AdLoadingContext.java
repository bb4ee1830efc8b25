package com.yandex.mobile.ads.impl;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/**
 * The state of one ad request: the local extras the app set on it.
 */
public final class AdLoadingContext {
    @NonNull
    private final Map<String, Object> localExtras;

    public AdLoadingContext(@NonNull Map<String, Object> localExtras) {
        // A read-only view of the app's map; AdapterResponseProvider copies it for each adapter.
        this.localExtras = Collections.unmodifiableMap(localExtras);
    }

    @NonNull
    public Map<String, Object> getLocalExtras() {
        return localExtras;
    }
}
