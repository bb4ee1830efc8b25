/*
 * Loads and shows an IronSource demand-only rewarded video. loadRewardedAd reads credentials from
 * IronSourceAdapterListener, requires a non-empty app key and instance id and an Activity, then
 * hands everything to the singleton IronSourceRewardedManager. The instance id keys every later
 * call: the availability check, show and clearListener. rewardedWrapper is the per-adapter
 * listener that the manager routes events to.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.IronSource;
import com.yandex.mobile.ads.mediation.base.IronSourceAdapterInfoProvider;
import com.yandex.mobile.ads.mediation.base.IronSourceAdapterListener;
import com.yandex.mobile.ads.mediation.base.IronSourceCredentials;
import com.yandex.mobile.ads.mediation.base.IronSourceErrorFactory;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;

import java.util.Map;

/**
 * IronSource demand-only rewarded video. Loading and showing go through the process-wide
 * IronSourceRewardedManager; the SDK needs an Activity.
 */
public class IronSourceRewardedAdapter extends MediatedRewardedAdapter {

    @NonNull
    private final IronSourceErrorFactory errorFactory = new IronSourceErrorFactory();

    @Nullable
    private String instanceId;

    @Nullable
    private IronSourceRewardedWrapper rewardedWrapper;

    @Override
    public void loadRewardedAd(@NonNull Context context,
                               @NonNull MediatedRewardedAdapterListener listener,
                               @NonNull Map<String, Object> localExtras,
                               @NonNull Map<String, String> serverExtras) {
        IronSourceAdapterListener adapterListener = new IronSourceAdapterListener(localExtras, serverExtras);
        IronSourceCredentials credentials = adapterListener.getCredentials();
        // A missing credentials object and empty values are reported the same way, as invalid
        // parameters.
        if (credentials == null || TextUtils.isEmpty(credentials.getAppKey())
                || TextUtils.isEmpty(credentials.getInstanceId())) {
            listener.onRewardedAdFailedToLoad(errorFactory.createError("Invalid ad request parameters"));
            return;
        }
        // Checked after the credentials, so a request with both problems reports the invalid
        // parameters.
        if (!(context instanceof Activity)) {
            listener.onRewardedAdFailedToLoad(errorFactory.createError("IronSource SDK requires an Activity context"));
            return;
        }
        instanceId = credentials.getInstanceId();
        // The registry holds listeners weakly: the field keeps this one alive.
        rewardedWrapper = new IronSourceRewardedWrapper(instanceId, listener);
        IronSourceRewardedManager.getInstance().loadRewardedVideo((Activity) context,
                credentials.getAppKey(), instanceId, rewardedWrapper, adapterListener);
    }

    @Override
    public boolean isLoaded() {
        // Availability is queried from the IronSource SDK by instance id, not tracked in this
        // adapter.
        return instanceId != null && IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId);
    }

    @Override
    public void showRewardedAd() {
        if (isLoaded()) {
            // The same wrapper that was registered at load is passed again, so show events reach
            // this adapter's listener.
            IronSourceRewardedManager.getInstance().showRewardedVideo(instanceId, rewardedWrapper);
        }
    }

    @Override
    public void onInvalidate() {
        // Called without a null check, so it runs with a null instance id and wrapper when nothing
        // was loaded or when invalidation is repeated.
        IronSourceRewardedManager.getInstance().clearListener(instanceId, rewardedWrapper);
        instanceId = null;
        rewardedWrapper = null;
    }

    @NonNull
    public MediatedAdapterInfo getAdapterInfo() {
        return IronSourceAdapterInfoProvider.INSTANCE.getAdapterInfo();
    }
}
