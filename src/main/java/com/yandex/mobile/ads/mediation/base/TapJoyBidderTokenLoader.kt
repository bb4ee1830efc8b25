/*
 * Fetches a TapJoy bidder token. It first checks that the context is an Activity and that the
 * server extras yield identifiers. It then asks the shared initializer to connect and reads the
 * user token once connected. Every failure is reported through the listener's failure method
 * instead of being thrown.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import android.content.Context
import com.tapjoy.Tapjoy

internal class TapJoyBidderTokenLoader {

    fun loadBidderToken(
        context: Context,
        extras: Map<String, String?>,
        listener: MediatedBidderTokenLoadListener,
        tapJoyInitializer: TapJoySdkCallback
    ) {
        // Local extras are empty, so the parser's consent and age getters return null here.
        val dataParser = TapJoyDataParser(emptyMap(), extras)
        if (context !is Activity) {
            listener.onBidderTokenFailedToLoad("TapJoy SDK requires an Activity context to initialize")
            return
        }

        try {
            if (dataParser.getIdentifiers() == null) {
                listener.onBidderTokenFailedToLoad("Invalid token request parameters.")
                return
            }

            tapJoyInitializer.initialize(
                dataParser,
                context,
                object : TapJoySdkCallback.TapjoyInitListener {
                    override fun onInitSuccess() {
                        try {
                            // Tapjoy.getUserToken runs only after init succeeds; anything it
                            // throws becomes a failure message.
                            listener.onBidderTokenLoaded(Tapjoy.getUserToken())
                        } catch (throwable: Throwable) {
                            listener.onBidderTokenFailedToLoad(throwable.toString())
                        }
                    }

                    override fun onInitFailure() {
                        listener.onBidderTokenFailedToLoad("Tapjoy initialisation error.")
                    }
                }
            )
        } catch (throwable: Throwable) {
            listener.onBidderTokenFailedToLoad(throwable.toString())
        }
    }
}
