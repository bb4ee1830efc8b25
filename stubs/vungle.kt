// Stand-in for the Vungle SDK (com.vungle.warren), written for this project: only what its Vungle code calls.
package com.vungle.warren

import android.content.Context
import com.vungle.warren.error.VungleException

interface InitCallback {
    fun onSuccess()
    fun onError(exception: VungleException)
    fun onAutoCacheAdAvailable(placementId: String?)
}

interface LoadAdCallback {
    fun onAdLoad(placementId: String)
    fun onError(placementId: String, exception: VungleException)
}

interface PlayAdCallback {
    fun creativeId(creativeId: String?)
    fun onAdStart(placementId: String?)
    fun onAdEnd(placementId: String?, completed: Boolean, isCTAClicked: Boolean)
    fun onAdEnd(placementId: String?)
    fun onAdClick(placementId: String?)
    fun onAdRewarded(placementId: String?)
    fun onAdLeftApplication(placementId: String?)
    fun onAdViewed(placementId: String?)
    fun onError(placementId: String, exception: VungleException)
}

object VungleApiClient {
    fun getHeaderUa(): String = "VungleDroid/6.12.0;stand-in"
}

object Vungle {
    enum class Consent { OPTED_IN, OPTED_OUT }

    private var appId: String? = null
    private var consent: Consent? = null
    private var coppa: Boolean? = null
    private val loadedPlacements = mutableSetOf<String>()

    fun isInitialized(): Boolean = appId != null

    /** Starts at once: the callback hears success. */
    fun init(appId: String, context: Context, callback: InitCallback) {
        // Reports success before returning and ignores context; the real SDK initializes over the
        // network and calls back later.
        this.appId = appId
        callback.onSuccess()
    }

    fun updateConsentStatus(consent: Consent) {
        this.consent = consent
    }

    fun updateUserCoppaStatus(isUserCoppa: Boolean) {
        coppa = isUserCoppa
    }

    /** Loads the placement at once; a blank placement has no fill (code 1). */
    fun loadAd(placementId: String, callback: LoadAdCallback) {
        if (placementId.isBlank()) {
            callback.onError(placementId, VungleException(1))
        } else {
            loadedPlacements += placementId
            callback.onAdLoad(placementId)
        }
    }

    fun canPlayAd(placementId: String): Boolean = placementId in loadedPlacements

    /** Plays a loaded placement once: start, viewed, rewarded, end. */
    fun playAd(placementId: String, callback: PlayAdCallback) {
        // Whole playback completes before returning; the real SDK plays the ad on screen and calls
        // back as it runs.
        if (!loadedPlacements.remove(placementId)) return
        callback.onAdStart(placementId)
        callback.onAdViewed(placementId)
        callback.onAdRewarded(placementId)
        callback.onAdEnd(placementId, true, false)
        callback.onAdEnd(placementId)
    }
}
