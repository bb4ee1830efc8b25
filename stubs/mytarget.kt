// Stand-in for the myTarget SDK (com.my.target.ads), written for this project: no network, no threads.
package com.my.target.ads

import android.content.Context

/** Privacy flags given to the SDK; it keeps the last ones set. */
object MyTargetPrivacy {
    @JvmStatic
    var userConsent: Boolean? = null

    @JvmStatic
    var userAgeRestricted: Boolean? = null
}

/**
 * An interstitial of one slot. A slot id below 1 has no ad; any other slot (or bid) loads at once.
 * show() displays a loaded ad: display, video completed, then dismiss.
 */
class InterstitialAd(val slotId: Int, val context: Context) {
    interface InterstitialAdListener {
        fun onLoad(ad: InterstitialAd)
        fun onNoAd(reason: String?, ad: InterstitialAd)
        fun onClick(ad: InterstitialAd)
        fun onDismiss(ad: InterstitialAd)
        fun onDisplay(ad: InterstitialAd)
        fun onVideoCompleted(ad: InterstitialAd)
    }

    var listener: InterstitialAdListener? = null
    var bidId: String? = null
        private set
    private var loaded = false

    fun load() {
        // Fill rests only on the slot id and comes at once, not after a network load.
        if (slotId < 1) {
            listener?.onNoAd("no ad for slot $slotId", this)
        } else {
            loaded = true
            listener?.onLoad(this)
        }
    }

    fun loadFromBid(bidId: String) {
        this.bidId = bidId
        load()
    }

    fun show() {
        if (!loaded) return
        loaded = false
        listener?.onDisplay(this)
        listener?.onVideoCompleted(this)
        listener?.onDismiss(this)
    }

    fun destroy() {
        listener = null
        loaded = false
    }
}
