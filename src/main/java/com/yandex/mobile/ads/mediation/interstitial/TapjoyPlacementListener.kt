/*
 * Turns Tapjoy placement callbacks into interstitial adapter listener calls. A request can succeed
 * without content, which is reported as no ads. The ad is reported as loaded only when content
 * readiness is signalled and the placement confirms it. Show, dismiss and click map to the
 * matching listener calls, with a click also counting as leaving the application; purchase and
 * reward requests are ignored.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.tapjoy.TJActionRequest
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.yandex.mobile.ads.mediation.base.TapJoyErrorFactory

internal class TapjoyPlacementListener(
    private val adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: TapJoyErrorFactory
) : TJPlacementListener {

    override fun onRequestSuccess(tjPlacement: TJPlacement) {
        // When content is available, nothing is reported here; the load result comes later from
        // onContentReady.
        if (!tjPlacement.isContentAvailable) {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createNoAdsError())
        }
    }

    override fun onRequestFailure(tjPlacement: TJPlacement, error: TJError) {
        // The SDK's error message is passed through to the error factory.
        adapterListener.onInterstitialFailedToLoad(errorFactory.createError(error.message))
    }

    override fun onContentReady(tjPlacement: TJPlacement) {
        // Readiness is checked again instead of relying on the callback alone; if the placement is
        // not ready, a generic load failure is reported.
        if (tjPlacement.isContentReady) {
            adapterListener.onInterstitialLoaded()
        } else {
            adapterListener.onInterstitialFailedToLoad(
                errorFactory.createError("Failed to load ad")
            )
        }
    }

    override fun onContentShow(tjPlacement: TJPlacement?) {
        adapterListener.onInterstitialShown()
    }

    override fun onContentDismiss(tjPlacement: TJPlacement?) {
        adapterListener.onInterstitialDismissed()
    }

    override fun onPurchaseRequest(
        tjPlacement: TJPlacement?,
        tjActionRequest: TJActionRequest?,
        productId: String?
    ) {
        // not used
    }

    override fun onRewardRequest(
        tjPlacement: TJPlacement,
        tjActionRequest: TJActionRequest,
        itemId: String,
        quantity: Int
    ) {
        // not used
    }

    override fun onClick(tjPlacement: TJPlacement?) {
        adapterListener.onInterstitialClicked()
        adapterListener.onInterstitialLeftApplication()
    }
}
