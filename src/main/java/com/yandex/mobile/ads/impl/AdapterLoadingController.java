package com.yandex.mobile.ads.impl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequestError;

/**
 * Runs a mediation round over the networks of one ad format. startLoading picks the first network
 * whose adapter can be created; loadAd loads that adapter with the given listener. After a failure
 * the adapter is invalidated and the next network is tried; the first success ends the round, and
 * when no network is left the round-failure listener hears the last error.
 */
public final class AdapterLoadingController<A, L> {
    /** Receives the error that ends a round in which no adapter loaded. */
    public interface RoundFailureListener {
        void onRoundFailed(@NonNull AdRequestError lastError);
    }

    /**
     * Recorded for each network whose adapter could not be created.
     */
    static final AdRequestError ADAPTER_NOT_CREATED =
            new AdRequestError(1, "The adapter could not be created");
    /**
     * Used only when the round ends with no error recorded, e.g. an empty network list.
     */
    static final AdRequestError NO_NETWORKS =
            new AdRequestError(4, "No network is left to load from");

    @NonNull
    private final AdapterLoadCallback<A, L> adapterLoadCallback;
    @NonNull
    private final AdapterProviderFactory<A> providerFactory;
    @NonNull
    private final AdapterEventsTracker eventsTracker;

    @Nullable
    private Context context;
    @Nullable
    private L listener;
    @Nullable
    private AdapterHolder<A> current;
    @Nullable
    private AdRequestError lastError;
    @Nullable
    private RoundFailureListener roundFailureListener;
    /**
     * Set by startLoading, so that loadAd does not pick another network for a round that has
     * already started.
     */
    private boolean started;

    public AdapterLoadingController(@NonNull AdLoadingContext adLoadingContext,
            @NonNull AdEventReporter adEventReporter,
            @NonNull AdapterLoadCallback<A, L> adapterLoadCallback,
            @NonNull AdapterResponseProvider responseProvider,
            @NonNull AdapterProviderFactory<A> providerFactory,
            @NonNull AdapterEventsTracker eventsTracker) {
        this.adapterLoadCallback = adapterLoadCallback;
        this.providerFactory = providerFactory;
        this.eventsTracker = eventsTracker;
    }

    public void setRoundFailureListener(@Nullable RoundFailureListener roundFailureListener) {
        this.roundFailureListener = roundFailureListener;
    }

    /**
     * Starts the round: picks the first network whose adapter can be created. Networks whose class
     * is missing or of another format fail and are passed over.
     */
    public void startLoading(@NonNull Context context) {
        // The context is stored first because pickNextAdapter passes it to the provider factory.
        this.context = context;
        started = true;
        pickNextAdapter();
    }

    /**
     * Loads the picked adapter with the listener (starting the round first if it has not been).
     */
    public void loadAd(@NonNull Context context, @NonNull L listener) {
        this.listener = listener;
        if (!started) {
            startLoading(context);
        }
        // Replaced even when the round had started, so the adapter loads with this context.
        this.context = context;
        // If no network was picked, this ends the round through the round-failure listener.
        loadCurrent();
    }

    /** The current adapter loaded: the round ends. */
    public void onAdapterLoaded() {
        // current stays set after a success, so impressions and clicks are reported for the
        // network that loaded.
        if (current != null) {
            eventsTracker.trackAdapterSuccess(current.getNetwork());
        }
    }

    /** The current adapter failed: it is invalidated and the next network is tried. */
    public void onAdapterFailedToLoad(@NonNull AdRequestError error) {
        AdapterHolder<A> failed = current;
        // A failure with no current adapter is ignored: the round has not started or is already
        // over.
        if (failed == null) {
            return;
        }
        current = null;
        lastError = error;
        eventsTracker.trackAdapterFailure(failed.getNetwork(), error);
        if (failed.getAdapter() != null) {
            adapterLoadCallback.invalidateAdapter(failed.getAdapter());
        }
        // The next network is picked and loaded at once; if none is left, loadCurrent reports
        // lastError, which is this error unless a later network could not be created.
        pickNextAdapter();
        loadCurrent();
    }

    public void onAdImpression() {
        if (current != null) {
            eventsTracker.trackImpression(current.getNetwork());
        }
    }

    public void onAdClicked() {
        if (current != null) {
            eventsTracker.trackClick(current.getNetwork());
        }
    }

    private void pickNextAdapter() {
        AdapterHolder<A> holder = providerFactory.createAdapter(context);
        // Networks with no adapter are reported as failed without a request event and passed over
        // until one has an adapter or none is left. E.g. [missing class, AdMob]: a failure at
        // position 0, then AdMob becomes current.
        while (holder != null && holder.getAdapter() == null) {
            lastError = ADAPTER_NOT_CREATED;
            eventsTracker.trackAdapterFailure(holder.getNetwork(), ADAPTER_NOT_CREATED);
            holder = providerFactory.createAdapter(context);
        }
        current = holder;
    }

    private void loadCurrent() {
        AdapterHolder<A> holder = current;
        if (holder == null) {
            // With no listener set, the round ends without notice.
            if (roundFailureListener != null) {
                roundFailureListener.onRoundFailed(lastError != null ? lastError : NO_NETWORKS);
            }
            return;
        }
        // The request event goes out before the load call, so it comes before any success or
        // failure the adapter reports.
        eventsTracker.trackAdapterRequest(holder.getNetwork());
        adapterLoadCallback.loadAdapter(context, holder.getAdapter(), listener,
                holder.getLocalExtras(), holder.getServerExtras());
    }
}
