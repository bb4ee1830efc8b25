// Stand-in for the Google Mobile Ads SDK's interstitials (com.google.android.gms.ads.interstitial), written for this project: no network, no threads.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.play

class InterstitialAd private constructor(val adUnitId: String, val adRequest: AdRequest) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) = fullScreenContentCallback.play()

    companion object {
        /** Answers at once through [callback]: a blank ad unit id gives no fill, any other id an ad. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, callback: InterstitialAdLoadCallback) {
            // The real load is asynchronous; here the callback runs before load returns.
            if (adUnitId.isBlank()) {
                callback.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL))
            } else {
                callback.onAdLoaded(InterstitialAd(adUnitId, adRequest))
            }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
