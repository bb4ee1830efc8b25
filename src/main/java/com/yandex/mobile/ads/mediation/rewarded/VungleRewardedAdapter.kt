/*
 * Requires a non-empty app id and placement id, then registers a VungleRewardedAdLoader with the
 * process-wide sharedVungleInitializer along with the parser and context. The loader carries the
 * placement id and the play callback. isLoaded and show both ask Vungle.canPlayAd for that
 * placement, so readiness is held by the SDK rather than by this adapter.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.content.Context
import com.vungle.warren.Vungle
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.VungleErrorFactory
import com.yandex.mobile.ads.mediation.base.VungleExtrasParser
import com.yandex.mobile.ads.mediation.base.sharedVungleInitializer

/**
 * Vungle rewarded adapter: the shared VungleInitializer starts the SDK, VungleRewardedAdLoader
 * loads the placement and VungleRewardedListener forwards load, play and reward events.
 */
class VungleRewardedAdapter : MediatedRewardedAdapter() {

    internal val errorFactory = VungleErrorFactory()
    private val adapterInfoProvider = MediatedAdapterInfoProvider()
    private var adLoader: VungleRewardedAdLoader? = null

    override fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val extrasParser = VungleExtrasParser(localExtras, serverExtras)
        // takeIf turns empty ids into null, so an app id of "app" with an empty placement id gets
        // the same invalid-request error as missing ids.
        val identifiers = extrasParser.getIdentifiers()
            ?.takeIf { it.appId.isNotEmpty() && it.placementId.isNotEmpty() }
        if (identifiers == null) {
            listener.onRewardedAdFailedToLoad(errorFactory.createInvalidRequestError())
            return
        }
        val loader = VungleRewardedAdLoader(
            identifiers.placementId, VungleRewardedListener(listener, errorFactory), listener, this
        )
        // Stored so isLoaded and show can read its placement and onInvalidate can unregister it.
        adLoader = loader
        sharedVungleInitializer.initialize(extrasParser, context, loader)
    }

    /**
     * With no loader, as before a load or after onInvalidate, this is false.
     */
    override fun isLoaded(): Boolean = adLoader?.let { Vungle.canPlayAd(it.placementId) } ?: false

    override fun showRewardedAd() {
        val loader = adLoader
        // canPlayAd is checked again at show time, so show does nothing unless the SDK can play
        // the placement now.
        if (loader != null && Vungle.canPlayAd(loader.placementId)) {
            Vungle.playAd(loader.placementId, loader.callback)
        }
    }

    override fun onInvalidate() {
        // Takes the loader off the shared initializer before the reference is dropped.
        adLoader?.let { sharedVungleInitializer.removeCallback(it) }
        adLoader = null
    }

    fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()
}
