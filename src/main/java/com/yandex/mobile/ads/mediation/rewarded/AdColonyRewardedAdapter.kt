/*
 * Loads and shows an AdColony rewarded ad. loadRewardedAd requires non-empty app and zone ids and
 * an Activity, configures AdColony with app options built from the same extras, and requests the
 * zone. loadedAdConsumer is the only way rewardedAd gets a non-null value: the listener passes it
 * the loaded AdColonyInterstitial. onInvalidate removes the global reward listener when this
 * adapter set one, destroys the held ad and clears both fields.
 */
package com.yandex.mobile.ads.mediation.rewarded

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
 * AdColony rewarded adapter: AdColonyRewardedListener serves as both the zone's listener and the
 * SDK's reward listener; the ad it hands back is the one shown.
 */
class AdColonyRewardedAdapter : MediatedRewardedAdapter() {

    private val errorFactory = AdColonyErrorFactory()
    private val optionsFactory = AdColonyOptionsFactory()
    private val adapterInfoProvider = AdColonyAdapterInfoProvider()
    private var rewardedAd: AdColonyInterstitial? = null
    private var rewardListener: AdColonyRewardedListener? = null

    /**
     * Handed to AdColonyRewardedListener at load time, so that the listener can store the loaded
     * ad in this adapter's rewardedAd.
     */
    private val loadedAdConsumer = object : AdColonyRewardedListener.AdLoadedConsumer {
        override fun accept(interstitial: AdColonyInterstitial) {
            rewardedAd = interstitial
        }
    }

    override fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val dataParser = AdColonyDataParser(localExtras, serverExtras)
        val identifiers = dataParser.getIdentifiers()
            ?.takeIf { it.appId.isNotEmpty() && it.zoneId.isNotEmpty() }
        when {
            identifiers == null ->
                listener.onRewardedAdFailedToLoad(errorFactory.createInvalidRequestError())
            context !is Activity ->
                listener.onRewardedAdFailedToLoad(errorFactory.getActivityRequiredError())
            else -> {
                val appOptions = optionsFactory.createAppOptions(dataParser)
                // configure runs on every load, with the app id and zone id of this request.
                AdColony.configure(context, appOptions, identifiers.appId, identifiers.zoneId)
                val rewardedListener = AdColonyRewardedListener(listener, errorFactory, loadedAdConsumer)
                rewardListener = rewardedListener
                // The reward listener is set on AdColony globally, not per zone, which is why
                // onInvalidate removes it.
                AdColony.setRewardListener(rewardedListener)
                AdColony.requestInterstitial(identifiers.zoneId, rewardedListener)
            }
        }
    }

    /**
     * Compares against false, so a null ad (null is not false) and an expired ad both give false.
     */
    override fun isLoaded(): Boolean = rewardedAd?.isExpired == false

    override fun showRewardedAd() {
        // No readiness check; nothing happens while rewardedAd is null.
        rewardedAd?.show()
    }

    override fun onInvalidate() {
        // The global reward listener is removed only when this adapter set one during a load.
        if (rewardListener != null) AdColony.removeRewardListener()
        rewardListener = null
        rewardedAd?.destroy()
        rewardedAd = null
    }

    fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()
}
