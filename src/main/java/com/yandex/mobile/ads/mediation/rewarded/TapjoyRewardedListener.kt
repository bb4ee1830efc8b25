/*
 * Maps placement request, content and video callbacks to the mediated rewarded adapter listener.
 * Loading is judged in two steps: a successful request fails early only when no content is
 * available, and success is reported later, once content is ready. Completing the video is what
 * grants the reward.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.tapjoy.TJActionRequest
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.TJPlacementVideoListener
import com.yandex.mobile.ads.mediation.base.TapJoyErrorFactory

internal class TapjoyRewardedListener(
    private val adapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: TapJoyErrorFactory
) : TJPlacementListener, TJPlacementVideoListener {

    /**
     * A successful request with available content reports nothing here; the outcome waits for
     * onContentReady.
     */
    override fun onRequestSuccess(placement: TJPlacement) {
        if (!placement.isContentAvailable) {
            adapterListener.onRewardedAdFailedToLoad(errorFactory.createNoAdsError())
        }
    }

    override fun onRequestFailure(placement: TJPlacement, error: TJError) {
        adapterListener.onRewardedAdFailedToLoad(errorFactory.createError(error.message))
    }

    override fun onContentReady(placement: TJPlacement) {
        // If this callback arrives but isContentReady is false, it is a load failure with a fixed
        // message.
        if (placement.isContentReady) {
            adapterListener.onRewardedAdLoaded()
        } else {
            adapterListener.onRewardedAdFailedToLoad(
                errorFactory.createError("Failed to load ad")
            )
        }
    }

    override fun onContentShow(placement: TJPlacement?) {
        adapterListener.onRewardedAdShown()
    }

    override fun onClick(placement: TJPlacement?) {
        adapterListener.onRewardedAdClicked()
        adapterListener.onRewardedAdLeftApplication()
    }

    override fun onContentDismiss(placement: TJPlacement?) {
        adapterListener.onRewardedAdDismissed()
    }

    /**
     * Purchase and reward action requests, and video start and error, are not forwarded.
     */
    override fun onPurchaseRequest(
        placement: TJPlacement?,
        request: TJActionRequest?,
        productId: String?
    ) = Unit

    override fun onRewardRequest(
        placement: TJPlacement,
        request: TJActionRequest,
        itemId: String,
        button: Int
    ) = Unit

    override fun onVideoStart(placement: TJPlacement) = Unit

    override fun onVideoError(placement: TJPlacement, error: String) = Unit

    /**
     * The reward carries no amount or name, so null is passed.
     */
    override fun onVideoComplete(placement: TJPlacement) {
        adapterListener.onRewarded(null)
    }
}
