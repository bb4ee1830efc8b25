/*
 * Loads and shows an AppLovin rewarded ad. loadRewardedAd reads an AppLovinPlacement from the
 * extras, applies privacy settings, and gets the SDK for the placement's SDK key from the static
 * SDK_INITIALIZER of AppLovinInterstitialAdapter, so interstitial and rewarded ads share that
 * initialiser. It then preloads an AppLovinIncentivizedInterstitial with the bid id. The context
 * is stored for show, and a single AppLovinRewardedListener receives both preload and show events.
 * onInvalidate only drops the references.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.sdk.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinSdk;
import com.yandex.mobile.ads.mediation.base.AdErrorProvider;
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider;
import com.yandex.mobile.ads.mediation.base.AppLovinMediationParams;
import com.yandex.mobile.ads.mediation.base.AppLovinPlacement;
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacyConfigurer;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.interstitial.AppLovinInterstitialAdapter;

import java.util.Map;

/**
 * Preloads an AppLovin rewarded ad by bid token when bidding_data carries one, else by zone, and
 * shows it with AppLovinRewardedListener taking every event.
 */
public class AppLovinRewardedAdapter extends MediatedRewardedAdapter {

    @NonNull
    private final AdErrorProvider errorProvider = new AdErrorProvider();
    @NonNull
    private final AppLovinPrivacyConfigurer privacyConfigurer = new AppLovinPrivacyConfigurer();
    @NonNull
    private final AppLovinAdapterInfoProvider adapterInfoProvider = new AppLovinAdapterInfoProvider();

    @Nullable
    private Context context;
    @Nullable
    private AppLovinRewardedListener appLovinListener;
    @Nullable
    private AppLovinIncentivizedInterstitial rewardedAd;

    @Override
    public void loadRewardedAd(
            @NonNull Context context,
            @NonNull MediatedRewardedAdapterListener listener,
            @NonNull Map<String, Object> localExtras,
            @NonNull Map<String, String> serverExtras)
    {
        final AppLovinMediationParams params = new AppLovinMediationParams(localExtras, serverExtras);
        final AppLovinPlacement placement = params.getPlacement();
        // A null placement is the only request check here; any other validation happens inside
        // AppLovinMediationParams.
        if (placement == null) {
            listener.onRewardedAdFailedToLoad(errorProvider.createInvalidRequestError());
            return;
        }
        // Privacy settings are applied before the SDK is initialised and before any ad is
        // requested.
        privacyConfigurer.applyPrivacySettings(context, params);
        this.context = context;
        final AppLovinSdk sdk =
                AppLovinInterstitialAdapter.SDK_INITIALIZER.initSdk(context, placement.getSdkKey());
        appLovinListener = new AppLovinRewardedListener(errorProvider, listener);
        rewardedAd = new AppLovinIncentivizedInterstitial(placement.getZoneId(), sdk);
        // The zone id goes to the constructor and the bid id to preload; the bid id is passed as
        // returned, possibly null.
        rewardedAd.preload(params.getBidId(), appLovinListener);
    }

    @Override
    public boolean isLoaded() {
        // Readiness is asked of the AppLovin ad object itself.
        return rewardedAd != null && rewardedAd.isAdReadyToDisplay();
    }

    @Override
    public void showRewardedAd() {
        // All three fields are set together in loadRewardedAd and cleared together in
        // onInvalidate, so the check fails only before a load or after invalidation.
        if (rewardedAd != null && appLovinListener != null && context != null) {
            // One listener object fills all four listener parameters of show.
            rewardedAd.show(context, appLovinListener, appLovinListener, appLovinListener, appLovinListener);
        }
    }

    @Override
    public void onInvalidate() {
        rewardedAd = null;
        appLovinListener = null;
        context = null;
    }

    @NonNull
    public MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.getAdapterInfo();
    }
}
