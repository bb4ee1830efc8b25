/*
 * Wires the generic mediation loading machinery for interstitials and exposes it as an
 * InterstitialAdapterWrapper. The constructor builds a cache and response provider from the
 * loading context, an adapter provider over the mediation data, and a controller that loads
 * adapters through an InterstitialAdapterLoader. That same loader object is kept, so show and
 * readiness checks reach whichever adapter the controller last loaded. Loading itself is delegated
 * entirely to the controller.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.base.AdResponse;
import com.yandex.mobile.ads.base.model.MediationData;
import com.yandex.mobile.ads.impl.AdEventReporter;
import com.yandex.mobile.ads.impl.AdLoaderContext;
import com.yandex.mobile.ads.impl.AdLoadingContext;
import com.yandex.mobile.ads.impl.AdapterCache;
import com.yandex.mobile.ads.impl.AdapterEventsTracker;
import com.yandex.mobile.ads.impl.AdapterLoadingController;
import com.yandex.mobile.ads.impl.AdapterProvider;
import com.yandex.mobile.ads.impl.AdapterProviderFactory;
import com.yandex.mobile.ads.impl.AdapterResponseProvider;
import com.yandex.mobile.ads.impl.InterstitialAdapterWrapper;

public final class MediationInterstitialController implements InterstitialAdapterWrapper {
    private final InterstitialAdLoaderCallback adapterCallback;

    private final AdapterLoadingController<
            MediatedInterstitialAdapter,
            MediatedInterstitialAdapter.MediatedInterstitialAdapterListener> adapterLoader;

    private final InterstitialAdapterLoader adapterHolder;

    public MediationInterstitialController(
            @NonNull AdLoaderContext adLoaderContext,
            @NonNull AdResponse adResponse,
            @NonNull MediationData mediationData)
    {
        final AdLoadingContext adLoadingContext = adLoaderContext.getAdLoadingContext();

        final AdapterCache adapterCache = new AdapterCache(adLoadingContext);

        // Shared by the adapter provider and the loading controller, so both see the same response
        // data.
        final AdapterResponseProvider responseProvider = new AdapterResponseProvider(
                adLoadingContext, adResponse);

        final AdapterProvider<
                MediatedInterstitialAdapter> adapterProvider =
                new AdapterProvider<>(mediationData.getAdapterData(),
                        adapterCache,
                        responseProvider);

        final AdapterProviderFactory<MediatedInterstitialAdapter> providerFactory =
                new AdapterLoaderFactory(adapterProvider);

        final AdEventReporter adEventReporter = adLoaderContext.getAdEventReporter();
        final AdapterEventsTracker adapterEventsTracker =
                new AdapterEventsTracker(adLoaderContext, mediationData, adEventReporter);
        // Kept as a field and also passed to the controller, which calls loadAdapter on it; this
        // shared reference is how showInterstitial finds the chosen adapter.
        adapterHolder = new InterstitialAdapterLoader();
        adapterLoader = new AdapterLoadingController<>(adLoadingContext, adEventReporter,
                adapterHolder,
                responseProvider, providerFactory, adapterEventsTracker);

        // Built last because it needs the finished loading controller.
        adapterCallback =
                new InterstitialAdLoaderCallback(adLoaderContext, adapterLoader);
    }

    @Override
    public final void startLoading(@NonNull Context context) {
        adapterLoader.startLoading(context);
    }

    @Override
    public final void showInterstitial() {
        final MediatedInterstitialAdapter adapter = adapterHolder.getAdapter();
        // Does nothing when no adapter has been loaded yet.
        if (adapter != null) {
            adapter.showInterstitial();
        }
    }

    @Override
    public final boolean isReady() {
        // False until an adapter has been loaded and reports itself loaded.
        return adapterHolder.isAdapterLoaded();
    }

    @Override
    public final void loadAd(
            @NonNull Context context,
            @NonNull AdResponse<String> adResponse)
    {
        // Load results flow to the callback built in the constructor.
        adapterLoader.loadAd(context, adapterCallback);
    }
}
