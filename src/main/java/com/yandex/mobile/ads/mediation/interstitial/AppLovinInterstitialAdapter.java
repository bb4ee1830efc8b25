/*
 * Adapts AppLovin interstitials to the mediation listener. loadInterstitial parses the placement
 * and bid token, applies privacy settings, gets an SDK instance from the shared initializer and
 * asks its ad service for an ad. AppLovinInterstitialListener reports load results to the host
 * listener and hands the ad back through a lambda that stores it in ad. showInterstitial then
 * builds a dialog from the stored SDK and context and wires the same listener for display, click
 * and playback events; onInvalidate clears all four held references.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;
import com.yandex.mobile.ads.mediation.base.AdErrorProvider;
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider;
import com.yandex.mobile.ads.mediation.base.AppLovinMediationParams;
import com.yandex.mobile.ads.mediation.base.AppLovinPlacement;
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacyConfigurer;
import com.yandex.mobile.ads.mediation.base.AppLovinSdkInitializer;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;

import java.util.Map;

/**
 * Loads an AppLovin interstitial by bid token when bidding_data carries one, else by zone, and
 * shows the ad that AppLovinInterstitialListener handed back.
 */
public class AppLovinInterstitialAdapter extends MediatedInterstitialAdapter {
    /** The one AppLovin initializer of the process, shared with AppLovinRewardedAdapter. */
    public static final AppLovinSdkInitializer SDK_INITIALIZER = new AppLovinSdkInitializer();

    private final AdErrorProvider errorProvider = new AdErrorProvider();
    private final AppLovinPrivacyConfigurer privacyConfigurer = new AppLovinPrivacyConfigurer();
    private final AppLovinAdapterInfoProvider adapterInfoProvider = new AppLovinAdapterInfoProvider();

    /**
     * Stored at load because the dialog in showInterstitial needs a Context.
     */
    @Nullable
    private Context context;
    @Nullable
    private AppLovinSdk sdk;
    @Nullable
    private AppLovinInterstitialListener appLovinListener;
    @Nullable
    private AppLovinAd ad;

    @Override
    public void loadInterstitial(
            @NonNull Context context,
            @NonNull MediatedInterstitialAdapterListener listener,
            @NonNull Map<String, Object> localExtras,
            @NonNull Map<String, String> serverExtras)
    {
        final AppLovinMediationParams params = new AppLovinMediationParams(localExtras, serverExtras);
        final AppLovinPlacement placement = params.getPlacement();
        // Without a placement there is no SDK key or zone, so the load fails before the SDK is
        // touched.
        if (placement == null) {
            listener.onInterstitialFailedToLoad(errorProvider.createInvalidRequestError());
            return;
        }
        // Privacy settings are applied before the SDK is obtained and before any ad is requested.
        privacyConfigurer.applyPrivacySettings(context, params);
        this.context = context;
        // The SDK key comes from the placement; the returned instance is kept, since
        // showInterstitial builds its dialog from it.
        sdk = SDK_INITIALIZER.initSdk(context, placement.getSdkKey());
        // The lambda writes the loaded ad into the field, which is what makes isLoaded true and
        // lets showInterstitial proceed.
        appLovinListener = new AppLovinInterstitialListener(errorProvider, listener, loadedAd -> ad = loadedAd);

        final String bidId = params.getBidId();
        // A bid token takes precedence: when one is present, the zone id is not used for loading.
        if (bidId != null) {
            sdk.getAdService().loadNextAdForAdToken(bidId, appLovinListener);
        } else {
            sdk.getAdService().loadNextAdForZoneId(placement.getZoneId(), appLovinListener);
        }
    }

    @Override
    public boolean isLoaded() {
        // Depends only on the lambda having stored an ad; it does not check the SDK or the
        // context.
        return ad != null;
    }

    @Override
    public void showInterstitial() {
        // All three must be set, so before a load completes or after onInvalidate this does
        // nothing.
        if (ad != null && sdk != null && context != null) {
            final AppLovinInterstitialAdDialog dialog = new AppLovinInterstitialAdDialog(sdk, context);
            // The object that received the load result also gets display, click and playback
            // events, so one listener reports the whole life of the ad.
            dialog.setAdDisplayListener(appLovinListener);
            dialog.setAdClickListener(appLovinListener);
            dialog.setAdVideoPlaybackListener(appLovinListener);
            dialog.showAndRender(ad);
        }
    }

    @Override
    public void onInvalidate() {
        // Clearing ad makes isLoaded false; clearing the rest makes showInterstitial a no-op.
        ad = null;
        appLovinListener = null;
        sdk = null;
        context = null;
    }

    @NonNull
    public MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.getAdapterInfo();
    }
}
