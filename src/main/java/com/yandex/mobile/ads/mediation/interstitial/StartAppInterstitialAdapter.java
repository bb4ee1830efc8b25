/*
 * Each load reads a StartAppPlacement from the extras and fails with an invalid-request error if
 * the placement or its app id is missing. Otherwise it initializes the SDK before any ad is
 * requested. StartAppPreferencesBuilder turns the same request params into both the SDK
 * preferences and the ad preferences. StartAppAdListener receives the load result and is reused
 * for showing, readiness comes from StartAppAd itself, and onInvalidate only drops references.
 */
package com.yandex.mobile.ads.mediation.interstitial;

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
 * StartApp interstitial: starts the SDK with the app id, then loads one ad with the request's
 * preferences and the tag.
 */
public class StartAppInterstitialAdapter extends MediatedInterstitialAdapter {

    @NonNull
    private final StartAppErrorMapper errorMapper = new StartAppErrorMapper();

    @Nullable
    private StartAppAd startAppAd;

    @Nullable
    private StartAppAdListener adListener;

    @Override
    public void loadInterstitial(@NonNull Context context,
                                 @NonNull MediatedInterstitialAdapterListener listener,
                                 @NonNull Map<String, Object> localExtras,
                                 @NonNull Map<String, String> serverExtras) {
        StartAppRequestParams requestParams = new StartAppRequestParams(localExtras, serverExtras);
        StartAppPlacement placement = requestParams.getPlacementInfo();
        // Only the app id is required; a null tag is still passed to setAdTag.
        if (placement == null || TextUtils.isEmpty(placement.getAppId())) {
            listener.onInterstitialFailedToLoad(
                    errorMapper.createInvalidRequestError("Invalid ad request parameters"));
            return;
        }

        StartAppPreferencesBuilder preferencesBuilder = new StartAppPreferencesBuilder(requestParams);
        // init runs on every load, before consent is set and before the ad object is created.
        StartAppSDK.init(context, placement.getAppId(), preferencesBuilder.buildSdkPreferences());
        Boolean userConsent = requestParams.getUserConsent();
        // A null consent leaves the SDK's consent setting untouched.
        if (userConsent != null) {
            StartAppSDK.setUserConsent(context, userConsent);
        }

        AdPreferences adPreferences = preferencesBuilder.buildAdPreferences();
        adPreferences.setAdTag(placement.getTag());
        adListener = new StartAppAdListener(errorMapper, listener);
        // A new StartAppAd is made per load, replacing any earlier one.
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, adPreferences, adListener);
    }

    @Override
    public boolean isLoaded() {
        // Asks the ad object itself, and is false after onInvalidate because startAppAd is null.
        return startAppAd != null && startAppAd.isReady();
    }

    @Override
    public void showInterstitial() {
        if (startAppAd != null && adListener != null) {
            // The listener from loading also receives the show events.
            startAppAd.showAd(adListener);
        }
    }

    @Override
    public void onInvalidate() {
        startAppAd = null;
        adListener = null;
    }

    @NonNull
    public MediatedAdapterInfo getAdapterInfo() {
        // A new provider is created on each call.
        return new StartAppAdapterInfoProvider().getAdapterInfo();
    }
}
