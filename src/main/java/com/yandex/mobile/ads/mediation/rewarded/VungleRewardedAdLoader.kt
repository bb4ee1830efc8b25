/*
 * Begins loading the placement's ad only after SDK initialization succeeds, with callback
 * receiving the result. An initialization exception is mapped by the adapter's errorFactory and
 * reported as a load failure.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.vungle.warren.Vungle
import com.yandex.mobile.ads.mediation.base.VungleInitializer

internal class VungleRewardedAdLoader(
    val placementId: String,
    val callback: VungleRewardedListener,
    val adapterListener: MediatedRewardedAdapterListener,
    val adapter: VungleRewardedAdapter
) : VungleInitializer.InitListener {
    override fun onSuccess() {
        Vungle.loadAd(placementId, callback)
    }

    override fun onError(exception: Exception) {
        adapterListener.onRewardedAdFailedToLoad(adapter.errorFactory.createErrorFromException(exception))
    }
}
