// Stand-in for the Mintegral SDK (com.mbridge.msdk.out), written for this project: no network, no threads.
package com.mbridge.msdk.out

import android.app.Activity
import android.content.Context

class MBridgeIds(val placementId: String, val unitId: String)

class RewardInfo(val isCompleteView: Boolean, val rewardAmount: String, val rewardName: String?)

object MBridgeSDK {
    interface InitListener {
        fun onInitSuccess()
        fun onInitFail(message: String?)
    }

    var appId: String? = null
        private set
    var userConsent: Boolean? = null
    var ageRestricted: Boolean? = null

    /** A blank app id or key fails; any other pair starts the SDK. */
    fun init(context: Context, appId: String, appKey: String, listener: InitListener) {
        if (appId.isBlank() || appKey.isBlank()) {
            listener.onInitFail("app id or key is blank")
        } else {
            this.appId = appId
            listener.onInitSuccess()
        }
    }
}

interface RewardVideoListener {
    fun onLoadSuccess(unitId: MBridgeIds?)
    fun onVideoLoadSuccess(unitId: MBridgeIds?)
    fun onVideoLoadFail(unitId: MBridgeIds?, message: String?)
    fun onAdShow(unitId: MBridgeIds?)
    fun onShowFail(unitId: MBridgeIds?, errorMessage: String?)
    fun onVideoAdClicked(unitId: MBridgeIds?)
    fun onVideoComplete(unitId: MBridgeIds?)
    fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?)
    fun onEndcardShow(unitId: MBridgeIds?)
}

/**
 * Loads answer at once: a blank unit id gives no fill, any other a ready video. Showing plays it
 * through and grants the reward its unit is set up with: 10 coins.
 */
class MBRewardVideoHandler(val activity: Activity, placementId: String, unitId: String) {
    private val ids = MBridgeIds(placementId, unitId)
    private var listener: RewardVideoListener? = null
    var bidToken: String? = null
        private set
    var isReady = false
        private set

    fun setRewardVideoListener(listener: RewardVideoListener?) {
        this.listener = listener
    }

    fun load() {
        // Answers at once; the real handler calls back after a network load.
        if (ids.unitId.isBlank()) {
            listener?.onVideoLoadFail(ids, "no fill")
        } else {
            isReady = true
            listener?.onLoadSuccess(ids)
            listener?.onVideoLoadSuccess(ids)
        }
    }

    fun loadFromBid(bidToken: String) {
        this.bidToken = bidToken
        load()
    }

    fun show() {
        if (!isReady) {
            listener?.onShowFail(ids, "not ready")
            return
        }
        isReady = false
        listener?.run {
            onAdShow(ids)
            onVideoComplete(ids)
            // A fixed reward here; the real one comes from the unit's setup.
            onAdClose(ids, RewardInfo(true, "10", "coins"))
        }
    }
}
