// Stand-in for the IronSource SDK (com.ironsource.mediationsdk), written for this project: it keeps what it is given
// and answers at once through the demand-only listener set for each format. A blank instance id gets no fill.
package com.ironsource.mediationsdk

import android.app.Activity
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener

object IronSource {
    enum class AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    private var consent: Boolean? = null
    private val metaData = HashMap<String, String>()
    private val appKeys = HashMap<AD_UNIT, String>()
    private var interstitialListener: ISDemandOnlyInterstitialListener? = null
    private var rewardedListener: ISDemandOnlyRewardedVideoListener? = null
    private val readyInterstitials = HashSet<String>()
    private val readyRewarded = HashSet<String>()

    private fun noFill() = IronSourceError(509, "No fill")

    @JvmStatic
    fun setConsent(consent: Boolean) { this.consent = consent }

    @JvmStatic
    fun setMetaData(key: String, value: String) { metaData[key] = value }

    /**
     * Only records the app key per ad unit, while the real call starts the SDK for that unit.
     */
    @JvmStatic
    fun initISDemandOnly(activity: Activity, appKey: String, adUnit: AD_UNIT) { appKeys[adUnit] = appKey }

    @JvmStatic
    fun setISDemandOnlyInterstitialListener(listener: ISDemandOnlyInterstitialListener?) { interstitialListener = listener }

    @JvmStatic
    fun loadISDemandOnlyInterstitial(instanceId: String) {
        // Without a listener nothing happens and no instance becomes ready. Otherwise the answer
        // comes before returning, while the real SDK loads over the network and calls back later.
        val listener = interstitialListener ?: return
        if (instanceId.isBlank()) return listener.onInterstitialAdLoadFailed(instanceId, noFill())
        readyInterstitials.add(instanceId)
        listener.onInterstitialAdReady(instanceId)
    }

    @JvmStatic
    fun isISDemandOnlyInterstitialReady(instanceId: String) = instanceId in readyInterstitials

    @JvmStatic
    fun showISDemandOnlyInterstitial(instanceId: String) {
        val listener = interstitialListener ?: return
        if (!readyInterstitials.remove(instanceId)) return listener.onInterstitialAdShowFailed(instanceId, noFill())
        listener.onInterstitialAdOpened(instanceId)
        listener.onInterstitialAdClosed(instanceId)
    }

    @JvmStatic
    fun setISDemandOnlyRewardedVideoListener(listener: ISDemandOnlyRewardedVideoListener?) { rewardedListener = listener }

    @JvmStatic
    fun loadISDemandOnlyRewardedVideo(instanceId: String) {
        val listener = rewardedListener ?: return
        if (instanceId.isBlank()) return listener.onRewardedVideoAdLoadFailed(instanceId, noFill())
        readyRewarded.add(instanceId)
        listener.onRewardedVideoAdLoadSuccess(instanceId)
    }

    @JvmStatic
    fun isISDemandOnlyRewardedVideoAvailable(instanceId: String) = instanceId in readyRewarded

    @JvmStatic
    fun showISDemandOnlyRewardedVideo(instanceId: String) {
        val listener = rewardedListener ?: return
        if (!readyRewarded.remove(instanceId)) return listener.onRewardedVideoAdShowFailed(instanceId, noFill())
        listener.onRewardedVideoAdOpened(instanceId)
        listener.onRewardedVideoAdRewarded(instanceId)
        listener.onRewardedVideoAdClosed(instanceId)
    }
}
