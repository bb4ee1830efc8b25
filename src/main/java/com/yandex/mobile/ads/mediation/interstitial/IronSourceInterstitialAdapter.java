/*
 * Routes one IronSource instance through the shared manager. loadInterstitial gets credentials
 * from IronSourceAdapterListener, rejects missing values or a non-Activity context, then starts
 * the load with an IronSourceAdEventListener built for the instance id. The instance id and that
 * listener are the adapter's state: isLoaded asks the SDK directly whether that instance is ready,
 * showInterstitial passes both back to the manager, and onInvalidate asks the manager to drop
 * them.
 */
package com.yandex.mobile.ads.mediation.interstitial;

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
 * IronSource demand-only interstitial. Loading and showing go through the process-wide
 * IronSourceInterstitialManager; the SDK needs an Activity.
 */
public class IronSourceInterstitialAdapter extends MediatedInterstitialAdapter {

    @NonNull
    private final IronSourceErrorFactory errorFactory = new IronSourceErrorFactory();

    @Nullable
    private String instanceId;

    @Nullable
    private IronSourceAdEventListener adEventListener;

    @Override
    public void loadInterstitial(@NonNull Context context,
                                 @NonNull MediatedInterstitialAdapterListener listener,
                                 @NonNull Map<String, Object> localExtras,
                                 @NonNull Map<String, String> serverExtras) {
        // Supplies the credentials from the extras and is also handed to the manager with the
        // load.
        IronSourceAdapterListener adapterListener = new IronSourceAdapterListener(localExtras, serverExtras);
        IronSourceCredentials credentials = adapterListener.getCredentials();
        // An empty app key or instance id is treated like missing credentials.
        if (credentials == null || TextUtils.isEmpty(credentials.getAppKey())
                || TextUtils.isEmpty(credentials.getInstanceId())) {
            listener.onInterstitialFailedToLoad(errorFactory.createError("Invalid ad request parameters"));
            return;
        }
        // Credentials are checked first, so bad parameters win over a non-Activity context.
        if (!(context instanceof Activity)) {
            listener.onInterstitialFailedToLoad(errorFactory.createError("IronSource SDK requires an Activity context"));
            return;
        }
        instanceId = credentials.getInstanceId();
        // The registry holds listeners weakly: the field keeps this one alive.
        adEventListener = new IronSourceAdEventListener(instanceId, listener);
        IronSourceInterstitialManager.getInstance().loadInterstitial((Activity) context,
                credentials.getAppKey(), instanceId, adEventListener, adapterListener);
    }

    @Override
    public boolean isLoaded() {
        // Readiness comes from the SDK for this instance id, not from any event this adapter has
        // seen; a null id, before a load or after onInvalidate, gives false.
        return instanceId != null && IronSource.isISDemandOnlyInterstitialReady(instanceId);
    }

    @Override
    public void showInterstitial() {
        // Guarded by isLoaded, so instanceId is non-null when it is passed to the manager.
        if (isLoaded()) {
            IronSourceInterstitialManager.getInstance().showInterstitial(instanceId, adEventListener);
        }
    }

    @Override
    public void onInvalidate() {
        // Runs even when no load happened, in which case both arguments are null; the fields are
        // cleared only after this call so the manager gets the same id and listener that were used
        // for the load.
        IronSourceInterstitialManager.getInstance().removeListener(instanceId, adEventListener);
        instanceId = null;
        adEventListener = null;
    }

    @NonNull
    public MediatedAdapterInfo getAdapterInfo() {
        return IronSourceAdapterInfoProvider.INSTANCE.getAdapterInfo();
    }
}
