/*
 * Serves as both the Pangle load listener and the interaction listener for the loaded full-screen
 * video ad, turning each event into mediation listener calls. On load, the ad goes to the consumer
 * before the adapter is told it loaded; a null ad or a load error becomes a failure. Show, bar
 * click and close map to shown, clicked plus left-application, and dismissed.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.yandex.mobile.ads.mediation.base.PangleErrorMapper

internal class PangleFullScreenListener(
    private val adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: PangleErrorMapper,
    private val loadedAdConsumer: LoadedAdConsumer
) : TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onError(code: Int, message: String) {
        adapterListener.onInterstitialFailedToLoad(errorFactory.mapError(code, message))
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        if (ad != null) {
            // Because the ad is handed over before the load is reported, the consumer already
            // holds it when the listener reacts.
            loadedAdConsumer.onAdLoaded(ad)
            adapterListener.onInterstitialLoaded()
        } else {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createLoadFailedError())
        }
    }

    /**
     * Caching, completion and skip events are not forwarded.
     */
    override fun onFullScreenVideoCached() {
    }

    override fun onAdShow() {
        adapterListener.onInterstitialShown()
    }

    override fun onAdVideoBarClick() {
        adapterListener.onInterstitialClicked()
        adapterListener.onInterstitialLeftApplication()
    }

    override fun onAdClose() {
        adapterListener.onInterstitialDismissed()
    }

    override fun onVideoComplete() {

    }

    override fun onSkippedVideo() {

    }

    internal interface LoadedAdConsumer {
        fun onAdLoaded(ad: TTFullScreenVideoAd)
    }
}
