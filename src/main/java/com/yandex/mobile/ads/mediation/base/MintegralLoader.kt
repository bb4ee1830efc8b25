package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.mbridge.msdk.out.MBridgeSDK

/**
 * Starts the Mintegral SDK once per process, shared by both formats. Listeners that ask while it
 * starts wait for the result; once it has started they hear onSdkInitialized at once.
 */
internal object MintegralLoader {

    interface MintegralLoadListener {
        fun onSdkInitialized()

        fun onSdkInitFailed(errorMessage: String?)
    }

    private val pending = mutableListOf<MintegralLoadListener>()
    private var initialized = false

    fun initialize(
        context: Context,
        appId: String,
        appKey: String,
        params: MediationRequestParams,
        listener: MintegralLoadListener
    ) {
        // The consent and age flags are set on every call, before the started check, so each
        // request's values reach the SDK even after it has started.
        MBridgeSDK.userConsent = params.userConsent
        MBridgeSDK.ageRestricted = params.ageRestricted
        if (initialized) {
            listener.onSdkInitialized()
            return
        }
        pending.add(listener)
        // Only the first waiting listener starts init. Later callers just join the list until the
        // result comes.
        if (pending.size > 1) return
        MBridgeSDK.init(context.applicationContext, appId, appKey, object : MBridgeSDK.InitListener {
            override fun onInitSuccess() {
                // This is set before notifying, so a listener that calls initialize again from its
                // callback is answered at once.
                initialized = true
                finish { it.onSdkInitialized() }
            }

            // A failure leaves initialized false and empties the list, so the next initialize call
            // starts the SDK again.
            override fun onInitFail(message: String?) = finish { it.onSdkInitFailed(message) }
        })
    }

    fun removeListener(listener: MintegralLoadListener) {
        pending.remove(listener)
    }

    private fun finish(call: (MintegralLoadListener) -> Unit) {
        // The list is copied and cleared before calling out, so listeners added or removed inside
        // a callback don't disturb this pass.
        val listeners = pending.toList()
        pending.clear()
        listeners.forEach(call)
    }
}
