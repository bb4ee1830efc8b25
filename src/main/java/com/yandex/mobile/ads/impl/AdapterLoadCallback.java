package com.yandex.mobile.ads.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Loads and releases the adapters of one ad format.
 */
public interface AdapterLoadCallback<A, L> {
    /**
     * The controller passes only holders whose adapter is non-null.
     */
    void loadAdapter(@NonNull Context context, @NonNull A adapter, @NonNull L listener,
            @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras);

    /**
     * Called with the adapter that failed, before the next network is picked.
     */
    void invalidateAdapter(@NonNull A adapter);
}
