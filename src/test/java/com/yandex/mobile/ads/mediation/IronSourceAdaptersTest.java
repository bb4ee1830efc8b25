/*
 * Drives the IronSource interstitial and rewarded adapters through TestHost, checks that a failing
 * load started while an ad shows does not add events to that ad's log, and checks that
 * IronSourceListenerRegistry routes results by instance id while mapping IronSource error codes to
 * host codes.
 */
package com.yandex.mobile.ads.mediation;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.IronSourceListener;
import com.yandex.mobile.ads.mediation.base.IronSourceListenerRegistry;
import com.yandex.mobile.ads.mediation.interstitial.IronSourceInterstitialAdapter;
import com.yandex.mobile.ads.mediation.rewarded.IronSourceRewardedAdapter;
import com.yandex.mobile.ads.testing.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialLoadsAndShows() {
        TestHost host = TestHost.loadInterstitial(activity, new HashMap<>(),
                TestHost.network(IronSourceInterstitialAdapter.class, "app_key", "key", "instance_id", "1"));
        assertTrue(host.interstitial.isReady());
        host.interstitial.showInterstitial();
        // After show the interstitial no longer reports ready, so one load serves one show.
        assertFalse(host.interstitial.isReady());
        assertEquals(asList("report adapter_request IronSourceInterstitialAdapter",
                "report adapter_success IronSourceInterstitialAdapter",
                "loaded", "shown", "dismissed"), host.events);
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        TestHost host = TestHost.loadRewarded(activity, new HashMap<>(),
                TestHost.network(IronSourceRewardedAdapter.class, "composite_id", "key/2"));
        assertTrue(host.rewarded.isReady());
        host.rewarded.showRewardedAd();
        assertEquals(asList("report adapter_request IronSourceRewardedAdapter",
                "report adapter_success IronSourceRewardedAdapter",
                "loaded", "shown", "reward none", "dismissed"), host.events);
    }

    @Test
    public void roundFailingWhileAnotherAdShowsKeepsTheShownAdsEvents() {
        TestHost interstitial = TestHost.loadInterstitial(activity, new HashMap<>(),
                TestHost.network(IronSourceInterstitialAdapter.class, "app_key", "key", "instance_id", "1"));
        // When the first ad is shown, a second load without instance_id starts and fails; the
        // first ad's log must hold only its own round and callbacks.
        interstitial.onShown = () -> TestHost.loadInterstitial(activity, new HashMap<>(),
                TestHost.network(IronSourceInterstitialAdapter.class, "app_key", "key"));
        interstitial.interstitial.showInterstitial();
        TestHost rewarded = TestHost.loadRewarded(activity, new HashMap<>(),
                TestHost.network(IronSourceRewardedAdapter.class, "composite_id", "key/2"));
        rewarded.onShown = () -> TestHost.loadRewarded(activity, new HashMap<>(),
                TestHost.network(IronSourceRewardedAdapter.class, "composite_id", "key"));
        rewarded.rewarded.showRewardedAd();
        // Compared with TestHost.loadedRound built from the adapter name and the shown ad's own
        // callbacks.
        assertEquals(TestHost.loadedRound("IronSourceInterstitialAdapter", "shown", "dismissed"),
                interstitial.events);
        assertEquals(TestHost.loadedRound("IronSourceRewardedAdapter", "shown", "reward none", "dismissed"),
                rewarded.events);
    }

    @Test
    public void missingCredentialsFailWithInvalidRequest() {
        // No instance_id for the interstitial and no instance part in the rewarded composite: both
        // fail with code 2.
        TestHost interstitial = TestHost.loadInterstitial(activity, new HashMap<>(),
                TestHost.network(IronSourceInterstitialAdapter.class, "app_key", "key"));
        TestHost rewarded = TestHost.loadRewarded(activity, new HashMap<>(),
                TestHost.network(IronSourceRewardedAdapter.class, "composite_id", "key"));
        assertEquals(asList("report adapter_request IronSourceInterstitialAdapter",
                "report adapter_failure IronSourceInterstitialAdapter", "failed 2"), interstitial.events);
        assertEquals(asList("report adapter_request IronSourceRewardedAdapter",
                "report adapter_failure IronSourceRewardedAdapter", "failed 2"), rewarded.events);
    }

    @Test
    public void registryRoutesMappedFailureToItsOwnInstance() {
        IronSourceListenerRegistry registry = new IronSourceListenerRegistry();
        List<String> heard = new ArrayList<>();
        IronSourceListener a = listener("A", heard), b = listener("B", heard);
        // On each pass A is registered on instance "1" and B on "2", then instance 1 fails and
        // instance 2 succeeds; each result must reach only the listener of its own id. By the
        // expected list, codes 520, 509 and 500 map to host codes 3, 4 and 1.
        for (int code : new int[] {520, 509, 500}) {
            registry.addListener("1", a);
            registry.addListener("2", b);
            registry.notifyFailure("1", new IronSourceError(code, "m"));
            registry.notifySuccess("2");
        }
        // Per pass, A's failure with the mapped code is followed by B's load, in notify order.
        assertEquals(asList("A failed 1 3", "B loaded 2", "A failed 1 4", "B loaded 2",
                "A failed 1 1", "B loaded 2"), heard);
    }

    /**
     * Records each callback as "name loaded id" or "name failed id code" in the shared list, so
     * the order across listeners is kept.
     */
    private static IronSourceListener listener(String name, List<String> heard) {
        return new IronSourceListener() {
            @Override
            public void onAdLoaded(String instanceId) {
                heard.add(name + " loaded " + instanceId);
            }

            @Override
            public void onAdLoadFailed(String instanceId, AdRequestError error) {
                heard.add(name + " failed " + instanceId + " " + error.getCode());
            }
        };
    }
}
