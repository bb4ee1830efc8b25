/*
 * Loads a rewarded adapter and remembers it, so its loaded state can be queried later. loadAdapter
 * stores the adapter before starting its load, so isLoaded and getAdapter refer to the most
 * recently loaded adapter.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.AdapterLoadCallback;

import java.util.Map;

final class RewardedAdapterLoader implements AdapterLoadCallback<MediatedRewardedAdapter, MediatedRewardedAdapterListener> {

    @Nullable
    private MediatedRewardedAdapter adapter;

    @Override
    public final void invalidateAdapter(@NonNull MediatedRewardedAdapter adapter) {
        adapter.onInvalidate();
    }

    final boolean isLoaded() {
        // False before any loadAdapter call. After that, the stored adapter decides.
        return this.adapter != null && this.adapter.isLoaded();
    }

    @Override
    public final void loadAdapter(@NonNull Context context, @NonNull MediatedRewardedAdapter adapter, @NonNull MediatedRewardedAdapterListener listener, @NonNull Map<String, Object> localExtras, @Nullable Map<String, String> serverExtras) {
        this.adapter = adapter;
        adapter.loadRewardedAd(context, listener, localExtras, serverExtras);
    }

    @Nullable
    final MediatedRewardedAdapter getAdapter() {
        return this.adapter;
    }
}
