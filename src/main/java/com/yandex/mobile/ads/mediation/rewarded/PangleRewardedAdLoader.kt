/*
 * Starts a rewarded video load once SDK initialization reports its outcome. On success it builds
 * an ad slot from codeId and the bid response and loads with rewardVideoListener, which then
 * receives the load result. On failure the init error is mapped through the adapter's errorFactory
 * and reported as a load failure.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.yandex.mobile.ads.mediation.base.PangleInitializer

internal class PangleRewardedAdLoader(
    val context: Context,
    val codeId: String,
    val bidResponse: String,
    val rewardVideoListener: PangleRewardedListener,
    val adapterListener: MediatedRewardedAdapterListener,
    val rewardedAdapter: PangleRewardedAdapter
) : PangleInitializer.PangleInitListener {
    override fun onSuccess() {
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(context)
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .withBid(bidResponse)
            .build()

        ttAdNative.loadRewardVideoAd(adSlot, rewardVideoListener)
    }

    override fun onError(code: Int, message: String) {
        val error = rewardedAdapter.errorFactory.mapError(code, message)
        adapterListener.onRewardedAdFailedToLoad(error)
    }
}
