/*
 * Translates the SDK's interstitial and reward callbacks for a rewarded ad into calls on the
 * mediated rewarded adapter listener. One instance acts as both interstitial listener and reward
 * listener, so load results, show events and rewards all reach the same adapterListener. A filled
 * request also hands its interstitial to loadedAdConsumer.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyReward
import com.adcolony.sdk.AdColonyRewardListener
import com.adcolony.sdk.AdColonyZone
import com.yandex.mobile.ads.mediation.base.AdColonyErrorFactory

internal class AdColonyRewardedListener(
    private val adapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: AdColonyErrorFactory,
    private val loadedAdConsumer: AdLoadedConsumer,
) : AdColonyInterstitialListener(), AdColonyRewardListener {
    override fun onClicked(interstitial: AdColonyInterstitial?) {
        adapterListener.onRewardedAdClicked()
    }

    override fun onClosed(interstitial: AdColonyInterstitial?) {
        adapterListener.onRewardedAdDismissed()
    }

    override fun onLeftApplication(interstitial: AdColonyInterstitial?) {
        adapterListener.onRewardedAdLeftApplication()
    }

    override fun onOpened(interstitial: AdColonyInterstitial?) {
        adapterListener.onRewardedAdShown()
    }

    /**
     * A fill with a null interstitial counts as a load failure. Otherwise loaded is reported
     * before the ad is passed to the consumer.
     */
    override fun onRequestFilled(interstitial: AdColonyInterstitial?) {
        if (interstitial != null) {
            adapterListener.onRewardedAdLoaded()
            loadedAdConsumer.accept(interstitial)
        } else {
            adapterListener.onRewardedAdFailedToLoad(errorFactory.createLoadFailedError())
        }
    }

    /**
     * The zone is ignored: every unfilled request becomes a no-ads error.
     */
    override fun onRequestNotFilled(zone: AdColonyZone?) {
        adapterListener.onRewardedAdFailedToLoad(errorFactory.createNoAdsError())
    }

    /**
     * Amount and name pass through unchanged: 5 and "coins" become MediatedReward(5, "coins").
     */
    override fun onReward(reward: AdColonyReward) {
        adapterListener.onRewarded(MediatedReward(reward.rewardAmount, reward.rewardName))
    }

    /**
     * Expiry and in-app purchase events are not forwarded.
     */
    override fun onExpiring(interstitial: AdColonyInterstitial?) = Unit

    override fun onIAPEvent(interstitial: AdColonyInterstitial?, productId: String?, engagementType: Int) = Unit

    interface AdLoadedConsumer {
        fun accept(interstitial: AdColonyInterstitial)
    }
}
