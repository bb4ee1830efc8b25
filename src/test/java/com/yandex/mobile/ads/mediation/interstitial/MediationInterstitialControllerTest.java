/*
 * Checks how MediationInterstitialController walks a list of networks in one round. When one
 * network fails, the controller goes on to the next one, and each attempt is reported. The first
 * test loads from the second IronSource network and shows it. The second test makes every network
 * fail in a different way. It expects a single final failure and no events from a later show call.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yandex.mobile.ads.base.model.MediationNetwork;
import com.yandex.mobile.ads.testing.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MediationInterstitialControllerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void secondNetworkLoadsAfterFirstFailsAndShows() {
        // The first network has app_key but no instance_id and fails, so the controller moves on
        // to the second one, which has both.
        TestHost host = TestHost.loadInterstitial(activity, new HashMap<>(),
                TestHost.network(IronSourceInterstitialAdapter.class, "app_key", "key"),
                TestHost.network(IronSourceInterstitialAdapter.class, "app_key", "key", "instance_id", "7"));
        assertTrue(host.interstitial.isReady());
        host.interstitial.showInterstitial();
        String adapter = " IronSourceInterstitialAdapter";
        assertEquals(asList("report adapter_request" + adapter, "report adapter_failure" + adapter,
                "report adapter_request" + adapter, "report adapter_success" + adapter,
                "loaded", "shown", "dismissed"), host.events);
    }

    @Test
    public void roundWhereEveryNetworkFailsGivesTheLastError() {
        // Three failures of different kinds: an adapter class that cannot be found, a class that
        // is not an adapter, and IronSource with no extras. Only the last gets as far as an
        // adapter_request report.
        TestHost host = TestHost.loadInterstitial(activity, new HashMap<>(),
                new MediationNetwork("Missing", "com.example.MissingAdapter", Collections.emptyMap()),
                TestHost.network(String.class),
                TestHost.network(IronSourceInterstitialAdapter.class));
        // The listener gets a single "failed 2" for the whole round, after the last network has
        // failed.
        assertEquals(asList("report adapter_failure Missing", "report adapter_failure String",
                "report adapter_request IronSourceInterstitialAdapter",
                "report adapter_failure IronSourceInterstitialAdapter", "failed 2"), host.events);
        assertFalse(host.interstitial.isReady());
        // Showing after a failed round adds no events, so the list still has five entries.
        host.interstitial.showInterstitial();
        assertEquals(5, host.events.size());
    }
}
