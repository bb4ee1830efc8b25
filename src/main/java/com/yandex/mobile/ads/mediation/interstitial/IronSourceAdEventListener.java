/*
 * Bridges IronSource callbacks, which carry an instance id, to one mediation listener for one
 * placement. Each method forwards only when the id equals the placement this object was built for,
 * so shared IronSource listeners can fan events out to several adapters without mixing them up.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.IronSourceListener;

public class IronSourceAdEventListener implements IronSourceListener, InterstitialEventTarget {
    private final String placementId;
    private final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;

    IronSourceAdEventListener(
            String placementId,
            MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(String adUnitId) {
        // placementId is the receiver of equals, so a null adUnitId simply fails to match.
        if (placementId.equals(adUnitId)) {
            listener.onInterstitialLoaded();
        }
    }

    public void onClick(String adUnitId) {
        if (placementId.equals(adUnitId)) {
            // A click is reported as a click and then as leaving the app.
            listener.onInterstitialClicked();
            listener.onInterstitialLeftApplication();
        }
    }

    public void onDismiss(String adUnitId) {
        if (placementId.equals(adUnitId)) {
            listener.onInterstitialDismissed();
        }
    }

    public void onShow(String adUnitId) {
        if (placementId.equals(adUnitId)) {
            listener.onInterstitialShown();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, AdRequestError error) {
        if (this.placementId.equals(adUnitId)) {
            listener.onInterstitialFailedToLoad(error);
        }
    }
}
