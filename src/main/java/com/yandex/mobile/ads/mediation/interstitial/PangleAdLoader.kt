/*
 * Bridges Pangle SDK initialization to the interstitial load. As the init listener, once the SDK
 * is ready it requests a full-screen video ad for the stored code and bid ids, and the results go
 * to the full-screen listener.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.yandex.mobile.ads.mediation.base.PangleInitializer.PangleInitListener

/**
 * Init listener: onSuccess requests the full-screen ad, and onError reports a load failure with the
 * mapped error.
 */
internal class PangleAdLoader(
    private val context: Context,
    private val codeId: String,
    private val bidId: String,
    private val adListener: PangleFullScreenListener,
    private val adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val adapter: PangleInterstitialAdapter
) : PangleInitListener {

    override fun onError(code: Int, message: String) {
        adapterListener.onInterstitialFailedToLoad(
            adapter.errorMapper.mapError(code, message)
        )
    }

    override fun onSuccess() {
        // Both ids come from the constructor. Load results arrive on adListener, not on this
        // class.
        val adSlot = AdSlot.Builder().setCodeId(codeId)
            .withBid(bidId)
            .build()

        TTAdSdk.getAdManager()
            .createAdNative(context)
            .loadFullScreenVideoAd(adSlot, adListener)
    }
}
