/*
 * Waits for Vungle initialization on behalf of one interstitial. Success starts loading the stored
 * placement with the load callback, and failure is reported as a load error built from the
 * exception.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.vungle.warren.Vungle
import com.yandex.mobile.ads.mediation.base.VungleInitializer

internal class VungleInitCallback(
    private val placementId: String,
    private val loadCallback: VungleAdCallback,
    private val adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val adapter: VungleInterstitialAdapter
) : VungleInitializer.InitListener {

    override fun onSuccess() {
        Vungle.loadAd(
            placementId,
            loadCallback
        )
    }

    override fun onError(exception: Exception) {
        adapterListener.onInterstitialFailedToLoad(adapter.errorFactory.createErrorFromException(exception))
    }
}
