/*
 * Checks the Pangle adapters both end to end, through TestHost rounds, and piece by piece, through
 * the full-screen listener and the error mapper. A round needs app_id, placement_id and
 * bidding_data; without bidding_data it fails with code 2 before any ad is loaded. The rewarded
 * round is expected to deliver a reward of 10 coins. The mapper test pins which Pangle codes map
 * to which host codes, and the format of the description.
 */
package com.yandex.mobile.ads.mediation;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yandex.mobile.ads.mediation.base.PangleErrorMapper;
import com.yandex.mobile.ads.mediation.interstitial.PangleFullScreenListener;
import com.yandex.mobile.ads.mediation.interstitial.PangleInterstitialAdapter;
import com.yandex.mobile.ads.mediation.rewarded.PangleRewardedAdapter;
import com.yandex.mobile.ads.testing.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PangleAdaptersTest {
    /**
     * A bid payload with a bid_id field. missingIdsGiveInvalidRequest leaves it out, so the load
     * depends on it as well as on the two ids.
     */
    private static final String BID = "{\"bid_id\":\"bid\"}";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialLoadsAndShows() {
        TestHost host = TestHost.loadInterstitial(activity, new HashMap<>(), TestHost.network(
                PangleInterstitialAdapter.class, "app_id", "a", "placement_id", "p", "bidding_data", BID));
        assertTrue(host.interstitial.isReady());
        host.interstitial.showInterstitial();
        assertEquals(asList("report adapter_request PangleInterstitialAdapter",
                "report adapter_success PangleInterstitialAdapter", "loaded", "shown", "dismissed"),
                host.events);
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        TestHost host = TestHost.loadRewarded(activity, new HashMap<>(), TestHost.network(
                PangleRewardedAdapter.class, "app_id", "a", "placement_id", "p", "bidding_data", BID));
        assertTrue(host.rewarded.isReady());
        host.rewarded.showRewardedAd();
        assertEquals(asList("report adapter_request PangleRewardedAdapter",
                "report adapter_success PangleRewardedAdapter", "loaded", "shown", "reward 10 coins",
                "dismissed"), host.events);
    }

    @Test
    public void missingIdsGiveInvalidRequest() {
        TestHost host = TestHost.loadInterstitial(activity, new HashMap<>(), TestHost.network(
                PangleInterstitialAdapter.class, "app_id", "a", "placement_id", "p"));
        // The request is still reported before the failure, so the adapter is created and reaches
        // its own parameter check.
        assertEquals(asList("report adapter_request PangleInterstitialAdapter",
                "report adapter_failure PangleInterstitialAdapter", "failed 2"), host.events);
        assertEquals("Invalid ad request parameters", host.error.getDescription());
    }

    @Test
    public void interstitialLoadWithNoAdFails() {
        TestHost host = new TestHost();
        // The listener is built directly with an empty load callback. Passing a null ad to
        // onFullScreenVideoAdLoad must fail the load with code 2.
        new PangleFullScreenListener(host, new PangleErrorMapper(), ad -> { }).onFullScreenVideoAdLoad(null);
        assertEquals(asList("failed 2"), host.events);
        assertEquals("Failed to load ad", host.error.getDescription());
    }

    @Test
    public void errorCodesMapByRange() {
        PangleErrorMapper mapper = new PangleErrorMapper();
        // Pairs of {Pangle code, expected host code}. For example, 40010 maps to 2 and 30000 maps
        // to 0. Only the codes listed here are checked.
        int[][] codes = {{40010, 2}, {105, 1}, {50001, 3}, {20001, 4}, {30000, 0}};
        for (int[] code : codes) {
            assertEquals(code[1], mapper.mapError(code[0], "m").getCode());
        }
        // The description has the form "Pangle error code: <code>. <message>".
        assertEquals("Pangle error code: 20001. no fill",
                mapper.mapError(20001, "no fill").getDescription());
    }
}
