/*
 * Builds the rewarded mediation chain from the loader context, the ad response and the mediation
 * data. An AdapterProvider creates adapters from the adapter data through a cache. An
 * AdapterLoadingController loads them and reports events through AdapterEventsTracker. The loaded
 * adapter is kept in a RewardedAdapterLoader, which both isReady and showRewardedAd read. Each
 * load needs startLoading followed by loadAd.
 */
package com.yandex.mobile.ads.mediation.rewarded;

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
import com.yandex.mobile.ads.impl.AdapterResponseProvider;

/**
 * Wires the mediation pipeline for rewarded ads, as MediationInterstitialController does for
 * interstitials, and offers load, isReady and show.
 */
public final class MediationRewardedController {
    private final RewardedAdLoaderCallback adapterCallback;

    private final AdapterLoadingController<
            MediatedRewardedAdapter, MediatedRewardedAdapterListener> adapterLoader;

    private final RewardedAdapterLoader adapterHolder;

    public MediationRewardedController(
            @NonNull AdLoaderContext<MediatedRewardedAdapterListener> adLoaderContext,
            @NonNull AdResponse<String> adResponse,
            @NonNull MediationData mediationData)
    {
        final AdLoadingContext adLoadingContext = adLoaderContext.getAdLoadingContext();
        // One response provider is shared by the adapter provider and the loading controller, so
        // both work from the same response.
        final AdapterResponseProvider responseProvider = new AdapterResponseProvider(
                adLoadingContext, adResponse);
        final AdapterProvider<MediatedRewardedAdapter> adapterProvider =
                new AdapterProvider<>(mediationData.getAdapterData(),
                        new AdapterCache(adLoadingContext), responseProvider);

        final AdEventReporter adEventReporter = adLoaderContext.getAdEventReporter();
        // The same holder is given to the loading controller and kept here, so the adapter that
        // the controller stores is the one isReady and showRewardedAd read.
        adapterHolder = new RewardedAdapterLoader();
        adapterLoader = new AdapterLoadingController<>(adLoadingContext, adEventReporter,
                adapterHolder, responseProvider, new RewardedAdapterFactory(adapterProvider),
                new AdapterEventsTracker(adLoaderContext, mediationData, adEventReporter));
        // The callback gets the loading controller, so adapter results can be routed back through
        // it.
        adapterCallback = new RewardedAdLoaderCallback(adLoaderContext, adapterLoader);
    }

    public void loadAd(@NonNull Context context) {
        // startLoading runs before loadAd on every call, and loadAd receives the one callback
        // created in the constructor.
        adapterLoader.startLoading(context);
        adapterLoader.loadAd(context, adapterCallback);
    }

    public boolean isReady() {
        // Readiness comes from the held adapter, not from the loading controller.
        return adapterHolder.isLoaded();
    }

    public void showRewardedAd() {
        final MediatedRewardedAdapter adapter = adapterHolder.getAdapter();
        // Showing before any adapter has loaded is ignored, as for interstitials.
        if (adapter != null) {
            adapter.showRewardedAd();
        }
    }
}
