/*
 * Coordinates ironSource demand-only rewarded video for the whole process through a lazily created
 * singleton. A load first applies consent and initializes the shared base manager for the
 * rewarded-video unit. It then registers the caller for that ad unit's load results and installs
 * the one shared rewarded listener, and only then requests the ad. A show points the shared
 * listener's show-time events at the given wrapper before asking the SDK to show. clearListener
 * undoes both registrations.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.IronSource;
import com.yandex.mobile.ads.mediation.base.IronSourceAdapterListener;
import com.yandex.mobile.ads.mediation.base.IronSourceCallbackRegistry;
import com.yandex.mobile.ads.mediation.base.IronSourceListener;
import com.yandex.mobile.ads.mediation.base.IronSourceManager;

final class IronSourceRewardedManager {

    @NonNull
    private final IronSourceManager baseManager;

    @NonNull
    private final IronSourceCallbackRegistry callbackRegistry;
    /**
     * Guards only the first creation of the instance.
     */
    private static final Object lock = new Object();

    @Nullable
    private static volatile IronSourceRewardedManager instance = null;

    @NonNull
    private final IronSourceRewardedListener rewardedListener;

    private IronSourceRewardedManager() {
        this.baseManager = IronSourceManager.getInstance();
        this.callbackRegistry = new IronSourceCallbackRegistry();
        this.rewardedListener = new IronSourceRewardedListener();
    }

    @NonNull
    static IronSourceRewardedManager getInstance() {
        // Double-checked creation: the unlocked check skips locking once the instance exists. The
        // second check inside the lock stops two threads that both saw null from creating two
        // instances.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new IronSourceRewardedManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the show-time wrapper only when it is this one, so another ad unit being shown keeps
     * its events.
     */
    void clearListener(@Nullable String adUnitId, @Nullable IronSourceRewardedWrapper adapterListener) {
        // Removing from the registry needs a non-null ad unit id and a non-null wrapper. The
        // show-time wrapper is cleared either way.
        if (adUnitId != null && adapterListener != null) {
            this.rewardedListener.removeListener(adUnitId, adapterListener);
        }
        this.rewardedListener.removeShowListener(adapterListener);
    }

    void loadRewardedVideo(@NonNull Activity activity, @NonNull String appKey, @NonNull String adUnitId, @NonNull IronSourceListener listener, @NonNull IronSourceAdapterListener adapterListener) {
        // Consent, init and listener setup all come before the load request, so a quick load
        // result is not missed.
        this.callbackRegistry.applyConsent(adapterListener);
        this.baseManager.initDemandOnly(activity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        this.rewardedListener.addListener(adUnitId, listener);
        IronSource.setISDemandOnlyRewardedVideoListener(this.rewardedListener);
        IronSource.loadISDemandOnlyRewardedVideo(adUnitId);
    }

    void showRewardedVideo(@NonNull String adUnitId, @NonNull IronSourceRewardedWrapper wrapper) {
        // The wrapper is set before the show request, so the opened event of this show finds it.
        this.rewardedListener.setListener(wrapper);
        IronSource.showISDemandOnlyRewardedVideo(adUnitId);
    }
}
