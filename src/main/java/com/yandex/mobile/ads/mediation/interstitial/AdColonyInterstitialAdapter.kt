/*
 * Requests and shows one AdColony interstitial for a zone. loadInterstitial checks the ids and the
 * context, configures the SDK and requests the zone with an AdColonyListener. That listener
 * reports events to the host listener and passes the loaded ad to loadedAdConsumer, which stores
 * it in interstitial. isLoaded, showInterstitial and onInvalidate all work on that stored ad, so
 * nothing can be shown before the listener has handed one back.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyInterstitial
import com.yandex.mobile.ads.mediation.base.AdColonyAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AdColonyDataParser
import com.yandex.mobile.ads.mediation.base.AdColonyErrorFactory
import com.yandex.mobile.ads.mediation.base.AdColonyOptionsFactory
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo

/**
 * AdColony interstitial adapter: configures the SDK for the zone, requests it and shows the ad
 * that AdColonyListener hands back.
 */
class AdColonyInterstitialAdapter : MediatedInterstitialAdapter() {

    private val errorFactory = AdColonyErrorFactory()
    private val optionsFactory = AdColonyOptionsFactory()
    private val adapterInfoProvider = AdColonyAdapterInfoProvider()
    /**
     * Null until AdColonyListener delivers an ad, and again after onInvalidate.
     */
    private var interstitial: AdColonyInterstitial? = null

    private val loadedAdConsumer = object : AdColonyListener.LoadedAdConsumer {
        override fun onAdLoaded(ad: AdColonyInterstitial) {
            interstitial = ad
        }
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val dataParser = AdColonyDataParser(localExtras, serverExtras)
        // takeIf turns empty app or zone ids into null, so they are treated like missing ids and
        // reach the invalid-request branch.
        val identifiers = dataParser.getIdentifiers()
            ?.takeIf { it.appId.isNotEmpty() && it.zoneId.isNotEmpty() }
        when {
            identifiers == null ->
                listener.onInterstitialFailedToLoad(errorFactory.createInvalidRequestError())
            // The ids are checked before the context, so a request with bad ids and a non-Activity
            // context gets the invalid-request error, not the Activity error.
            context !is Activity ->
                listener.onInterstitialFailedToLoad(errorFactory.getActivityRequiredError())
            else -> {
                val appOptions = optionsFactory.createAppOptions(dataParser)
                AdColony.configure(context, appOptions, identifiers.appId, identifiers.zoneId)
                AdColony.requestInterstitial(
                    identifiers.zoneId,
                    AdColonyListener(listener, errorFactory, loadedAdConsumer)
                )
            }
        }
    }

    /**
     * With no ad, isExpired evaluates to null, which is not false, so the result is false;
     * otherwise it is true only while the held ad has not expired.
     */
    override fun isLoaded(): Boolean = interstitial?.isExpired == false

    override fun showInterstitial() {
        interstitial?.show()
    }

    /**
     * Destroys the held ad and drops it, so isLoaded returns false and showInterstitial does
     * nothing until the next ad arrives.
     */
    override fun onInvalidate() {
        interstitial?.destroy()
        interstitial = null
    }

    fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()
}
