/*
 * Loading waits for PangleInitializer, which starts the SDK once per process and notifies each
 * waiting PangleAdLoader when done. The loader is built with the context, code id, bid id, both
 * listeners and this adapter. PangleFullScreenListener hands the loaded ad back through
 * LoadedAdConsumer, which stores it in ad; isLoaded and showInterstitial work only on that stored
 * ad, and onInvalidate removes the waiting loader and detaches the interaction listener.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.yandex.mobile.ads.mediation.base.MediationRequestParams
import com.yandex.mobile.ads.mediation.base.PangleErrorMapper
import com.yandex.mobile.ads.mediation.base.PangleInitializer

/**
 * Pangle full-screen video: starts the SDK with `app_id`, then loads `placement_id` with the bid id.
 */
class PangleInterstitialAdapter : MediatedInterstitialAdapter() {

    internal val errorMapper = PangleErrorMapper()

    private var activity: Activity? = null
    private var adListener: PangleFullScreenListener? = null
    private var initListener: PangleAdLoader? = null
    private var ad: TTFullScreenVideoAd? = null

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val params = MediationRequestParams(localExtras, serverExtras)
        val appId = serverExtras["app_id"]
        val codeId = serverExtras["placement_id"]
        val bidId = params.bidId
        // A bid id is required, so a request without one fails as invalid even when both ids are
        // present.
        if (appId.isNullOrEmpty() || codeId.isNullOrEmpty() || bidId == null) {
            listener.onInterstitialFailedToLoad(errorMapper.createInvalidRequestError())
            return
        }
        // A non-Activity context is not rejected: activity is then null, and that null is what
        // showFullScreenVideoAd receives.
        activity = context as? Activity
        val adListener = PangleFullScreenListener(listener, errorMapper,
            object : PangleFullScreenListener.LoadedAdConsumer {
                override fun onAdLoaded(ad: TTFullScreenVideoAd) {
                    this@PangleInterstitialAdapter.ad = ad
                }
            })
        this.adListener = adListener
        val loader = PangleAdLoader(context, codeId, bidId, adListener, listener, this)
        // Kept so onInvalidate can take it off PangleInitializer's waiting list if the SDK is
        // still starting.
        initListener = loader
        PangleInitializer.initialize(context, appId, params, loader)
    }

    override fun isLoaded() = ad != null

    override fun showInterstitial() {
        ad?.run {
            // The interaction listener is attached only at show time; the same adListener that
            // took the load result now gets the show events.
            setFullScreenVideoAdInteractionListener(adListener)
            showFullScreenVideoAd(activity)
        }
    }

    override fun onInvalidate() {
        initListener?.let { PangleInitializer.removeListener(it) }
        // Detached so later events of this ad do not reach the host listener after invalidation.
        ad?.setFullScreenVideoAdInteractionListener(null)
        initListener = null
        adListener = null
        activity = null
        ad = null
    }
}
