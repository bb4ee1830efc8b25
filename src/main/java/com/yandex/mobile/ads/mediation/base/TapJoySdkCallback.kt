/*
 * Coordinates TapJoy SDK connection for several callers. While Tapjoy is not connected, each
 * initialize call queues its listener, applies the privacy configuration and calls Tapjoy.connect
 * with the shared connect listener. When the SDK reports the outcome, each queued listener is
 * notified and the queue is cleared. Once connected, callers are answered at once.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.tapjoy.TJConnectListener
import com.tapjoy.Tapjoy
import java.util.Hashtable

/**
 * Callback handler for TapJoy SDK initialization
 * Manages initialization state and callback distribution
 */
internal class TapJoySdkCallback(
    private val tapJoyPrivacyPolicyConfigurator: PrivacyPolicyConfigurator
) {
    companion object {
        /** The one callback of the process, shared by both Tapjoy adapters and the bidder token. */
        @JvmField
        val instance = TapJoySdkCallback(PrivacyPolicyConfigurator())
    }

    interface TapjoyInitListener {
        fun onInitSuccess()
        fun onInitFailure()
    }

    /**
     * Listeners waiting for the current connect attempt; removeInitCallback lets a caller drop out
     * before the result arrives.
     */
    private val initCallbacks = mutableListOf<TapjoyInitListener>()
    private val connectListener = object : TJConnectListener {

        override fun onConnectFailure() {
            for (callback in initCallbacks) {
                callback.onInitFailure()
            }
            initCallbacks.clear()
        }

        override fun onConnectSuccess() {
            for (callback in initCallbacks) {
                callback.onInitSuccess()
            }
            initCallbacks.clear()
        }
    }

    fun initialize(dataParser: TapJoyDataParser, activity: Activity, initCallback: TapjoyInitListener) {
        // Every call made before connection completes repeats the privacy setup and
        // Tapjoy.connect, all with the same connect listener.
        if (!Tapjoy.isConnected()) {
            tapJoyPrivacyPolicyConfigurator.configurePrivacyPolicy(activity, dataParser)
            val sdkKey = dataParser.getIdentifiers()?.sdkKey
            initCallbacks.add(initCallback)
            Tapjoy.connect(activity, sdkKey, Hashtable<String, Any>(), connectListener)
        } else {
            initCallback.onInitSuccess()
        }
    }

    fun removeInitCallback(initCallback: TapjoyInitListener){
        initCallbacks.remove(initCallback)
    }
}
