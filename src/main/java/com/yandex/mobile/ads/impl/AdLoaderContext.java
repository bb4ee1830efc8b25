package com.yandex.mobile.ads.impl;

import androidx.annotation.NonNull;

/**
 * What the host hands to a mediation controller: the request's loading context, its event
 * reporter and the listener that hears the round's result and the ad's events.
 */
public final class AdLoaderContext<L> {
    @NonNull
    private final AdLoadingContext adLoadingContext;
    @NonNull
    private final AdEventReporter adEventReporter;
    /**
     * L is the format's listener type: an interstitial or a rewarded listener in the example.
     */
    @NonNull
    private final L adListener;

    /**
     * Keeps references only, so the loading context and reporter are shared with the caller.
     */
    public AdLoaderContext(@NonNull AdLoadingContext adLoadingContext,
            @NonNull AdEventReporter adEventReporter, @NonNull L adListener) {
        this.adLoadingContext = adLoadingContext;
        this.adEventReporter = adEventReporter;
        this.adListener = adListener;
    }

    @NonNull
    public AdLoadingContext getAdLoadingContext() {
        return adLoadingContext;
    }

    @NonNull
    public AdEventReporter getAdEventReporter() {
        return adEventReporter;
    }

    @NonNull
    public L getAdListener() {
        return adListener;
    }
}
