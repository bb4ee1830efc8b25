package com.yandex.mobile.ads.impl;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Gives the next network's adapter of one ad format, or null once every network has been given.
 */
public interface AdapterProviderFactory<T> {
    /**
     * Returns null when no network is left; the controller takes that as the end of the round.
     */
    AdapterHolder<T> createAdapter(@NonNull Context context);
}
