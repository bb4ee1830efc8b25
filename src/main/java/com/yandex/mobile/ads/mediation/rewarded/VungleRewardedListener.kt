/*
 * Acts as both the load callback and the play callback for one placement, forwarding each event to
 * the mediated rewarded adapter listener. Shown and impression are reported separately, from the
 * start and viewed events.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.base.VungleErrorFactory

internal class VungleRewardedListener(
    private val adapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: VungleErrorFactory
) : LoadAdCallback, PlayAdCallback {

    override fun onAdStart(id: String?) {
        adapterListener.onRewardedAdShown()
    }

    /**
     * Dismissal is reported from the single-argument onAdEnd; this overload does nothing.
     */
    override fun onAdEnd(id: String?, completed: Boolean, isCTAClicked: Boolean) = Unit

    override fun onAdEnd(id: String?) {
        adapterListener.onRewardedAdDismissed()
    }

    override fun onAdClick(id: String?) {
        adapterListener.onRewardedAdClicked()
    }

    override fun creativeId(creativeId: String?) = Unit

    override fun onAdRewarded(id: String?) {
        adapterListener.onRewarded(null)
    }

    override fun onAdLeftApplication(id: String?) {
        adapterListener.onRewardedAdLeftApplication()
    }

    override fun onAdViewed(id: String?) {
        adapterListener.onAdImpression()
    }

    /**
     * Every error delivered to this callback is reported as a load failure.
     */
    override fun onError(id: String, exception: VungleException) {
        adapterListener.onRewardedAdFailedToLoad(errorFactory.createVungleError(exception))
    }

    override fun onAdLoad(id: String) {
        // A load counts as successful only if the SDK also confirms the ad can be played.
        if (Vungle.canPlayAd(id)) {
            adapterListener.onRewardedAdLoaded()
        } else {
            adapterListener.onRewardedAdFailedToLoad(errorFactory.createLoadFailedError())
        }
    }
}
