/*
 * Treats each completed video as an earned reward and reports it to the mediated listener with no
 * amount or type.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;

import com.startapp.sdk.adsbase.VideoListener;

class StartAppVideoListener implements VideoListener {

    @NonNull
    private final MediatedRewardedAdapterListener listener;

    StartAppVideoListener(@NonNull MediatedRewardedAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoCompleted() {
        this.listener.onRewarded(null);
    }
}
