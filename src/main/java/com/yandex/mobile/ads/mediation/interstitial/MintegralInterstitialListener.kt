/*
 * Maps Mintegral interstitial video events onto the mediation adapter listener. The ad counts as
 * loaded only when the video has loaded, not at the earlier load success. Showing reports both
 * shown and impression, and a click reports both clicked and left-application. Closing reports
 * dismissal; show failures, rewards, completion and end card events are dropped.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.yandex.mobile.ads.mediation.base.MintegralErrorMapper

internal class MintegralInterstitialListener(
    private val adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: MintegralErrorMapper
) : InterstitialVideoListener {

    /**
     * Left empty because the loaded signal waits for onVideoLoadSuccess.
     */
    override fun onLoadSuccess(unitId: MBridgeIds?) {
        
    }

    override fun onVideoLoadSuccess(unitId: MBridgeIds?) {
        adapterListener.onInterstitialLoaded()
    }

    override fun onVideoLoadFail(unitId: MBridgeIds?, errorMsg: String?) {
        // A null message from the SDK becomes "Failed to load ad".
        adapterListener.onInterstitialFailedToLoad(
            errorFactory.createError(errorMsg ?: "Failed to load ad")
        )
    }

    override fun onAdShow(unitId: MBridgeIds?) {
        adapterListener.onInterstitialShown()
        adapterListener.onAdImpression()
    }

    override fun onShowFail(unitId: MBridgeIds?, errorMsg: String?) {
        
    }

    override fun onAdClose(unitId: MBridgeIds?, rewardInfo: RewardInfo?) {
        adapterListener.onInterstitialDismissed()
    }

    override fun onAdCloseWithIVReward(unitId: MBridgeIds?, rewardInfo: RewardInfo?) {
        
    }

    override fun onVideoAdClicked(unitId: MBridgeIds?) {
        adapterListener.onInterstitialClicked()
        adapterListener.onInterstitialLeftApplication()
    }

    override fun onVideoComplete(unitId: MBridgeIds?) {
        
    }

    override fun onEndcardShow(unitId: MBridgeIds?) {
        
    }
}
