/*
 * Holds at most one show-time wrapper and forwards dismissed, shown, rewarded and clicked events
 * to it, each tagged with the ad unit id. Each dispatch does nothing while no wrapper is set.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.Nullable;

class IronSourceEventDispatcher {

    @Nullable
    private IronSourceRewardedWrapper listener;

    IronSourceEventDispatcher() {
    }

    void setListener(@Nullable IronSourceRewardedWrapper listener) {
        this.listener = listener;
    }

    void removeListener(@Nullable IronSourceRewardedWrapper listener) {
        // The comparison is by reference, so a wrapper that a later setListener call has replaced
        // cannot clear its successor.
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    void dispatchDismissed(@Nullable String adUnitId) {
        // The field is read into a local, so the null check and the call use the same wrapper even
        // if the field changes in between.
        IronSourceRewardedWrapper listener = this.listener;
        if (listener != null) {
            listener.onAdDismissed(adUnitId);
        }
    }

    void dispatchShown(@Nullable String adUnitId) {
        IronSourceRewardedWrapper listener = this.listener;
        if (listener != null) {
            listener.onAdShown(adUnitId);
        }
    }

    void dispatchRewarded(@Nullable String adUnitId) {
        IronSourceRewardedWrapper listener = this.listener;
        if (listener != null) {
            listener.onRewardEarned(adUnitId);
        }
    }

    void dispatchClicked(@Nullable String adUnitId) {
        IronSourceRewardedWrapper listener = this.listener;
        if (listener != null) {
            listener.onAdClicked(adUnitId);
        }
    }
}
