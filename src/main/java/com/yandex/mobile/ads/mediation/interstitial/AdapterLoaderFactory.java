/*
 * Binds a generic adapter provider to the interstitial adapter type, so the loading machinery can
 * ask for an adapter holder per context without knowing which interface it is resolving.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.impl.AdapterHolder;
import com.yandex.mobile.ads.impl.AdapterProvider;
import com.yandex.mobile.ads.impl.AdapterProviderFactory;

final class AdapterLoaderFactory implements AdapterProviderFactory<MediatedInterstitialAdapter> {
    private final AdapterProvider<MediatedInterstitialAdapter> adapterProvider;

    AdapterLoaderFactory(AdapterProvider<MediatedInterstitialAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    @NonNull
    @Override
    public final AdapterHolder<MediatedInterstitialAdapter> createAdapter(@NonNull Context context) {
        // Passes the interface class so the provider resolves only interstitial adapters.
        return adapterProvider.createAdapterHolder(context, MediatedInterstitialAdapter.class);
    }
}
