/*
 * Serves as the process-wide entry point for IronSource interstitials: one lazily created instance
 * owns the single SDK listener and shares it across adapters. Loading applies consent, installs
 * that listener, initializes the SDK in demand-only mode, and registers the caller's load listener
 * for its instance id before requesting the ad. Showing sets the show target first and then asks
 * the SDK to show. removeListener undoes both registrations.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.yandex.mobile.ads.mediation.base.IronSourceAdapterListener;
import com.yandex.mobile.ads.mediation.base.IronSourceCallbackRegistry;
import com.yandex.mobile.ads.mediation.base.IronSourceListener;
import com.yandex.mobile.ads.mediation.base.IronSourceManager;

final class IronSourceInterstitialManager {
    private static final Object lock = new Object();
    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed manager.
     */
    private static volatile IronSourceInterstitialManager instance;

    private final IronSourceManager initializer;
    private final IronSourceCallbackRegistry eventRegistry;
    private final IronSourceInterstitialListener listenerHolder;

    static IronSourceInterstitialManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one manager.
                if (instance == null) {
                    instance = new IronSourceInterstitialManager();
                }
            }
        }
        return instance;
    }

    private IronSourceInterstitialManager() {
        initializer = IronSourceManager.getInstance();
        eventRegistry = new IronSourceCallbackRegistry();
        listenerHolder = new IronSourceInterstitialListener();
    }

    void removeListener(String instanceId, IronSourceAdEventListener listener) {
        if (instanceId != null && listener != null) {
            listenerHolder.removeLoadListener(instanceId, listener);
        }
        // Only this listener's show target is cleared, so another instance being shown keeps its
        // events.
        listenerHolder.removeEventTarget(listener);
    }

    void loadInterstitial(Activity activity, String appKey, String instanceId, IronSourceListener loadListener, IronSourceAdapterListener adapterListener) {
        eventRegistry.applyConsent(adapterListener);

        IronSource.setISDemandOnlyInterstitialListener(listenerHolder);
        initializer.initDemandOnly(activity, appKey, IronSource.AD_UNIT.INTERSTITIAL);

        // Registered before the load request so that a ready or failure callback for this id has a
        // listener to reach.
        listenerHolder.registerLoadListener(instanceId, loadListener);
        IronSource.loadISDemandOnlyInterstitial(instanceId);
    }

    void showInterstitial(String instanceId, IronSourceAdEventListener showListener) {
        listenerHolder.setEventTarget(showListener);
        IronSource.showISDemandOnlyInterstitial(instanceId);
    }
}
