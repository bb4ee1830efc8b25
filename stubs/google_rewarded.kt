// Stand-in for the Google Mobile Ads SDK's rewarded ads (com.google.android.gms.ads.rewarded), written for this project: no network, no threads.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.play

class RewardItem(val amount: Int, val type: String)

/** Every stand-in rewarded ad grants one "reward" when it is watched. */
class RewardedAd private constructor(val adUnitId: String, val adRequest: AdRequest) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    /**
     * A fixed reward here; the real one comes from the ad unit's settings.
     */
    private val rewardItem = RewardItem(1, "reward")

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        fullScreenContentCallback.play { listener.onUserEarnedReward(rewardItem) }

    companion object {
        /** Answers at once through [callback]: a blank ad unit id gives no fill, any other id an ad. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, callback: RewardedAdLoadCallback) {
            if (adUnitId.isBlank()) {
                callback.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL))
            } else {
                callback.onAdLoaded(RewardedAd(adUnitId, adRequest))
            }
        }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(rewardedAd: RewardedAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
