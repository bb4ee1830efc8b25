/*
 * Adapts the AppLovin SDK's load, display, click, video-playback and reward callbacks for one
 * rewarded ad into calls on a MediatedRewardedAdapterListener. Load results go straight through,
 * and a null ad or an SDK error code is turned into an AdRequestError first. The reward is not
 * sent when the SDK verifies it. Two flags are set instead, one by the playback-end callback and
 * one by the reward-verified callback, and adHidden reads them, so a reward is always emitted just
 * before the dismissal.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.AdErrorProvider;
import com.yandex.mobile.ads.mediation.base.AppLovinErrorMapper;

import java.util.Map;

class AppLovinRewardedListener implements AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener, AppLovinAdDisplayListener, AppLovinAdClickListener, AppLovinAdLoadListener {

    @NonNull
    private final AdErrorProvider errorProvider;
    @NonNull
    private final AppLovinErrorMapper errorMapper;
    @NonNull
    private final MediatedRewardedAdapterListener mediatedListener;
    /**
     * Set only by userRewardVerified and never cleared, so it stays true for the rest of this
     * listener's life.
     */
    private boolean rewardVerified;
    /**
     * Overwritten on each playback end, so the last fullyWatched value reported decides the reward
     * in adHidden.
     */
    private boolean videoCompleted;

    AppLovinRewardedListener(@NonNull AdErrorProvider errorProvider, @NonNull MediatedRewardedAdapterListener mediatedListener) {
        this.errorProvider = errorProvider;
        this.mediatedListener = mediatedListener;
        this.errorMapper = new AppLovinErrorMapper();
    }

    @Override
    public void adReceived(@Nullable AppLovinAd appLovinAd) {
        // A success callback that carries a null ad is still treated as a load failure, with the
        // provider's null-ad error.
        if (appLovinAd != null) {
            this.mediatedListener.onRewardedAdLoaded();
            return;
        }
        AdRequestError error = this.errorProvider.createNullAdError();
        this.mediatedListener.onRewardedAdFailedToLoad(error);
    }

    @Override
    public void failedToReceiveAd(int code) {
        AdRequestError error = this.errorMapper.mapErrorCode(code);
        this.mediatedListener.onRewardedAdFailedToLoad(error);
    }

    @Override
    public void videoPlaybackBegan(@Nullable AppLovinAd appLovinAd) {
    }

    @Override
    public void videoPlaybackEnded(@Nullable AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
        this.videoCompleted = fullyWatched;
    }

    @Override
    public void adDisplayed(@Nullable AppLovinAd appLovinAd) {
        this.mediatedListener.onRewardedAdShown();
    }

    @Override
    public void adHidden(@Nullable AppLovinAd appLovinAd) {
        // The reward is granted only for a fully watched video with a verified reward
        if (this.videoCompleted && this.rewardVerified) {
            // For example, if playback ends with fullyWatched false, videoCompleted stays false,
            // so even after userRewardVerified only onRewardedAdDismissed is sent. The reward is
            // passed as null because no amount or type is read here.
            this.mediatedListener.onRewarded(null);
        }
        this.mediatedListener.onRewardedAdDismissed();
    }

    @Override
    public void adClicked(@Nullable AppLovinAd appLovinAd) {
        // A click is reported as a click and then as leaving the application, in that order.
        this.mediatedListener.onRewardedAdClicked();
        this.mediatedListener.onRewardedAdLeftApplication();
    }

    @Override
    public void userRewardVerified(@Nullable AppLovinAd appLovinAd, @NonNull Map<String, String> map) {
        this.rewardVerified = true;
    }

    @Override
    public void userOverQuota(@Nullable AppLovinAd appLovinAd, @NonNull Map<String, String> map) {
    }

    @Override
    public void userRewardRejected(@Nullable AppLovinAd appLovinAd, @NonNull Map<String, String> map) {
    }

    @Override
    public void validationRequestFailed(@Nullable AppLovinAd appLovinAd, int code) {
    }
}
