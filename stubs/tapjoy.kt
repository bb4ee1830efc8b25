// Stand-in for the Tapjoy SDK (com.tapjoy), written for this project; not the real SDK.
package com.tapjoy

import android.app.Activity
import java.util.Hashtable

interface TJConnectListener {
    fun onConnectFailure()
    fun onConnectSuccess()
}

interface TJPlacementListener {
    fun onRequestSuccess(tjPlacement: TJPlacement)
    fun onRequestFailure(tjPlacement: TJPlacement, error: TJError)
    fun onContentReady(tjPlacement: TJPlacement)
    fun onContentShow(tjPlacement: TJPlacement?)
    fun onContentDismiss(tjPlacement: TJPlacement?)
    fun onPurchaseRequest(tjPlacement: TJPlacement?, tjActionRequest: TJActionRequest?, productId: String?)
    fun onRewardRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, itemId: String, quantity: Int)
    fun onClick(tjPlacement: TJPlacement?)
}

interface TJPlacementVideoListener {
    fun onVideoStart(placement: TJPlacement)
    fun onVideoError(placement: TJPlacement, error: String)
    fun onVideoComplete(placement: TJPlacement)
}

interface TJActionRequest

class TJError(val message: String)

class TJPrivacyPolicy {
    var userConsent: Boolean? = null
    var belowConsentAge: Boolean? = null
}

/** Connects at once: a non-blank sdk key connects, anything else fails. */
object Tapjoy {
    private var sdkKey: String? = null
    val privacyPolicy = TJPrivacyPolicy()
    private var activity: Activity? = null

    @JvmStatic fun getVersion(): String = "12.10.0"

    @JvmStatic fun isConnected(): Boolean = sdkKey != null

    /**
     * Ignores context and flags and answers before returning; the real SDK connects over the
     * network and answers later.
     */
    @JvmStatic fun connect(context: Activity, sdkKey: String?, flags: Hashtable<String, Any>, listener: TJConnectListener) {
        if (sdkKey.isNullOrBlank()) return listener.onConnectFailure()
        this.sdkKey = sdkKey
        listener.onConnectSuccess()
    }

    @JvmStatic fun setActivity(activity: Activity) {
        this.activity = activity
    }

    @JvmStatic fun getUserToken(): String = "token:" + checkNotNull(sdkKey) { "Tapjoy is not connected" }

    @JvmStatic fun getPlacement(name: String, listener: TJPlacementListener) = TJPlacement(name, listener)
}

/** Requests at once: a connected SDK fills the placement, else the request fails. */
class TJPlacement(val name: String, private val listener: TJPlacementListener) {
    var videoListener: TJPlacementVideoListener? = null
    private var mediationName: String? = null
    private var adapterVersion: String? = null
    private var auctionData: Map<String, String>? = null
    var isContentAvailable = false
        private set
    var isContentReady = false
        private set

    fun setMediationName(name: String) {
        mediationName = name
    }

    fun setAdapterVersion(version: String) {
        adapterVersion = version
    }

    fun setAuctionData(data: HashMap<String, String>) {
        auctionData = data
    }

    /**
     * Answers before returning, with no fetch; the real SDK requests over the network.
     */
    fun requestContent() {
        if (!Tapjoy.isConnected()) return listener.onRequestFailure(this, TJError("Tapjoy is not connected"))
        isContentAvailable = true
        listener.onRequestSuccess(this)
        isContentReady = true
        listener.onContentReady(this)
    }

    /** Shows once: shown, video start and completion, dismissed. */
    fun showContent() {
        // Everything runs before returning; the real SDK shows the content on screen and reports
        // dismissal when the user closes it.
        if (!isContentReady) return
        isContentReady = false
        isContentAvailable = false
        listener.onContentShow(this)
        videoListener?.onVideoStart(this)
        videoListener?.onVideoComplete(this)
        listener.onContentDismiss(this)
    }
}
