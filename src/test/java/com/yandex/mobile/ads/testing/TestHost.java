/*
 * Acts as the host side of a mediation round in tests: it is at once the event reporter and the
 * interstitial and rewarded listener handed to the controllers. The static loaders build a
 * controller over the given networks, store it on a new TestHost and start loading. Every callback
 * appends a string to events, so tests can compare the whole sequence with one assertion. The
 * rewarded callbacks forward to the interstitial ones, so both ad types produce the same strings,
 * apart from the reward entry.
 */
package com.yandex.mobile.ads.testing;

import android.content.Context;

import com.yandex.mobile.ads.base.AdResponse;
import com.yandex.mobile.ads.base.model.MediationData;
import com.yandex.mobile.ads.base.model.MediationNetwork;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.impl.AdEventReporter;
import com.yandex.mobile.ads.impl.AdLoaderContext;
import com.yandex.mobile.ads.impl.AdLoadingContext;
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter;
import com.yandex.mobile.ads.mediation.interstitial.MediationInterstitialController;
import com.yandex.mobile.ads.mediation.rewarded.MediatedReward;
import com.yandex.mobile.ads.mediation.rewarded.MediatedRewardedAdapterListener;
import com.yandex.mobile.ads.mediation.rewarded.MediationRewardedController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the host in tests: runs a round through the mediation controllers and records every event
 * that reaches it, as "loaded", "failed 2", "shown", "reward 10 coins", "report adapter_request X".
 */
public final class TestHost implements AdEventReporter,
        MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
        MediatedRewardedAdapterListener {
    /**
     * Filled in arrival order by the reporter and listener callbacks. It is never cleared.
     */
    public final List<String> events = new ArrayList<>();
    /**
     * The error from the most recent failed load. A later failure overwrites it.
     */
    public AdRequestError error;
    /**
     * Set only by loadInterstitial. It stays null on hosts made with the bare constructor.
     */
    public MediationInterstitialController interstitial;
    /**
     * Set only by loadRewarded.
     */
    public MediationRewardedController rewarded;
    /** Runs when the shown event arrives, as a host that starts its next round there. */
    public Runnable onShown;

    /** A network named after the adapter's simple class name. */
    public static MediationNetwork network(Class<?> adapterClass, String... serverExtras) {
        // Server extras are read in pairs. Because the loop stops at i + 1 < length, a trailing
        // key with no value is dropped, not thrown on.
        Map<String, String> extras = new HashMap<>();
        for (int i = 0; i + 1 < serverExtras.length; i += 2) {
            extras.put(serverExtras[i], serverExtras[i + 1]);
        }
        // The network name is the simple class name, so report events read, for example, "report
        // adapter_request TapJoyRewardedAdapter".
        return new MediationNetwork(adapterClass.getSimpleName(), adapterClass.getName(), extras);
    }

    /** The events of a round whose one network loads, followed by the given ones. */
    public static List<String> loadedRound(String adapter, String... then) {
        // Builds the three events of a round whose one network loads, then appends the caller's
        // later events.
        List<String> events = new ArrayList<>(Arrays.asList("report adapter_request " + adapter,
                "report adapter_success " + adapter, "loaded"));
        events.addAll(Arrays.asList(then));
        return events;
    }

    /** Loads an interstitial round over the networks through MediationInterstitialController. */
    public static TestHost loadInterstitial(Context context, Map<String, Object> localExtras,
            MediationNetwork... networks) {
        TestHost host = new TestHost();
        // The same TestHost is passed as both the reporter and the listener, so report events and
        // callbacks land in the same list.
        host.interstitial = new MediationInterstitialController(
                new AdLoaderContext<>(new AdLoadingContext(localExtras), host, host),
                new AdResponse<>("response"), new MediationData(Arrays.asList(networks)));
        // The interstitial controller is started with startLoading and then given a response
        // through loadAd. The rewarded controller below is given only loadAd(context).
        host.interstitial.startLoading(context);
        host.interstitial.loadAd(context, new AdResponse<>("response"));
        return host;
    }

    /** Loads a rewarded round over the networks through MediationRewardedController. */
    public static TestHost loadRewarded(Context context, Map<String, Object> localExtras,
            MediationNetwork... networks) {
        TestHost host = new TestHost();
        host.rewarded = new MediationRewardedController(
                new AdLoaderContext<MediatedRewardedAdapterListener>(
                        new AdLoadingContext(localExtras), host, host),
                new AdResponse<>("response"), new MediationData(Arrays.asList(networks)));
        host.rewarded.loadAd(context);
        return host;
    }

    @Override
    public void reportEvent(String eventName, Map<String, Object> data) {
        // Uses the "adapter" entry of the data, so a report without it reads "null".
        events.add("report " + eventName + " " + data.get("adapter"));
    }

    @Override
    public void onInterstitialLoaded() {
        events.add("loaded");
    }

    @Override
    public void onInterstitialFailedToLoad(AdRequestError adRequestError) {
        error = adRequestError;
        events.add("failed " + adRequestError.getCode());
    }

    @Override
    public void onInterstitialShown() {
        events.add("shown");
        // Runs after "shown" is recorded, so anything onShown does is logged after it.
        if (onShown != null) {
            onShown.run();
        }
    }

    @Override
    public void onInterstitialDismissed() {
        events.add("dismissed");
    }

    @Override
    public void onInterstitialClicked() {
        events.add("clicked");
    }

    @Override
    public void onInterstitialLeftApplication() {
        events.add("left application");
    }

    @Override
    public void onAdImpression() {
        events.add("impression");
    }

    @Override
    public void onRewardedAdLoaded() {
        // Forwarding keeps the strings the same for both ad types: a loaded rewarded ad is also
        // recorded as "loaded".
        onInterstitialLoaded();
    }

    @Override
    public void onRewardedAdFailedToLoad(AdRequestError adRequestError) {
        onInterstitialFailedToLoad(adRequestError);
    }

    @Override
    public void onRewardedAdShown() {
        onInterstitialShown();
    }

    @Override
    public void onRewardedAdDismissed() {
        onInterstitialDismissed();
    }

    @Override
    public void onRewardedAdClicked() {
        onInterstitialClicked();
    }

    @Override
    public void onRewardedAdLeftApplication() {
        onInterstitialLeftApplication();
    }

    @Override
    public void onRewarded(MediatedReward reward) {
        // A null reward is recorded as "reward none". Otherwise the entry gives the amount and
        // then the type, as in "reward 10 coins".
        events.add(reward == null ? "reward none" : "reward " + reward.getAmount() + " " + reward.getType());
    }
}
