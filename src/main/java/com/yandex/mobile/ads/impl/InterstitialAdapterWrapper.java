/*
 * The host's calls on an interstitial round: start it, load it with the server response, check
 * readiness and show it.
 */
package com.yandex.mobile.ads.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.base.AdResponse;

/**
 * The host's view of an interstitial mediation round.
 */
public interface InterstitialAdapterWrapper {
    void startLoading(@NonNull Context context);

    void loadAd(@NonNull Context context, @NonNull AdResponse<String> adResponse);

    boolean isReady();

    void showInterstitial();
}
