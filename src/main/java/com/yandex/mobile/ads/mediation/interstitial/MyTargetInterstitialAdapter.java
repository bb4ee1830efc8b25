/*
 * Loads a MyTarget interstitial for the request's slot id, from the bid when one is given. Consent
 * and age flags that are present are written to MyTargetPrivacy before the ad is created.
 * MyTargetInterstitialListener reports to the host listener and tracks whether the ad loaded,
 * which isLoaded and showInterstitial rely on; onInvalidate detaches and destroys the ad.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetPrivacy;
import com.yandex.mobile.ads.mediation.base.MediationRequestParams;
import com.yandex.mobile.ads.mediation.base.MyTargetErrorMapper;

import java.util.Map;

public class MyTargetInterstitialAdapter extends MediatedInterstitialAdapter {

    private final MyTargetErrorMapper errorMapper = new MyTargetErrorMapper();

    @Nullable
    private InterstitialAd interstitialAd;
    @Nullable
    private MyTargetInterstitialListener adListener;

    @Override
    public void loadInterstitial(
            @NonNull Context context,
            @NonNull MediatedInterstitialAdapterListener listener,
            @NonNull Map<String, Object> localExtras,
            @NonNull Map<String, String> serverExtras)
    {
        final MediationRequestParams params = new MediationRequestParams(localExtras, serverExtras);
        final Integer slotId = params.getSlotId();
        // A missing slot id is the only invalid-request case here; MyTargetErrorMapper gives it
        // code 2.
        if (slotId == null) {
            listener.onInterstitialFailedToLoad(errorMapper.createInvalidRequestError());
            return;
        }
        // Absent flags leave MyTargetPrivacy untouched.
        if (params.getUserConsent() != null) {
            MyTargetPrivacy.setUserConsent(params.getUserConsent());
        }
        if (params.getAgeRestricted() != null) {
            MyTargetPrivacy.setUserAgeRestricted(params.getAgeRestricted());
        }
        adListener = new MyTargetInterstitialListener(listener, errorMapper);
        interstitialAd = new InterstitialAd(slotId, context);
        // The listener is attached before either load call, so it is in place for the load result.
        interstitialAd.setListener(adListener);
        final String bidId = params.getBidId();
        if (bidId != null) {
            interstitialAd.loadFromBid(bidId);
        } else {
            interstitialAd.load();
        }
    }

    @Override
    public boolean isLoaded() {
        // The load state comes from the listener, not from the ad object.
        return interstitialAd != null && adListener != null && adListener.isLoaded();
    }

    @Override
    public void showInterstitial() {
        if (isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onInvalidate() {
        if (interstitialAd != null) {
            // The listener is detached first, so the host listener no longer hears from this ad.
            interstitialAd.setListener(null);
            interstitialAd.destroy();
        }
        interstitialAd = null;
        adListener = null;
    }
}
