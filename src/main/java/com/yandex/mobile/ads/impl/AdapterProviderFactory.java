package com.yandex.mobile.ads.impl;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Gives the next network's adapter of one ad format.
 */
public interface AdapterProviderFactory<T> {
    @NonNull
    AdapterHolder<T> createAdapter(@NonNull Context context);
}
