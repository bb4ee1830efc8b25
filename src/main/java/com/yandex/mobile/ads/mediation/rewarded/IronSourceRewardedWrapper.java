/*
 * Binds one ad unit id to one mediated listener and passes on only the shared ironSource events
 * whose id matches. The same wrapper serves as the load listener in the registry and as the
 * show-time wrapper in the dispatcher. Events for other ad units that share the same SDK listener
 * are ignored.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.IronSourceListener;

public class IronSourceRewardedWrapper implements IronSourceListener {

    @Nullable
    private final String adUnitId;

    @Nullable
    private final MediatedRewardedAdapterListener listener;

    IronSourceRewardedWrapper(@Nullable String adUnitId, @Nullable MediatedRewardedAdapterListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(@Nullable String adUnitId) {
        // equals is called on the stored id, so a null adUnitId argument does not match.
        if (this.adUnitId.equals(adUnitId)) {
            this.listener.onRewardedAdLoaded();
        }
    }

    @Override
    public void onAdLoadFailed(@Nullable String adUnitId, @NonNull AdRequestError adRequestError) {
        if (this.adUnitId.equals(adUnitId)) {
            this.listener.onRewardedAdFailedToLoad(adRequestError);
        }
    }

    public void onAdClicked(@Nullable String adUnitId) {
        if (this.adUnitId.equals(adUnitId)) {
            // A click is forwarded as a click followed by leaving the application.
            this.listener.onRewardedAdClicked();
            this.listener.onRewardedAdLeftApplication();
        }
    }

    public void onAdDismissed(@Nullable String adUnitId) {
        if (this.adUnitId.equals(adUnitId)) {
            this.listener.onRewardedAdDismissed();
        }
    }

    public void onAdShown(@Nullable String adUnitId) {
        if (this.adUnitId.equals(adUnitId)) {
            this.listener.onRewardedAdShown();
        }
    }

    public void onRewardEarned(@Nullable String adUnitId) {
        if (this.adUnitId.equals(adUnitId)) {
            // Only the ad unit id arrives with this event, so the reward is sent as null.
            this.listener.onRewarded(null);
        }
    }
}
