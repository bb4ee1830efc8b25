/*
 * Implements the four AppLovin listener interfaces on one object, translating load, display, click
 * and hide events into mediation listener calls. Each load outcome is first handed to the
 * AppLovinAdLoadedCallback, with the ad on success and null on failure, so the owner can keep or
 * clear its ad before the listener reacts. Video playback events are ignored.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.AdErrorProvider;
import com.yandex.mobile.ads.mediation.base.AppLovinErrorMapper;

class AppLovinInterstitialListener implements AppLovinAdLoadListener, AppLovinAdDisplayListener,
        AppLovinAdClickListener, AppLovinAdVideoPlaybackListener
{
    /**
     * Supplies the null-ad error used when adReceived gets no ad.
     */
    private final AdErrorProvider errorSource;
    private final AppLovinAdLoadedCallback loadCallback;
    /**
     * Created here rather than passed in; converts AppLovin integer error codes into
     * AdRequestError.
     */
    private final AppLovinErrorMapper errorMapper;

    private final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;

    AppLovinInterstitialListener(AdErrorProvider errorSource,
                                 MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener,
                                 AppLovinAdLoadedCallback loadCallback)
    {
        this.errorSource = errorSource;
        this.listener = listener;
        this.loadCallback = loadCallback;

        this.errorMapper = new AppLovinErrorMapper();
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        // A click is reported both as a click and as leaving the app, in that order.
        listener.onInterstitialClicked();
        listener.onInterstitialLeftApplication();
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        listener.onInterstitialShown();
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        listener.onInterstitialDismissed();
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        // Runs before the listener is told anything, even when appLovinAd is null, so the owner's
        // stored ad is current when onInterstitialLoaded fires.
        this.loadCallback.onAppLovinAdLoaded(appLovinAd);

        // AppLovin may deliver a null ad to the success callback. That case is reported as a load
        // failure with the provider's null-ad error, not as loaded.
        if (appLovinAd != null) {
            listener.onInterstitialLoaded();
        } else {
            AdRequestError adRequestError = this.errorSource.createNullAdError();
            listener.onInterstitialFailedToLoad(adRequestError);
        }
    }

    @Override
    public void failedToReceiveAd(int fromSdk) {
        // Passing null lets the owner clear any previous ad before the failure is reported.
        this.loadCallback.onAppLovinAdLoaded(null);

        AdRequestError adRequestError = this.errorMapper.mapErrorCode(fromSdk);
        listener.onInterstitialFailedToLoad(adRequestError);
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd appLovinAd) {
        /* unused */
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd appLovinAd,
                                   double percentViewed,
                                   boolean fullyWatched)
    {
        /* unused */
    }

    /**
     * Lets the owner capture the loaded ad; each load result calls it once, with the ad or with
     * null.
     */
    interface AppLovinAdLoadedCallback {
        void onAppLovinAdLoaded(AppLovinAd ad);
    }
}
