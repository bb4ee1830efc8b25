// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk), written for this project: no network, no threads.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context

class TTAdConfig private constructor(val appId: String, val userConsent: Boolean?, val childDirected: Boolean?) {
    class Builder {
        private var appId = ""
        private var userConsent: Boolean? = null
        private var childDirected: Boolean? = null

        fun appId(appId: String) = apply { this.appId = appId }
        fun userConsent(consent: Boolean?) = apply { userConsent = consent }
        fun childDirected(childDirected: Boolean?) = apply { this.childDirected = childDirected }
        fun build() = TTAdConfig(appId, userConsent, childDirected)
    }
}

object TTAdSdk {
    interface InitCallback {
        fun success()
        fun fail(code: Int, message: String)
    }

    var config: TTAdConfig? = null
        private set

    /** A blank app id fails with 40000; any other id starts the SDK. */
    fun init(context: Context, config: TTAdConfig, callback: InitCallback) {
        if (config.appId.isBlank()) {
            callback.fail(40000, "app id is blank")
        } else {
            this.config = config
            callback.success()
        }
    }

    fun getAdManager() = TTAdManager
}

object TTAdManager {
    fun createAdNative(context: Context) = TTAdNative(context)
}

class AdSlot private constructor(val codeId: String, val bid: String?) {
    class Builder {
        private var codeId = ""
        private var bid: String? = null

        fun setCodeId(codeId: String) = apply { this.codeId = codeId }
        fun withBid(bid: String?) = apply { this.bid = bid }
        fun build() = AdSlot(codeId, bid)
    }
}

/** Loads answer at once: a blank code id gives no fill (20001), any other an ad for that slot. */
class TTAdNative(val context: Context) {
    interface FullScreenVideoAdListener {
        fun onError(code: Int, message: String)
        fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?)
        fun onFullScreenVideoCached()
    }

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String)
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)
        fun onRewardVideoCached()
    }

    fun loadFullScreenVideoAd(slot: AdSlot, listener: FullScreenVideoAdListener) {
        // Answers before returning and ignores the slot's bid, while the real SDK loads over the
        // network, answers through later callbacks and, for a slot built withBid, loads that bid's
        // ad.
        if (slot.codeId.isBlank()) listener.onError(20001, "no fill") else {
            listener.onFullScreenVideoAdLoad(TTFullScreenVideoAd(slot))
            listener.onFullScreenVideoCached()
        }
    }

    fun loadRewardVideoAd(slot: AdSlot, listener: RewardVideoAdListener) {
        if (slot.codeId.isBlank()) listener.onError(20001, "no fill") else {
            listener.onRewardVideoAdLoad(TTRewardVideoAd(slot))
            listener.onRewardVideoCached()
        }
    }
}

class TTFullScreenVideoAd(val slot: AdSlot) {
    interface FullScreenVideoAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onSkippedVideo()
    }

    private var listener: FullScreenVideoAdInteractionListener? = null

    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener?) {
        this.listener = listener
    }

    fun showFullScreenVideoAd(activity: Activity?) {
        // Runs the three callbacks in a row inside the call, never a click or skip, while the real
        // ad plays on screen and reports as the user watches.
        listener?.run { onAdShow(); onVideoComplete(); onAdClose() }
    }
}

/** The ad grants the reward its placement is set up with: 10 coins. */
class TTRewardVideoAd(val slot: AdSlot, val rewardAmount: Int = 10, val rewardName: String = "coins") {
    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onSkippedVideo()
        fun onRewardVerify(isRewardValid: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String)
    }

    private var listener: RewardAdInteractionListener? = null

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener?) {
        this.listener = listener
    }

    fun showRewardVideoAd(activity: Activity?) {
        listener?.run {
            onAdShow()
            onVideoComplete()
            // The reward is always valid, with no error, while the real SDK can report a failed
            // verification through this same callback.
            onRewardVerify(true, rewardAmount, rewardName, 0, "")
            onAdClose()
        }
    }
}
