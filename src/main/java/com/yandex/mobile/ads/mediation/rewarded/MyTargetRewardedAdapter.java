/*
 * Loads and shows a myTarget interstitial as a rewarded ad. loadRewardedAd needs a slot id from
 * MediationRequestParams, sets the global consent and age flags when present, and loads from the
 * bid id when there is one. MyTargetRewardedListener receives the ad's events and tracks whether
 * it loaded. onInvalidate detaches that listener and destroys the ad.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetPrivacy;
import com.yandex.mobile.ads.mediation.base.MediationRequestParams;
import com.yandex.mobile.ads.mediation.base.MyTargetErrorMapper;

import java.util.Map;

/**
 * Serves a myTarget interstitial as a rewarded ad (see MyTargetRewardedListener).
 */
public class MyTargetRewardedAdapter extends MediatedRewardedAdapter {

    private final MyTargetErrorMapper errorMapper = new MyTargetErrorMapper();

    @Nullable
    private InterstitialAd interstitialAd;
    @Nullable
    private MyTargetRewardedListener adListener;

    @Override
    public void loadRewardedAd(
            @NonNull Context context,
            @NonNull MediatedRewardedAdapterListener listener,
            @NonNull Map<String, Object> localExtras,
            @NonNull Map<String, String> serverExtras)
    {
        final MediationRequestParams params = new MediationRequestParams(localExtras, serverExtras);
        final Integer slotId = params.getSlotId();
        // A null slot id is the only reason a request is rejected here.
        if (slotId == null) {
            listener.onRewardedAdFailedToLoad(errorMapper.createInvalidRequestError());
            return;
        }
        // Each privacy flag is set only when the request carries it; otherwise the value already
        // set in MyTargetPrivacy stays.
        if (params.getUserConsent() != null) {
            MyTargetPrivacy.setUserConsent(params.getUserConsent());
        }
        if (params.getAgeRestricted() != null) {
            MyTargetPrivacy.setUserAgeRestricted(params.getAgeRestricted());
        }
        adListener = new MyTargetRewardedListener(listener, errorMapper);
        interstitialAd = new InterstitialAd(slotId, context);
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
        // Load state comes from the listener; the null checks cover the time before a load and
        // after invalidation.
        return interstitialAd != null && adListener != null && adListener.isLoaded();
    }

    @Override
    public void showRewardedAd() {
        if (isLoaded()) {
            // isLoaded has just confirmed that interstitialAd is not null.
            interstitialAd.show();
        }
    }

    @Override
    public void onInvalidate() {
        if (interstitialAd != null) {
            // The listener is detached before destroy, so the listener is not kept attached to the
            // destroyed ad.
            interstitialAd.setListener(null);
            interstitialAd.destroy();
        }
        interstitialAd = null;
        adListener = null;
    }
}
