/*
 * Drives the AdColony interstitial and rewarded adapters through TestHost and compares each
 * ordered event log: the request report, then a success or failure report, then the host
 * callbacks. Neither success log holds an impression event.
 */
package com.yandex.mobile.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yandex.mobile.ads.mediation.interstitial.AdColonyInterstitialAdapter;
import com.yandex.mobile.ads.mediation.rewarded.AdColonyRewardedAdapter;
import com.yandex.mobile.ads.testing.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdColonyAdaptersTest {
    /**
     * Adapter names as they appear in the report events.
     */
    private static final String I = "AdColonyInterstitialAdapter";
    private static final String R = "AdColonyRewardedAdapter";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialLoadsAndShows() {
        TestHost host = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(AdColonyInterstitialAdapter.class, "composite_id", "app/zone1"));
        assertTrue(host.interstitial.isReady());
        host.interstitial.showInterstitial();
        assertEquals(Arrays.asList("report adapter_request " + I, "report adapter_success " + I,
                "loaded", "shown", "dismissed"), host.events);
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        TestHost host = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(AdColonyRewardedAdapter.class, "app_id", "app", "zone_id", "zone2"));
        assertTrue(host.rewarded.isReady());
        host.rewarded.showRewardedAd();
        // The reward event falls between shown and dismissed, with the amount and type as logged
        // by TestHost.
        assertEquals(Arrays.asList("report adapter_request " + R, "report adapter_success " + R,
                "loaded", "shown", "reward 10 coins", "dismissed"), host.events);
    }

    @Test
    public void missingIdsAndNoFillFail() {
        TestHost host = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(AdColonyInterstitialAdapter.class, "app_id", "app"));
        assertEquals(Arrays.asList("report adapter_request " + I, "report adapter_failure " + I,
                "failed 2"), host.events);
        assertEquals("Invalid ad request parameters", host.error.getDescription());

        host = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(AdColonyRewardedAdapter.class, "app_id", "app", "zone_id", " "));
        assertEquals(Arrays.asList("report adapter_request " + R, "report adapter_failure " + R,
                "failed 4"), host.events);
        assertEquals("No ads are currently eligible for your device and location",
                host.error.getDescription());
    }
}
