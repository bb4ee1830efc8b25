/*
 * Loads an AdMob rewarded ad. loadRewardedAd builds an AdRequest with the consent and
 * age-restriction flags from MediationRequestParams, then loads it with a GoogleRewardedAdLoader.
 * That loader is the load callback and the holder of the result: isLoaded and showRewardedAd both
 * delegate to it. Failures are reported through RewardedErrorMapper.reportFailure.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.mediation.base.MediationRequestParams;

import java.util.Map;

/**
 * Loads an AdMob rewarded ad by the server extra "ad_unit_id" and shows it with the Activity it
 * was loaded with.
 */
public class AdMobRewardedAdapter extends MediatedRewardedAdapter {
    private static final String AD_UNIT_ID = "ad_unit_id";

    @NonNull
    private final RewardedErrorMapper errorHandler = new RewardedErrorMapper();

    @Nullable
    private Activity activity;
    @Nullable
    private GoogleRewardedAdLoader adLoader;

    @Override
    public void loadRewardedAd(
            @NonNull Context context,
            @NonNull MediatedRewardedAdapterListener listener,
            @NonNull Map<String, Object> localExtras,
            @NonNull Map<String, String> serverExtras)
    {
        final String adUnitId = serverExtras.get(AD_UNIT_ID);
        // The Activity is checked before the ad unit id, so a request with both problems reports
        // the Activity error.
        if (!(context instanceof Activity)) {
            errorHandler.reportFailure("AdMob needs an Activity context", listener);
        } else if (TextUtils.isEmpty(adUnitId)) {
            errorHandler.reportFailure("Invalid ad request parameters", listener);
        } else {
            final MediationRequestParams params = new MediationRequestParams(localExtras, serverExtras);
            final AdRequest adRequest = new AdRequest.Builder()
                    .setUserConsent(params.getUserConsent())
                    .setAgeRestrictedUser(params.getAgeRestricted())
                    .build();
            // The Activity is stored so showRewardedAd can pass it later, since show is called
            // with no arguments.
            activity = (Activity) context;
            adLoader = new GoogleRewardedAdLoader(errorHandler, listener);
            RewardedAd.load(context, adUnitId, adRequest, adLoader);
        }
    }

    @Override
    public boolean isLoaded() {
        return adLoader != null && adLoader.isAdLoaded();
    }

    @Override
    public void showRewardedAd() {
        // Readiness is not checked here; whether anything is shown is left to adLoader.show.
        if (adLoader != null && activity != null) {
            adLoader.show(activity);
        }
    }

    @Override
    public void onInvalidate() {
        // Dropping the loader makes isLoaded false and makes showRewardedAd a no-op.
        adLoader = null;
        activity = null;
    }
}
