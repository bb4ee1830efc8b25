/*
 * Loads and shows a Mintegral rewarded video. The public loadRewardedAd validates the extras and
 * hands a MintegralRewardedLoadTask to MintegralLoader.initialize. The task gets this adapter and
 * the values that the internal loadRewardedAd overload takes, and that overload creates the
 * MBRewardVideoHandler. The handler then answers isLoaded and show. onInvalidate unregisters the
 * pending task and detaches the handler's listener.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.yandex.mobile.ads.mediation.base.MediationRequestParams
import com.yandex.mobile.ads.mediation.base.MintegralErrorMapper
import com.yandex.mobile.ads.mediation.base.MintegralLoader

/**
 * Mintegral rewarded video: starts the SDK with `app_id` and `app_key`, then loads
 * `placement_id` / `ad_unit_id` from the bid id when there is one. Needs an Activity.
 */
class MintegralRewardedAdapter : MediatedRewardedAdapter() {

    @JvmField
    internal val errorMapper = MintegralErrorMapper()

    private var loadTask: MintegralRewardedLoadTask? = null
    private var handler: MBRewardVideoHandler? = null

    override fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val params = MediationRequestParams(localExtras, serverExtras)
        val appId = serverExtras["app_id"]
        val appKey = serverExtras["app_key"]
        val placementId = serverExtras["placement_id"]
        val adUnitId = serverExtras["ad_unit_id"]
        // One combined check, so a missing Activity and any missing id all produce the same
        // invalid-request error.
        if (context !is Activity || appId.isNullOrEmpty() || appKey.isNullOrEmpty() ||
            placementId.isNullOrEmpty() || adUnitId.isNullOrEmpty()
        ) {
            listener.onRewardedAdFailedToLoad(errorMapper.createError(INVALID_REQUEST))
            return
        }
        val task = MintegralRewardedLoadTask(this, context, adUnitId, placementId,
            MintegralRewardedListener(listener, errorMapper), params.bidId, listener)
        // Stored so that onInvalidate can remove this task from MintegralLoader while
        // initialisation is pending.
        loadTask = task
        MintegralLoader.initialize(context, appId, appKey, params, task)
    }

    /**
     * JvmName keeps the JVM name loadRewardedAd instead of the mangled name Kotlin gives internal
     * members, so it stays an overload of the public method.
     */
    @JvmName("loadRewardedAd")
    internal fun loadRewardedAd(
        activity: Activity,
        adUnitId: String,
        placementId: String,
        listener: MintegralRewardedListener,
        bidId: String?
    ) {
        // Every call creates a new handler and replaces the one held before.
        val handler = MBRewardVideoHandler(activity, placementId, adUnitId)
        this.handler = handler
        handler.setRewardVideoListener(listener)
        // With a bid id the ad loads from that bid; without one it loads by placement and unit.
        if (bidId != null) handler.loadFromBid(bidId) else handler.load()
    }

    /**
     * A null handler compares as not true, so it is reported as not loaded.
     */
    override fun isLoaded() = handler?.isReady == true

    override fun showRewardedAd() {
        handler?.show()
    }

    override fun onInvalidate() {
        loadTask?.let { MintegralLoader.removeListener(it) }
        // The listener is detached before the handler reference is dropped.
        handler?.setRewardVideoListener(null)
        loadTask = null
        handler = null
    }

    private companion object {
        const val INVALID_REQUEST = "Invalid ad request parameters"
    }
}
