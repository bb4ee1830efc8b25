/*
 * Translates AdColony interstitial events into calls on the mediation adapter listener. A filled
 * request first reports the load and then hands the ad object to the consumer, which is how the ad
 * reaches the code that will show it. A null fill or no fill becomes a load failure. Open, close,
 * click and leave-app events map one-to-one; expiry and in-app purchase events are ignored.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyZone
import com.yandex.mobile.ads.mediation.base.AdColonyErrorFactory

internal class AdColonyListener(
    private val adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: AdColonyErrorFactory,
    private val loadedAdConsumer: LoadedAdConsumer
) : AdColonyInterstitialListener() {

    override fun onRequestFilled(interstitial: AdColonyInterstitial?) {
        // A null ad in a filled request counts as a generic load failure, not as no-fill.
        if (interstitial != null) {
            adapterListener.onInterstitialLoaded()
            loadedAdConsumer.onAdLoaded(interstitial)
        } else {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createLoadFailedError())
        }
    }

    override fun onRequestNotFilled(zone: AdColonyZone?) {
        // Unlike a null fill, this reports the no-ads error.
        adapterListener.onInterstitialFailedToLoad(errorFactory.createNoAdsError())
    }

    override fun onOpened(interstitial: AdColonyInterstitial?) {
        adapterListener.onInterstitialShown()
    }

    override fun onExpiring(interstitial: AdColonyInterstitial?) {
        // Do nothing
    }

    override fun onIAPEvent(
        interstitial: AdColonyInterstitial?,
        productId: String?,
        engagementType: Int
    ) {
        // Do nothing
    }

    override fun onClosed(interstitial: AdColonyInterstitial?) {
        adapterListener.onInterstitialDismissed()
    }

    override fun onClicked(interstitial: AdColonyInterstitial?) {
        adapterListener.onInterstitialClicked()
    }

    override fun onLeftApplication(interstitial: AdColonyInterstitial?) {
        adapterListener.onInterstitialLeftApplication()
    }

    /**
     * Receives the loaded ad, only for a non-null fill and only after onInterstitialLoaded has
     * been called.
     */
    internal interface LoadedAdConsumer {
        fun onAdLoaded(ad: AdColonyInterstitial)
    }
}
