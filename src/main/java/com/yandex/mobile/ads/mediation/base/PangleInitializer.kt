package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Starts the Pangle SDK once per process, shared by both formats. Listeners that ask while it
 * starts wait for the result; once it has started they hear onSuccess at once.
 */
internal object PangleInitializer {

    interface PangleInitListener {
        fun onSuccess()

        fun onError(code: Int, message: String)
    }

    private val pending = mutableListOf<PangleInitListener>()
    private var initialized = false

    /**
     * Unlike MintegralLoader, the consent flags only reach the config of the first start. Later
     * calls don't update them.
     */
    fun initialize(context: Context, appId: String, params: MediationRequestParams, listener: PangleInitListener) {
        if (initialized) {
            listener.onSuccess()
            return
        }
        pending.add(listener)
        // Only the first waiting listener starts init. Later callers join the list and wait.
        if (pending.size > 1) return
        val config = TTAdConfig.Builder().appId(appId)
            .userConsent(params.userConsent)
            .childDirected(params.ageRestricted)
            .build()
        TTAdSdk.init(context.applicationContext, config, object : TTAdSdk.InitCallback {
            override fun success() {
                // This is set before notifying, so re-entrant calls from onSuccess are answered at
                // once.
                initialized = true
                finish { it.onSuccess() }
            }

            // A failure leaves initialized false and clears the list, so the next call tries init
            // again.
            override fun fail(code: Int, message: String) = finish { it.onError(code, message) }
        })
    }

    fun removeListener(listener: PangleInitListener) {
        pending.remove(listener)
    }

    private fun finish(call: (PangleInitListener) -> Unit) {
        // The list is copied and cleared first, so callbacks that add or remove listeners don't
        // affect this pass.
        val listeners = pending.toList()
        pending.clear()
        listeners.forEach(call)
    }
}
