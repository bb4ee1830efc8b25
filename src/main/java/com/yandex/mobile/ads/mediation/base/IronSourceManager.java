/*
 * A process-wide singleton that runs IronSource demand-only initialization at most once per ad
 * unit and records finished units in a set. getInstance uses double-checked locking on a volatile
 * field, so two threads calling it for the first time at once still create only one instance.
 */
package com.yandex.mobile.ads.mediation.base;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.IronSource;

import java.util.HashSet;
import java.util.Set;

public final class IronSourceManager {

    @Nullable
    private static volatile IronSourceManager instance;

    @NonNull
    private static final Object instanceLock = new Object();

    @NonNull
    private static final Object demandOnlyLock = new Object();

    @NonNull
    private final Set<IronSource.AD_UNIT> initializedAdUnits = new HashSet<>();

    @NonNull
    public static IronSourceManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new IronSourceManager();
                }
            }
        }

        return instance;
    }

    private IronSourceManager() {}

    public void initDemandOnly(@NonNull Activity activity,
                               @NonNull String appKey,
                               @NonNull IronSource.AD_UNIT adUnit) {
        // The check inside the lock stops two threads racing on the same unit from both calling
        // initISDemandOnly. A unit is recorded only after that call returns, so if it throws, a
        // later call tries again.
        if (!initializedAdUnits.contains(adUnit)) {
            synchronized (demandOnlyLock) {
                if (!initializedAdUnits.contains(adUnit)) {
                    IronSource.initISDemandOnly(activity, appKey, adUnit);
                    initializedAdUnits.add(adUnit);
                }
            }
        }
    }
}
