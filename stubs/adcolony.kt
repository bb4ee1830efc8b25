// Stand-in for the AdColony SDK (com.adcolony.sdk), written for this project: only what its AdColony code calls.
package com.adcolony.sdk

import android.app.Activity

object AdColony {
    private var appOptions: AdColonyAppOptions? = null
    private var appId: String? = null
    private val zoneIds = mutableSetOf<String>()
    internal var rewardListener: AdColonyRewardListener? = null

    /**
     * Gives a fixed string, while the real SDK reports the version of the library linked into the
     * app.
     */
    fun getSDKVersion(): String = "4.8.0"

    /**
     * This only stores its arguments and always returns true, while the real SDK starts its setup
     * here and can report failure.
     */
    fun configure(activity: Activity, appOptions: AdColonyAppOptions, appId: String, vararg zoneIds: String): Boolean {
        this.appOptions = appOptions
        this.appId = appId
        this.zoneIds += zoneIds
        return true
    }

    fun setRewardListener(listener: AdColonyRewardListener) {
        rewardListener = listener
    }

    fun removeRewardListener() {
        rewardListener = null
    }

    /** A blank zone, or one not configured, is not filled; any other is filled at once. */
    fun requestInterstitial(zoneId: String, listener: AdColonyInterstitialListener): Boolean {
        // Calls the listener before returning, while the real SDK requests the ad over the network
        // and answers later.
        if (zoneId.isBlank() || zoneId !in zoneIds) {
            listener.onRequestNotFilled(AdColonyZone(zoneId))
        } else {
            listener.onRequestFilled(AdColonyInterstitial(zoneId, listener))
        }
        return true
    }
}

class AdColonyAppOptions {
    private val frameworksRequired = mutableMapOf<String, Boolean>()
    private val consentStrings = mutableMapOf<String, String>()
    private var mediationNetwork: Pair<String, String>? = null

    fun setPrivacyFrameworkRequired(framework: String, required: Boolean) =
        apply { frameworksRequired[framework] = required }

    fun setPrivacyConsentString(framework: String, consent: String) = apply { consentStrings[framework] = consent }

    fun setMediationNetwork(name: String, version: String) = apply { mediationNetwork = name to version }
}

class AdColonyZone internal constructor(private val zoneId: String)

class AdColonyReward internal constructor(val rewardAmount: Int, val rewardName: String)

interface AdColonyRewardListener {
    fun onReward(reward: AdColonyReward)
}

abstract class AdColonyInterstitialListener {
    abstract fun onRequestFilled(interstitial: AdColonyInterstitial?)
    abstract fun onRequestNotFilled(zone: AdColonyZone?)
    abstract fun onOpened(interstitial: AdColonyInterstitial?)
    abstract fun onExpiring(interstitial: AdColonyInterstitial?)
    abstract fun onIAPEvent(interstitial: AdColonyInterstitial?, productId: String?, engagementType: Int)
    abstract fun onClosed(interstitial: AdColonyInterstitial?)
    abstract fun onClicked(interstitial: AdColonyInterstitial?)
    abstract fun onLeftApplication(interstitial: AdColonyInterstitial?)
}

class AdColonyInterstitial internal constructor(
    private val zoneId: String,
    private val listener: AdColonyInterstitialListener,
) {
    /** True once shown or destroyed: an ad plays once. */
    var isExpired = false
        private set

    /** Opens the ad, grants the reward to the reward listener set (every stand-in zone gives 10 coins), closes it. */
    fun show(): Boolean {
        if (isExpired) return false
        isExpired = true
        listener.onOpened(this)
        AdColony.rewardListener?.onReward(AdColonyReward(10, "coins"))
        listener.onClosed(this)
        return true
    }

    fun destroy(): Boolean {
        isExpired = true
        return true
    }
}
