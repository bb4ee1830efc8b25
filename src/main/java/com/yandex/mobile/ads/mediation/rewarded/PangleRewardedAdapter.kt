/*
 * Loads a Pangle rewarded video for the host once app_id, placement_id and a bid id are present,
 * then starts the SDK through PangleInitializer with a PangleRewardedAdLoader as its listener. The
 * PangleRewardedListener built here gets a consumer that writes the loaded ad into this adapter,
 * and isLoaded reads that field. showRewardedAd attaches the same listener to the ad and plays it
 * in the Activity kept from load. onInvalidate unregisters the loader and drops every reference.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.yandex.mobile.ads.mediation.base.MediationRequestParams
import com.yandex.mobile.ads.mediation.base.PangleErrorMapper
import com.yandex.mobile.ads.mediation.base.PangleInitializer

/**
 * Pangle rewarded video: starts the SDK with `app_id`, then loads `placement_id` with the bid id.
 */
class PangleRewardedAdapter : MediatedRewardedAdapter() {

    internal val errorFactory = PangleErrorMapper()

    private var activity: Activity? = null
    private var adListener: PangleRewardedListener? = null
    private var initListener: PangleRewardedAdLoader? = null
    private var ad: TTRewardVideoAd? = null

    override fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val params = MediationRequestParams(localExtras, serverExtras)
        val appId = serverExtras["app_id"]
        val codeId = serverExtras["placement_id"]
        val bidId = params.bidId
        // An empty id or a null bid id fails at once with an invalid-request error, before any SDK
        // call; an empty bid id is not rejected here.
        if (appId.isNullOrEmpty() || codeId.isNullOrEmpty() || bidId == null) {
            listener.onRewardedAdFailedToLoad(errorFactory.createInvalidRequestError())
            return
        }
        // A non-Activity context does not fail the request: activity stays null and is passed as
        // is at show time.
        activity = context as? Activity
        val adListener = PangleRewardedListener(listener, errorFactory,
            object : PangleRewardedListener.RewardVideoAdConsumer {
                override fun accept(ad: TTRewardVideoAd?) {
                    this@PangleRewardedAdapter.ad = ad
                }
            })
        this.adListener = adListener
        val loader = PangleRewardedAdLoader(context, codeId, bidId, adListener, listener, this)
        // Kept so onInvalidate can remove this loader from PangleInitializer.
        initListener = loader
        PangleInitializer.initialize(context, appId, params, loader)
    }

    override fun isLoaded() = ad != null

    override fun showRewardedAd() {
        ad?.run {
            // The interaction listener is attached only at show time, so playback events go
            // through the listener built at load.
            setRewardAdInteractionListener(adListener)
            showRewardVideoAd(activity)
        }
    }

    override fun onInvalidate() {
        // The loader is taken off PangleInitializer before the references are cleared below.
        initListener?.let { PangleInitializer.removeListener(it) }
        ad?.setRewardAdInteractionListener(null)
        initListener = null
        adListener = null
        activity = null
        ad = null
    }
}
