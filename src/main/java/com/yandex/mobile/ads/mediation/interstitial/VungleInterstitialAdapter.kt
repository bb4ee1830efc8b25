/*
 * Loads and plays a Vungle interstitial. loadInterstitial rejects a request with a missing or
 * empty app id or placement id, then registers a VungleInitCallback with the shared
 * sharedVungleInitializer. That callback holds the placement id, the ad callback, the listener and
 * this adapter. Readiness and playing are both asked of the static Vungle API by placement id.
 * onInvalidate removes the pending init callback from the shared initializer and clears the
 * fields.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context
import com.vungle.warren.Vungle
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.VungleErrorFactory
import com.yandex.mobile.ads.mediation.base.VungleExtrasParser
import com.yandex.mobile.ads.mediation.base.sharedVungleInitializer

/**
 * Vungle interstitial adapter: the shared VungleInitializer starts the SDK, VungleInitCallback
 * loads the placement and VungleAdCallback forwards load and play events.
 */
class VungleInterstitialAdapter : MediatedInterstitialAdapter() {

    internal val errorFactory = VungleErrorFactory()
    private val adapterInfoProvider = MediatedAdapterInfoProvider()
    private var placementId: String? = null
    private var adCallback: VungleAdCallback? = null
    private var initCallback: VungleInitCallback? = null

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val extrasParser = VungleExtrasParser(localExtras, serverExtras)
        // takeIf turns empty ids into null, so a missing value and an empty one produce the same
        // invalid-request error.
        val identifiers = extrasParser.getIdentifiers()
            ?.takeIf { it.appId.isNotEmpty() && it.placementId.isNotEmpty() }
        if (identifiers == null) {
            listener.onInterstitialFailedToLoad(errorFactory.createInvalidRequestError())
            return
        }
        placementId = identifiers.placementId
        // The callback is stored so that showInterstitial can pass the same instance to
        // Vungle.playAd.
        val callback = VungleAdCallback(listener, errorFactory).also { adCallback = it }
        val initListener = VungleInitCallback(identifiers.placementId, callback, listener, this)
        // Stored before initialize runs, so onInvalidate can still remove it if initialisation is
        // still pending.
        initCallback = initListener
        sharedVungleInitializer.initialize(extrasParser, context, initListener)
    }

    /**
     * Asked of the SDK each time, not tracked locally; a null placementId after onInvalidate gives
     * false.
     */
    override fun isLoaded(): Boolean = placementId?.let { Vungle.canPlayAd(it) } ?: false

    override fun showInterstitial() {
        val id = placementId
        val callback = adCallback
        // The var fields are copied into locals so the null checks hold for the call, and
        // canPlayAd is checked again before playing.
        if (id != null && callback != null && Vungle.canPlayAd(id)) {
            Vungle.playAd(id, callback)
        }
    }

    override fun onInvalidate() {
        initCallback?.let { sharedVungleInitializer.removeCallback(it) }
        initCallback = null
        adCallback = null
        placementId = null
    }

    fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()
}
