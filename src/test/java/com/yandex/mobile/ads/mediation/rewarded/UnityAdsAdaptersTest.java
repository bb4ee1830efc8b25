/*
 * Tests the Unity Ads adapters through TestHost rounds, plus the show listener's handling of a
 * skipped view. Each round needs both game_id and placement_id; without either one the load fails
 * with code 2. A completed rewarded show ends with a null reward. A skipped show produces only the
 * dismissal.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.mediation.interstitial.UnityAdsInterstitialAdapter;
import com.yandex.mobile.ads.testing.TestHost;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** In mediation.rewarded to reach UnityShowListener for the skipped view. */
@RunWith(RobolectricTestRunner.class)
public class UnityAdsAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialLoadsAndShows() {
        TestHost host = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(UnityAdsInterstitialAdapter.class,
                        "game_id", "g1", "placement_id", "video"));
        assertTrue(host.interstitial.isReady());
        host.interstitial.showInterstitial();
        assertEquals(Arrays.asList("report adapter_request UnityAdsInterstitialAdapter",
                "report adapter_success UnityAdsInterstitialAdapter", "loaded",
                "shown", "dismissed"), host.events);
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        TestHost host = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(UnityAdsRewardedAdapter.class,
                        "game_id", "g1", "placement_id", "rewarded"));
        assertTrue(host.rewarded.isReady());
        host.rewarded.showRewardedAd();
        assertEquals(Arrays.asList("report adapter_request UnityAdsRewardedAdapter",
                "report adapter_success UnityAdsRewardedAdapter", "loaded",
                "shown", "reward none", "dismissed"), host.events);
    }

    @Test
    public void missingIdsFail() {
        TestHost host = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(UnityAdsInterstitialAdapter.class, "placement_id", "video"));
        assertEquals(2, host.error.getCode());

        host = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(UnityAdsRewardedAdapter.class, "game_id", "g1"));
        assertEquals(2, host.error.getCode());
    }

    @Test
    public void skippedViewGivesNoReward() {
        TestHost host = new TestHost();
        // A skipped completion never calls onRewarded, not even with null: the only event is
        // "dismissed".
        new UnityShowListener(host).onUnityAdsShowComplete("rewarded",
                UnityAds.UnityAdsShowCompletionState.SKIPPED);
        assertEquals(Collections.singletonList("dismissed"), host.events);
    }
}
