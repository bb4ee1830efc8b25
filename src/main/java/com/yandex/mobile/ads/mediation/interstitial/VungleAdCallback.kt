/*
 * Serves as both the load and play callback for a Vungle interstitial, forwarding each event to
 * the mediation adapter listener. A load is reported only if the SDK confirms that the placement
 * can be played, and load errors are converted from the Vungle exception. Start, viewed, end,
 * click and leave-app map to shown, impression, dismissed, clicked and left-application. The
 * detailed end, reward and creative id callbacks do nothing.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.base.VungleErrorFactory

internal class VungleAdCallback(
    private val adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: VungleErrorFactory
) : LoadAdCallback, PlayAdCallback {

    override fun onAdLoad(placementId: String) {
        // A load callback for a placement that still cannot play counts as a generic load failure.
        if (Vungle.canPlayAd(placementId)) {
            adapterListener.onInterstitialLoaded()
        } else {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createLoadFailedError())
        }
    }

    override fun onError(placementId: String, exception: VungleException) {
        adapterListener.onInterstitialFailedToLoad(errorFactory.createVungleError(exception))
    }

    override fun onAdStart(placementId: String?) {
        adapterListener.onInterstitialShown()
    }

    override fun onAdViewed(placementId: String?) {
        adapterListener.onAdImpression()
    }

    override fun onAdEnd(placementId: String?) {
        adapterListener.onInterstitialDismissed()
    }

    /**
     * Only the single-argument onAdEnd reports dismissal; this overload stays empty.
     */
    override fun onAdEnd(placementId: String?, wasSuccessFulView: Boolean, wasCallToActionClicked: Boolean) {
        
    }

    override fun onAdClick(placementId: String?) {
        adapterListener.onInterstitialClicked()
    }

    override fun onAdLeftApplication(placementId: String?) {
        adapterListener.onInterstitialLeftApplication()
    }

    override fun onAdRewarded(placementId: String?) {
        
    }

    override fun creativeId(creativeId: String?) {
        
    }
}
