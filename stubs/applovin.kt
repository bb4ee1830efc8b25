// Stand-in for the AppLovin SDK (com.applovin.sdk), written for this project: no network, no threads.
package com.applovin.sdk

import android.content.Context

/** A loaded ad: the zone it was asked for, or the bid token it was loaded by. */
class AppLovinAd internal constructor(val zoneId: String?, val adToken: String?)

interface AppLovinAdLoadListener {
    fun adReceived(ad: AppLovinAd?)
    fun failedToReceiveAd(errorCode: Int)
}

interface AppLovinAdDisplayListener {
    fun adDisplayed(ad: AppLovinAd?)
    fun adHidden(ad: AppLovinAd?)
}

interface AppLovinAdClickListener {
    fun adClicked(ad: AppLovinAd?)
}

interface AppLovinAdVideoPlaybackListener {
    fun videoPlaybackBegan(ad: AppLovinAd?)
    fun videoPlaybackEnded(ad: AppLovinAd?, percentViewed: Double, fullyWatched: Boolean)
}

interface AppLovinAdRewardListener {
    fun userRewardVerified(ad: AppLovinAd?, response: Map<String, String>)
    fun userOverQuota(ad: AppLovinAd?, response: Map<String, String>)
    fun userRewardRejected(ad: AppLovinAd?, response: Map<String, String>)
    fun validationRequestFailed(ad: AppLovinAd?, errorCode: Int)
}

object AppLovinErrorCodes {
    const val NO_FILL = 204
    const val INVALID_ZONE = -7
    const val FETCH_AD_TIMEOUT = -102
    const val NO_NETWORK = -103
}

/** Keeps the last consent and age flags it was given. */
object AppLovinPrivacySettings {
    var hasUserConsent: Boolean? = null
        private set
    var isAgeRestrictedUser: Boolean? = null
        private set

    @JvmStatic
    fun setHasUserConsent(hasUserConsent: Boolean, context: Context) {
        this.hasUserConsent = hasUserConsent
    }

    @JvmStatic
    fun setIsAgeRestrictedUser(isAgeRestrictedUser: Boolean, context: Context) {
        this.isAgeRestrictedUser = isAgeRestrictedUser
    }
}

class AppLovinSdkSettings(context: Context)

/** One instance per sdk key (null for the keyless one); it keeps what it is told. */
class AppLovinSdk private constructor(val sdkKey: String?) {
    val adService = AppLovinAdService()
    var isInitialized = false
        private set
    var pluginVersion: String? = null
    var mediationProvider: String? = null

    fun initializeSdk() {
        isInitialized = true
    }

    companion object {
        const val VERSION = "11.6.0"
        private val instances = HashMap<String?, AppLovinSdk>()

        @JvmStatic
        fun getInstance(sdkKey: String, settings: AppLovinSdkSettings, context: Context) =
            instances.getOrPut(sdkKey) { AppLovinSdk(sdkKey) }

        @JvmStatic
        fun getInstance(settings: AppLovinSdkSettings, context: Context) =
            instances.getOrPut(null) { AppLovinSdk(null) }
    }
}

/** Answers at once through the listener: a blank zone id or token gives no fill, any other an ad. */
class AppLovinAdService internal constructor() {
    fun loadNextAdForZoneId(zoneId: String, listener: AppLovinAdLoadListener) =
        load(zoneId.isBlank(), listener) { AppLovinAd(zoneId, null) }

    fun loadNextAdForAdToken(adToken: String, listener: AppLovinAdLoadListener) =
        load(adToken.isBlank(), listener) { AppLovinAd(null, adToken) }

    private fun load(blank: Boolean, listener: AppLovinAdLoadListener, ad: () -> AppLovinAd) {
        // Answered at once; the real service calls back later, after a network load.
        if (blank) listener.failedToReceiveAd(AppLovinErrorCodes.NO_FILL) else listener.adReceived(ad())
    }
}

/** Shows a given interstitial ad in [context] to the listeners set. */
class AppLovinInterstitialAdDialog(val sdk: AppLovinSdk, val context: Context) {
    var adDisplayListener: AppLovinAdDisplayListener? = null
    var adClickListener: AppLovinAdClickListener? = null
    var adVideoPlaybackListener: AppLovinAdVideoPlaybackListener? = null

    fun showAndRender(ad: AppLovinAd) = ad.play(adDisplayListener, adVideoPlaybackListener, null)
}

/** A rewarded ad of one zone: it keeps the ad it preloads, and a show grants a verified reward. */
class AppLovinIncentivizedInterstitial(val zoneId: String, val sdk: AppLovinSdk) {
    private var ad: AppLovinAd? = null

    fun isAdReadyToDisplay() = ad != null

    /** Loads by [adToken] when given, else the next ad of the zone. */
    fun preload(adToken: String?, listener: AppLovinAdLoadListener) {
        val keeper = object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd?) {
                this@AppLovinIncentivizedInterstitial.ad = ad
                listener.adReceived(ad)
            }

            override fun failedToReceiveAd(errorCode: Int) {
                ad = null
                listener.failedToReceiveAd(errorCode)
            }
        }
        if (adToken != null) sdk.adService.loadNextAdForAdToken(adToken, keeper)
        else sdk.adService.loadNextAdForZoneId(zoneId, keeper)
    }

    fun show(
        context: Context,
        rewardListener: AppLovinAdRewardListener,
        videoListener: AppLovinAdVideoPlaybackListener,
        displayListener: AppLovinAdDisplayListener,
        clickListener: AppLovinAdClickListener,
    ) {
        ad?.play(displayListener, videoListener, rewardListener)
    }
}

/** Shown, the whole video played (with the reward verified when a reward listener is given), hidden. */
private fun AppLovinAd.play(
    display: AppLovinAdDisplayListener?,
    video: AppLovinAdVideoPlaybackListener?,
    reward: AppLovinAdRewardListener?,
) {
    display?.adDisplayed(this)
    video?.videoPlaybackBegan(this)
    // Verified with no server check and an empty response; the real SDK validates the reward with
    // its server.
    reward?.userRewardVerified(this, emptyMap())
    // Always fully watched here; the real SDK reports how much was viewed.
    video?.videoPlaybackEnded(this, 100.0, true)
    display?.adHidden(this)
}
