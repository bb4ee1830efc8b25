/*
 * Loads an interstitial through whichever adapter the loading controller hands it and remembers
 * that adapter, so the owning controller can later check readiness and show it.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.AdapterLoadCallback;

import java.util.Map;

final class InterstitialAdapterLoader implements AdapterLoadCallback<
        MediatedInterstitialAdapter, MediatedInterstitialAdapter.MediatedInterstitialAdapterListener>
{
    /**
     * Overwritten on each loadAdapter call; invalidateAdapter does not clear it.
     */
    private MediatedInterstitialAdapter adapter;

    @Override
    public final void loadAdapter(
            @NonNull Context context,
            @NonNull MediatedInterstitialAdapter adapter,
            @NonNull MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener,
            @NonNull Map<String, Object> localExtras,
            @Nullable Map<String, String> serverExtras)
    {
        this.adapter = adapter;
        this.adapter.loadInterstitial(context, listener, localExtras, serverExtras);
    }

    @Override
    public final void invalidateAdapter(@NonNull MediatedInterstitialAdapter adapter) {
        adapter.onInvalidate();
    }

    final boolean isAdapterLoaded() {
        // False before any load; otherwise defers to the adapter's own isLoaded.
        return adapter != null && adapter.isLoaded();
    }

    final MediatedInterstitialAdapter getAdapter() {
        return adapter;
    }
}
