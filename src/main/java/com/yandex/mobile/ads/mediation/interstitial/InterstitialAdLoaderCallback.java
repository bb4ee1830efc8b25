/*
 * Sits between an interstitial adapter and the host's listener, with AdapterLoadingController
 * deciding what a failure means. A single adapter's failure goes only to the controller, and the
 * host hears onInterstitialFailedToLoad only through the round-failure listener set in the
 * constructor. Loads, clicks and impressions go to the controller first and then to the host;
 * shown, dismissed and left-application events pass straight through.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.impl.AdLoaderContext;
import com.yandex.mobile.ads.impl.AdapterLoadingController;

/**
 * The listener every interstitial adapter of a round is loaded with: a failure moves the round on,
 * the rest reaches the host's listener, impressions and clicks are also reported.
 */
final class InterstitialAdLoaderCallback
        implements MediatedInterstitialAdapter.MediatedInterstitialAdapterListener {
    @NonNull
    private final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener hostListener;
    @NonNull
    private final AdapterLoadingController<MediatedInterstitialAdapter,
            MediatedInterstitialAdapter.MediatedInterstitialAdapterListener> loadingController;

    InterstitialAdLoaderCallback(
            @NonNull AdLoaderContext<MediatedInterstitialAdapter.MediatedInterstitialAdapterListener> adLoaderContext,
            @NonNull AdapterLoadingController<MediatedInterstitialAdapter,
                    MediatedInterstitialAdapter.MediatedInterstitialAdapterListener> loadingController) {
        this.hostListener = adLoaderContext.getAdListener();
        this.loadingController = loadingController;
        // This is the only route by which a load failure reaches the host listener; the error
        // passed is whatever the controller gives for the round.
        loadingController.setRoundFailureListener(hostListener::onInterstitialFailedToLoad);
    }

    @Override
    public void onInterstitialLoaded() {
        // The controller is told before the host, so its state is updated before the host reacts
        // to the load.
        loadingController.onAdapterLoaded();
        hostListener.onInterstitialLoaded();
    }

    @Override
    public void onInterstitialFailedToLoad(@NonNull AdRequestError adRequestError) {
        // Not forwarded to the host here: the controller decides whether the round goes on or
        // fails through the listener registered in the constructor.
        loadingController.onAdapterFailedToLoad(adRequestError);
    }

    @Override
    public void onInterstitialShown() {
        hostListener.onInterstitialShown();
    }

    @Override
    public void onInterstitialDismissed() {
        hostListener.onInterstitialDismissed();
    }

    @Override
    public void onInterstitialClicked() {
        // Clicks reach the controller as well as the host, in that order.
        loadingController.onAdClicked();
        hostListener.onInterstitialClicked();
    }

    @Override
    public void onInterstitialLeftApplication() {
        hostListener.onInterstitialLeftApplication();
    }

    @Override
    public void onAdImpression() {
        // Impressions follow the same order as clicks: controller first, then host.
        loadingController.onAdImpression();
        hostListener.onAdImpression();
    }
}
