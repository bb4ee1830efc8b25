/*
 * Starts the StartApp SDK with the placement's app id and SDK preferences on each load, applies
 * user consent when the request has it, then loads a rewarded video with ad preferences tagged by
 * the placement tag. Two listeners are used: StartAppRewardedListener is passed to both loadAd and
 * showAd, and StartAppVideoListener is set on the StartAppAd for video events. isLoaded defers to
 * the StartAppAd's own readiness, and onInvalidate detaches the video listener before dropping the
 * ad and the load listener.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.model.AdPreferences;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.StartAppAdapterInfoProvider;
import com.yandex.mobile.ads.mediation.base.StartAppErrorMapper;
import com.yandex.mobile.ads.mediation.base.StartAppPlacement;
import com.yandex.mobile.ads.mediation.base.StartAppPreferencesBuilder;
import com.yandex.mobile.ads.mediation.base.StartAppRequestParams;

import java.util.Map;

/**
 * StartApp rewarded video: starts the SDK with the app id, then loads one rewarded video with the
 * request's preferences and the tag. A completed video grants the reward.
 */
public class StartAppRewardedAdapter extends MediatedRewardedAdapter {

    @NonNull
    private final StartAppErrorMapper errorMapper = new StartAppErrorMapper();

    @Nullable
    private StartAppAd startAppAd;

    @Nullable
    private StartAppRewardedListener adListener;

    @Override
    public void loadRewardedAd(@NonNull Context context,
                               @NonNull MediatedRewardedAdapterListener listener,
                               @NonNull Map<String, Object> localExtras,
                               @NonNull Map<String, String> serverExtras) {
        StartAppRequestParams requestParams = new StartAppRequestParams(localExtras, serverExtras);
        StartAppPlacement placement = requestParams.getPlacementInfo();
        // A null placement or an empty app id fails as invalid; the tag is not checked.
        if (placement == null || TextUtils.isEmpty(placement.getAppId())) {
            listener.onRewardedAdFailedToLoad(
                    errorMapper.createInvalidRequestError("Invalid ad request parameters"));
            return;
        }

        StartAppPreferencesBuilder preferencesBuilder = new StartAppPreferencesBuilder(requestParams);
        // This initializes on every load call, with no check for an earlier start.
        StartAppSDK.init(context, placement.getAppId(), preferencesBuilder.buildSdkPreferences());
        Boolean userConsent = requestParams.getUserConsent();
        // Consent is set only when the request carries a value; a null leaves whatever the SDK
        // already holds.
        if (userConsent != null) {
            StartAppSDK.setUserConsent(context, userConsent);
        }

        AdPreferences adPreferences = preferencesBuilder.buildAdPreferences();
        adPreferences.setAdTag(placement.getTag());
        // Stored because the same listener instance must be passed again to showAd.
        adListener = new StartAppRewardedListener(errorMapper, listener);
        startAppAd = new StartAppAd(context);
        // The video listener goes on before loadAd, so it is in place for the whole ad lifetime.
        startAppAd.setVideoListener(new StartAppVideoListener(listener));
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, adPreferences, adListener);
    }

    @Override
    public boolean isLoaded() {
        // Readiness comes from the StartAppAd itself, so this is false before any load and after
        // onInvalidate.
        return startAppAd != null && startAppAd.isReady();
    }

    @Override
    public void showRewardedAd() {
        // Both references are null before a load and after onInvalidate, so show then does
        // nothing.
        if (startAppAd != null && adListener != null) {
            startAppAd.showAd(adListener);
        }
    }

    @Override
    public void onInvalidate() {
        if (startAppAd != null) {
            // The video listener is detached before the ad reference is dropped.
            startAppAd.setVideoListener(null);
        }
        startAppAd = null;
        adListener = null;
    }

    @NonNull
    public MediatedAdapterInfo getAdapterInfo() {
        // A new provider is created on each call.
        return new StartAppAdapterInfoProvider().getAdapterInfo();
    }
}
