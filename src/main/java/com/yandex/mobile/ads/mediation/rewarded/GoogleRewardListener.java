/*
 * Turns the Google reward-earned callback into an onRewarded call that carries the reward amount
 * and type.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

class GoogleRewardListener implements OnUserEarnedRewardListener {

    @NonNull
    private final MediatedRewardedAdapterListener adapterListener;

    GoogleRewardListener(@NonNull MediatedRewardedAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem item) {
        // The reward is passed as null when the item or its type is null, so the listener must
        // accept a reward without details.
        MediatedReward mediatedReward = (item == null || item.getType() == null) ? null : new MediatedReward(item.getAmount(), item.getType());
        this.adapterListener.onRewarded(mediatedReward);
    }
}
