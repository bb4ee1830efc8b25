/*
 * Serves as both the load listener and the interaction listener for one rewarded video, turning
 * each SDK event into a call on the mediated rewarded adapter listener. A loaded ad is handed to
 * loadedAdConsumer before success is reported, and load errors become load failures.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.yandex.mobile.ads.mediation.base.PangleErrorMapper

internal class PangleRewardedListener(
    private val adapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: PangleErrorMapper,
    private val loadedAdConsumer: RewardVideoAdConsumer
) : TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdVideoBarClick() {
        adapterListener.onRewardedAdClicked()
        adapterListener.onRewardedAdLeftApplication()
    }

    /**
     * Rewards the SDK marks invalid are dropped without any adapter call, and errorCode and
     * errorMsg are not used.
     */
    override fun onRewardVerify(isRewardValid: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
        if (isRewardValid) {
            adapterListener.onRewarded(MediatedReward(rewardAmount, rewardName))
        }
    }

    override fun onAdClose() {
        adapterListener.onRewardedAdDismissed()
    }

    override fun onAdShow() {
        adapterListener.onRewardedAdShown()
    }

    override fun onVideoError() = Unit

    override fun onVideoComplete() = Unit

    override fun onError(code: Int, message: String) {
        adapterListener.onRewardedAdFailedToLoad(errorFactory.mapError(code, message))
    }

    /**
     * A null ad counts as a failed load, so this method only ever gives the consumer a non-null
     * ad.
     */
    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        if (ad != null) {
            loadedAdConsumer.accept(ad)
            adapterListener.onRewardedAdLoaded()
        } else {
            adapterListener.onRewardedAdFailedToLoad(errorFactory.createLoadFailedError())
        }
    }

    override fun onRewardVideoCached() = Unit

    override fun onSkippedVideo() = Unit

    internal interface RewardVideoAdConsumer {
        fun accept(ad: TTRewardVideoAd?)
    }
}
