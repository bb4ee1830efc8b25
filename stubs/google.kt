// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written for this project: no network, no threads.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

open class AdError(val code: Int)

class LoadAdError(code: Int) : AdError(code)

/** A request keeps the consent and age flags it was built with. */
class AdRequest private constructor(val userConsent: Boolean?, val ageRestrictedUser: Boolean?) {
    class Builder {
        private var userConsent: Boolean? = null
        private var ageRestrictedUser: Boolean? = null

        fun setUserConsent(userConsent: Boolean?) = apply { this.userConsent = userConsent }
        fun setAgeRestrictedUser(ageRestrictedUser: Boolean?) = apply { this.ageRestrictedUser = ageRestrictedUser }
        fun build() = AdRequest(userConsent, ageRestrictedUser)
    }

    companion object {
        const val ERROR_CODE_INTERNAL_ERROR = 0
        const val ERROR_CODE_INVALID_REQUEST = 1
        const val ERROR_CODE_NETWORK_ERROR = 2
        const val ERROR_CODE_NO_FILL = 3
    }
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: RewardItem)
}

/** Drives one show of a loaded ad: shown, impression, the reward when [reward] is given, dismissed. */
internal fun FullScreenContentCallback?.play(reward: (() -> Unit)? = null) {
    // The real SDK calls these as the user views and closes the ad, not in one go.
    this?.onAdShowedFullScreenContent()
    this?.onAdImpression()
    reward?.invoke()
    this?.onAdDismissedFullScreenContent()
}
