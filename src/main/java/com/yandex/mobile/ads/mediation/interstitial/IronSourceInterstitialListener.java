/*
 * Acts as the single IronSource demand-only interstitial listener and splits traffic in two. Load
 * results (ready, load failed) go to a registry keyed by instance id, while show events (opened,
 * clicked, closed) go to the dispatcher's one current target. Load listeners must be registered
 * per instance before loading, and the event target must be set before showing, or the matching
 * events reach no one.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.yandex.mobile.ads.mediation.base.IronSourceListener;
import com.yandex.mobile.ads.mediation.base.IronSourceListenerRegistry;

public class IronSourceInterstitialListener implements ISDemandOnlyInterstitialListener {
    private final IronSourceListenerRegistry listenerRegistry;
    private final IronSourceEventDispatcher eventDispatcher;

    IronSourceInterstitialListener() {
        listenerRegistry = new IronSourceListenerRegistry();
        eventDispatcher = new IronSourceEventDispatcher();
    }

    void registerLoadListener(String adUnitId, IronSourceListener loadListener) {
        listenerRegistry.addListener(adUnitId, loadListener);
    }

    /**
     * Removal needs the same id and listener instance that were registered.
     */
    void removeLoadListener(String adUnitId, IronSourceListener loadListener) {
        listenerRegistry.removeListener(adUnitId, loadListener);
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        eventDispatcher.dispatchClick(instanceId);
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        eventDispatcher.dispatchDismiss(instanceId);
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
        // The raw IronSourceError is handed to the registry without conversion.
        listenerRegistry.notifyFailure(instanceId, error);
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        eventDispatcher.dispatchShow(instanceId);
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        listenerRegistry.notifySuccess(instanceId);
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
    }

    /**
     * Replaces any previous target, so only one show receives events at a time.
     */
    void setEventTarget(InterstitialEventTarget target) {
        eventDispatcher.setTarget(target);
    }

    void removeEventTarget(InterstitialEventTarget target) {
        eventDispatcher.removeTarget(target);
    }
}
