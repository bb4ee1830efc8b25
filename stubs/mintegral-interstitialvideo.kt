// Stand-in for the Mintegral SDK's interstitial video (com.mbridge.msdk.interstitialvideo.out), written for this project.
package com.mbridge.msdk.interstitialvideo.out

import android.app.Activity
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

interface InterstitialVideoListener {
    fun onLoadSuccess(unitId: MBridgeIds?)
    fun onVideoLoadSuccess(unitId: MBridgeIds?)
    fun onVideoLoadFail(unitId: MBridgeIds?, errorMsg: String?)
    fun onAdShow(unitId: MBridgeIds?)
    fun onShowFail(unitId: MBridgeIds?, errorMsg: String?)
    fun onAdClose(unitId: MBridgeIds?, rewardInfo: RewardInfo?)
    fun onAdCloseWithIVReward(unitId: MBridgeIds?, rewardInfo: RewardInfo?)
    fun onVideoAdClicked(unitId: MBridgeIds?)
    fun onVideoComplete(unitId: MBridgeIds?)
    fun onEndcardShow(unitId: MBridgeIds?)
}

/** Loads answer at once: a blank unit id gives no fill, any other a ready video that shows once. */
class MBInterstitialVideoHandler(val activity: Activity, placementId: String, unitId: String) {
    private val ids = MBridgeIds(placementId, unitId)
    private var listener: InterstitialVideoListener? = null
    var bidToken: String? = null
        private set
    var isReady = false
        private set

    fun setInterstitialVideoListener(listener: InterstitialVideoListener?) {
        this.listener = listener
    }

    fun load() {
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

    /**
     * All callbacks run inside show() before it returns, while the real handler plays the video
     * and reports later. onEndcardShow and onAdCloseWithIVReward are never called here.
     */
    fun show() {
        if (!isReady) {
            listener?.onShowFail(ids, "not ready")
            return
        }
        isReady = false
        listener?.run {
            onAdShow(ids)
            onVideoComplete(ids)
            onAdClose(ids, RewardInfo(true, "", null))
        }
    }
}
