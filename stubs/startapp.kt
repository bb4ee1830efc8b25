// Stand-in for the StartApp SDK (com.startapp.sdk.adsbase), written for this project; not the real SDK.
package com.startapp.sdk.adsbase

import android.content.Context
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.startapp.sdk.adsbase.model.AdPreferences

object StartAppSDK {
    @JvmStatic var appId: String? = null
        private set
    @JvmStatic var sdkPreferences: SDKAdPreferences? = null
        private set
    @JvmStatic var userConsent: Boolean? = null
        private set

    /**
     * Fixed here, unlike the real SDK's own version.
     */
    @JvmStatic fun getVersion(): String = "4.10.4"

    @JvmStatic fun init(context: Context, appId: String, sdkPreferences: SDKAdPreferences) {
        this.appId = appId
        this.sdkPreferences = sdkPreferences
    }

    @JvmStatic fun setUserConsent(context: Context, consent: Boolean) {
        userConsent = consent
    }
}

class SDKAdPreferences {
    var age: String? = null
    var gender: Gender? = null

    enum class Gender { MALE, FEMALE }
}

open class Ad {
    var errorMessage: String? = null

    enum class AdType { NON_VIDEO }
}

interface VideoListener {
    fun onVideoCompleted()
}

/** Loads at once: an SDK started with a non-blank app id fills, else it fails. */
class StartAppAd(val context: Context) : Ad() {
    enum class AdMode { AUTOMATIC, REWARDED_VIDEO }

    var adMode: AdMode? = null
        private set
    var adPreferences: AdPreferences? = null
        private set
    var videoListener: VideoListener? = null
    private var ready = false

    fun loadAd(adMode: AdMode, adPreferences: AdPreferences, listener: AdEventListener) {
        this.adMode = adMode
        this.adPreferences = adPreferences
        lastLoaded = this
        // Fill rests only on init having had an app id; the real SDK fetches an ad.
        ready = !StartAppSDK.appId.isNullOrBlank()
        errorMessage = if (ready) null else "SDK not initialized"
        if (ready) listener.onReceiveAd(this) else listener.onFailedToReceiveAd(this)
    }

    fun isReady(): Boolean = ready

    /** Shows once: displayed, video completed (rewarded video), hidden. */
    fun showAd(listener: AdDisplayListener) {
        if (!ready) return listener.adNotDisplayed(this)
        ready = false
        listener.adDisplayed(this)
        if (adMode == AdMode.REWARDED_VIDEO) videoListener?.onVideoCompleted()
        listener.adHidden(this)
    }

    companion object {
        /** The last ad asked to load, with the preferences it was given. */
        @JvmStatic var lastLoaded: StartAppAd? = null
            private set
    }
}
