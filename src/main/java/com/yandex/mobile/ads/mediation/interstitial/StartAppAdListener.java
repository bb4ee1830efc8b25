/*
 * Serves as both the load listener and the display listener for a StartApp interstitial. It
 * forwards load success and failure, show, click and hide to one mediation listener.
 * adNotDisplayed is ignored, so a failed show sends nothing.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.StartAppErrorMapper;

class StartAppAdListener implements AdDisplayListener, AdEventListener {
    private final StartAppErrorMapper errorMapper;
    private final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;

    StartAppAdListener(
            StartAppErrorMapper errorMapper,
            MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener)
    {
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    @Override
    public void adClicked(Ad ad) {
        // A click is reported as a click and then as leaving the app.
        listener.onInterstitialClicked();
        listener.onInterstitialLeftApplication();
    }

    @Override
    public void adDisplayed(Ad ad) {
        listener.onInterstitialShown();
    }

    @Override
    public void adHidden(Ad ad) {
        listener.onInterstitialDismissed();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        /* unused */
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // The mapper receives the ad object itself and a fixed message to build the error from.
        final AdRequestError adRequestError = errorMapper.createMappedError(ad, "Failed to load ad");
        listener.onInterstitialFailedToLoad(adRequestError);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        listener.onInterstitialLoaded();
    }
}
