/*
 * Tests the Mintegral interstitial and rewarded adapters through TestHost rounds and drives two
 * callbacks directly. Both rounds need app_id, app_key, placement_id and ad_unit_id; the
 * interstitial test also passes bidding_data. Showing produces an impression report and callback
 * before the reward or dismissal. The direct tests cover a failed SDK start and the rule that a
 * reward amount must parse as an integer.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mbridge.msdk.out.RewardInfo;
import com.yandex.mobile.ads.mediation.base.MintegralErrorMapper;
import com.yandex.mobile.ads.mediation.rewarded.MintegralRewardedAdapter;
import com.yandex.mobile.ads.mediation.rewarded.MintegralRewardedListener;
import com.yandex.mobile.ads.testing.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** In this package to reach MintegralLoadCallback. */
@RunWith(RobolectricTestRunner.class)
public class MintegralAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialLoadsFromBidAndShows() {
        TestHost host = TestHost.loadInterstitial(activity, new HashMap<>(), TestHost.network(
                MintegralInterstitialAdapter.class, "app_id", "a", "app_key", "k", "placement_id", "p",
                "ad_unit_id", "u", "bidding_data", "{\"bid_id\":\"bid\"}"));
        // The round loads from the bid payload passed as bidding_data.
        assertTrue(host.interstitial.isReady());
        host.interstitial.showInterstitial();
        assertEquals(asList("report adapter_request MintegralInterstitialAdapter",
                "report adapter_success MintegralInterstitialAdapter", "loaded", "shown",
                "report impression MintegralInterstitialAdapter", "impression", "dismissed"),
                host.events);
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        TestHost host = TestHost.loadRewarded(activity, new HashMap<>(), TestHost.network(
                MintegralRewardedAdapter.class, "app_id", "a", "app_key", "k", "placement_id", "p",
                "ad_unit_id", "u"));
        assertTrue(host.rewarded.isReady());
        host.rewarded.showRewardedAd();
        // The rewarded round is expected to deliver 10 coins between the impression and the
        // dismissal.
        assertEquals(asList("report adapter_request MintegralRewardedAdapter",
                "report adapter_success MintegralRewardedAdapter", "loaded", "shown",
                "report impression MintegralRewardedAdapter", "impression", "reward 10 coins",
                "dismissed"), host.events);
    }

    @Test
    public void failedSdkStartGivesCode1() {
        TestHost host = new TestHost();
        // Only the adapter and the host are given to the callback. The failed SDK start reports
        // code 1 with a null description, not the "init failed" message.
        new MintegralLoadCallback(new MintegralInterstitialAdapter(), null, null, null, null, null,
                host).onSdkInitFailed("init failed");
        assertEquals(asList("failed 1"), host.events);
        assertNull(host.error.getDescription());
    }

    @Test
    public void rewardNeedsAnIntegerAmount() {
        TestHost host = new TestHost();
        MintegralRewardedListener listener =
                new MintegralRewardedListener(host, new MintegralErrorMapper());
        // A reward amount of "10" yields a reward of 10 coins. "ten" cannot be read as an integer,
        // so onRewarded gets null. Both closes still end with "dismissed".
        listener.onAdClose(null, new RewardInfo(true, "10", "coins"));
        listener.onAdClose(null, new RewardInfo(true, "ten", "coins"));
        assertEquals(asList("reward 10 coins", "dismissed", "reward none", "dismissed"), host.events);
    }
}
