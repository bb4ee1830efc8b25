/*
 * Adapts the Google Mobile Ads interstitial to the mediation listener. loadInterstitial builds a
 * request from the consent and age flags and passes an AdmobInterstitialLoadCallback to
 * InterstitialAd.load; that callback reports to the listener and is later asked whether an ad
 * arrived and to show it. The adapter keeps only the Activity and that callback, so isLoaded and
 * showInterstitial defer to the callback.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.mediation.base.MediationRequestParams;

import java.util.Map;

/**
 * Loads an AdMob interstitial by the server extra "ad_unit_id" and shows it with the Activity it
 * was loaded with.
 */
public class AdMobInterstitialAdapter extends MediatedInterstitialAdapter {
    private static final String AD_UNIT_ID = "ad_unit_id";

    private final AdmobErrorHandler errorHandler = new AdmobErrorHandler();

    @Nullable
    private Activity activity;
    @Nullable
    private AdmobInterstitialLoadCallback loadCallback;

    @Override
    public void loadInterstitial(
            @NonNull Context context,
            @NonNull MediatedInterstitialAdapterListener listener,
            @NonNull Map<String, Object> localExtras,
            @NonNull Map<String, String> serverExtras)
    {
        final String adUnitId = serverExtras.get(AD_UNIT_ID);
        // The context is checked first, so a non-Activity context is reported even when the ad
        // unit is also missing; both failures go out as plain messages through errorHandler.
        if (!(context instanceof Activity)) {
            errorHandler.reportMessageFailure("AdMob needs an Activity context", listener);
        } else if (TextUtils.isEmpty(adUnitId)) {
            errorHandler.reportMessageFailure("Invalid ad request parameters", listener);
        } else {
            final MediationRequestParams params = new MediationRequestParams(localExtras, serverExtras);
            final AdRequest adRequest = new AdRequest.Builder()
                    .setUserConsent(params.getUserConsent())
                    .setAgeRestrictedUser(params.getAgeRestricted())
                    .build();
            // Kept for showInterstitial, which passes it to the callback's show.
            activity = (Activity) context;
            loadCallback = new AdmobInterstitialLoadCallback(errorHandler, listener);
            // The callback is stored before load starts, so isLoaded can ask it at any time after
            // this call.
            InterstitialAd.load(context, adUnitId, adRequest, loadCallback);
        }
    }

    @Override
    public boolean isLoaded() {
        // False before any load and after onInvalidate, since both leave loadCallback null.
        return loadCallback != null && loadCallback.isLoaded();
    }

    @Override
    public void showInterstitial() {
        if (loadCallback != null && activity != null) {
            loadCallback.show(activity);
        }
    }

    @Override
    public void onInvalidate() {
        // Dropping both references makes isLoaded false and showInterstitial a no-op until the
        // next load.
        loadCallback = null;
        activity = null;
    }
}
