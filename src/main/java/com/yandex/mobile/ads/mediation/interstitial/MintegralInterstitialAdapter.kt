/*
 * Loading runs in two steps. loadInterstitial checks the extras and hands a MintegralLoadCallback
 * to MintegralLoader, which starts the SDK at most once per process and notifies every waiting
 * callback. loadInterstitialAd takes the same activity, placement, bid id, listener and ad unit
 * that the callback is built with, creates the video handler and attaches
 * MintegralInterstitialListener to it. The handler is what isLoaded and showInterstitial use, and
 * onInvalidate detaches from both the loader and the handler.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler
import com.yandex.mobile.ads.mediation.base.MediationRequestParams
import com.yandex.mobile.ads.mediation.base.MintegralErrorMapper
import com.yandex.mobile.ads.mediation.base.MintegralLoader

/**
 * Mintegral interstitial video: starts the SDK with `app_id` and `app_key`, then loads
 * `placement_id` / `ad_unit_id` from the bid id when there is one. Needs an Activity.
 */
class MintegralInterstitialAdapter : MediatedInterstitialAdapter() {

    @JvmField
    internal val errorMapper = MintegralErrorMapper()

    private var loadCallback: MintegralLoadCallback? = null
    private var handler: MBInterstitialVideoHandler? = null

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val params = MediationRequestParams(localExtras, serverExtras)
        val appId = serverExtras["app_id"]
        val appKey = serverExtras["app_key"]
        val placementId = serverExtras["placement_id"]
        val adUnitId = serverExtras["ad_unit_id"]
        // Every failed check, a non-Activity context included, reports the same invalid-request
        // message, which MintegralErrorMapper turns into code 1.
        if (context !is Activity || appId.isNullOrEmpty() || appKey.isNullOrEmpty() ||
            placementId.isNullOrEmpty() || adUnitId.isNullOrEmpty()
        ) {
            listener.onInterstitialFailedToLoad(errorMapper.createError(INVALID_REQUEST))
            return
        }
        // The host listener goes in twice: wrapped in MintegralInterstitialListener for ad events
        // and on its own.
        val callback = MintegralLoadCallback(this, context, placementId, params.bidId,
            MintegralInterstitialListener(listener, errorMapper), adUnitId, listener)
        // Kept so onInvalidate can take it off MintegralLoader's waiting list if the SDK is still
        // starting.
        loadCallback = callback
        // If the SDK has already started, the callback is notified at once; otherwise it waits,
        // and only the first waiting request actually calls MBridgeSDK.init.
        MintegralLoader.initialize(context, appId, appKey, params, callback)
    }

    @JvmName("loadInterstitialAd")
    internal fun loadInterstitialAd(
        activity: Activity,
        placementId: String,
        bidId: String?,
        listener: MintegralInterstitialListener,
        adUnitId: String
    ) {
        val handler = MBInterstitialVideoHandler(activity, placementId, adUnitId)
        this.handler = handler
        handler.setInterstitialVideoListener(listener)
        // A bid id selects loadFromBid; without one the handler does a plain load.
        if (bidId != null) handler.loadFromBid(bidId) else handler.load()
    }

    /**
     * False until a handler exists and reports ready.
     */
    override fun isLoaded() = handler?.isReady == true

    override fun showInterstitial() {
        handler?.show()
    }

    override fun onInvalidate() {
        loadCallback?.let { MintegralLoader.removeListener(it) }
        // Detaching the listener keeps late SDK events from reaching the host listener of an
        // invalidated adapter.
        handler?.setInterstitialVideoListener(null)
        loadCallback = null
        handler = null
    }

    private companion object {
        const val INVALID_REQUEST = "Invalid ad request parameters"
    }
}
