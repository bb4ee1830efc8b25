/*
 * Forwards the rewarded video SDK's callbacks to the mediated rewarded adapter listener. A load is
 * reported only once the video itself has loaded, and a reward only on close after a completed
 * view. Show and click events each fan out to two adapter calls.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import com.yandex.mobile.ads.mediation.base.MintegralErrorMapper

internal class MintegralRewardedListener(
    private val adapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: MintegralErrorMapper
) : RewardVideoListener {

    override fun onVideoLoadSuccess(unitId: MBridgeIds?) {
        adapterListener.onRewardedAdLoaded()
    }

    /**
     * Only the video-loaded callback reports success, so this signal is ignored.
     */
    override fun onLoadSuccess(unitId: MBridgeIds?) = Unit

    override fun onVideoLoadFail(unitId: MBridgeIds?, message: String?) {
        adapterListener.onRewardedAdFailedToLoad(errorFactory.createError(message ?: "Failed to load ad"))
    }

    override fun onAdShow(unitId: MBridgeIds?) {
        adapterListener.onRewardedAdShown()
        adapterListener.onAdImpression()
    }

    override fun onShowFail(unitId: MBridgeIds?, errorMessage: String?) = Unit

    override fun onVideoAdClicked(unitId: MBridgeIds?) {
        adapterListener.onRewardedAdClicked()
        adapterListener.onRewardedAdLeftApplication()
    }

    override fun onVideoComplete(unitId: MBridgeIds?) = Unit

    override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
        if (rewardInfo != null && rewardInfo.isCompleteView) {
            // The amount string is parsed as an integer, so "10" with name "coins" gives
            // MediatedReward(10, "coins"). An amount of "ten" or a null name gives a null reward,
            // which is still reported.
            val reward = rewardInfo.rewardAmount.toIntOrNull()?.let { amount ->
                rewardInfo.rewardName?.let { name ->
                    MediatedReward(amount, name)
                }
            }
            adapterListener.onRewarded(reward)
        }
        adapterListener.onRewardedAdDismissed()
    }

    override fun onEndcardShow(unitId: MBridgeIds?) = Unit
}
