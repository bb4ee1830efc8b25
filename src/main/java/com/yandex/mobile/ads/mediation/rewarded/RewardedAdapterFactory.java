/*
 * Produces holders for rewarded mediation adapters by delegating to an AdapterProvider with the
 * MediatedRewardedAdapter type, which tells the provider which adapter class to create.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.impl.AdapterHolder;
import com.yandex.mobile.ads.impl.AdapterProvider;
import com.yandex.mobile.ads.impl.AdapterProviderFactory;

final class RewardedAdapterFactory implements AdapterProviderFactory<MediatedRewardedAdapter> {

    @NonNull
    private final AdapterProvider<MediatedRewardedAdapter> adapterProvider;

    RewardedAdapterFactory(@NonNull AdapterProvider<MediatedRewardedAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    @Override
    @NonNull
    public final AdapterHolder<MediatedRewardedAdapter> createAdapter(@NonNull Context context) {
        // Nothing is cached here, and each call goes to the provider.
        return this.adapterProvider.createAdapterHolder(context, MediatedRewardedAdapter.class);
    }
}
