/*
 * Starts the Vungle SDK and passes its result to every listener that asked while initialization
 * was pending. initialize first applies the user data settings, then either starts the SDK and
 * queues the listener, or answers at once if the SDK is already initialized. SDK results are
 * posted to the main thread, where all queued listeners are notified and the queue is emptied.
 * removeCallback drops a listener that no longer wants the result.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import java.util.concurrent.CopyOnWriteArrayList

internal class VungleInitializer(
    private val vungleUserDataConfigurator: VungleUserDataConfigurator
) {
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * A copy-on-write list lets adds and removes happen while notification is iterating it without
     * a ConcurrentModificationException.
     */
    private val pendingCallbacks: MutableCollection<InitListener> = CopyOnWriteArrayList()

    private val initCallback = object : InitCallback {

        override fun onSuccess() {
            // Posting moves listener calls onto the main thread, whatever thread the SDK reports
            // on.
            mainHandler.post { notifySuccess() }
        }

        override fun onError(exception: VungleException) {
            mainHandler.post { notifyError(exception) }
        }

        override fun onAutoCacheAdAvailable(placementId: String?) {
        }

        private fun notifySuccess() {
            pendingCallbacks.forEach { it.onSuccess() }
            // Each queued listener is told once and then dropped, so a later result does not reach
            // it again.
            pendingCallbacks.clear()
        }

        private fun notifyError(exception: Exception) {
            pendingCallbacks.forEach { it.onError(exception) }
            pendingCallbacks.clear()
        }
    }

    fun initialize(
        vungleMediationDataParser: VungleExtrasParser,
        context: Context,
        initCallback: InitListener
    ) {
        vungleUserDataConfigurator.configure(vungleMediationDataParser)

        val appId = vungleMediationDataParser.getIdentifiers()?.appId
        // Throws IllegalArgumentException when no app id can be resolved, after the user data has
        // already been configured.
        requireNotNull(appId) { "appId is null" }

        if (!Vungle.isInitialized()) {
            Vungle.init(appId, context.applicationContext, this.initCallback)
            pendingCallbacks.add(initCallback)
        } else {
            // When the SDK is already initialized, the listener is called synchronously on the
            // caller's thread and is never queued.
            initCallback.onSuccess()
        }
    }

    fun removeCallback(initCallback: InitListener) {
        pendingCallbacks.remove(initCallback)
    }

    interface InitListener {
        fun onError(exception: Exception)
        fun onSuccess()
    }
}
