/*
 * Runs the two MyTarget adapters through full mediation rounds built by TestHost and compares the
 * exact list of events each round records. Each round has one network whose only server extra is
 * slot_id. A slot of "12" loads and plays out to dismissal. A missing slot and a slot of "0" are
 * the two failure cases, with codes 2 and 4.
 */
package com.yandex.mobile.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yandex.mobile.ads.mediation.interstitial.MyTargetInterstitialAdapter;
import com.yandex.mobile.ads.mediation.rewarded.MyTargetRewardedAdapter;
import com.yandex.mobile.ads.testing.TestHost;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTargetAdaptersTest {
    /**
     * A fresh Robolectric activity for each test instance, passed to the controllers as the load
     * context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialLoadsAndShows() {
        TestHost host = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(MyTargetInterstitialAdapter.class, "slot_id", "12"));
        // No looper is idled here, so the whole round must already have finished inside
        // loadInterstitial.
        assertTrue(host.interstitial.isReady());
        host.interstitial.showInterstitial();
        // The two report lines come from TestHost.reportEvent and the rest from listener
        // callbacks, in the order they arrived.
        assertEquals(Arrays.asList("report adapter_request MyTargetInterstitialAdapter",
                "report adapter_success MyTargetInterstitialAdapter", "loaded",
                "shown", "dismissed"), host.events);
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        TestHost host = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(MyTargetRewardedAdapter.class, "slot_id", "12"));
        assertTrue(host.rewarded.isReady());
        host.rewarded.showRewardedAd();
        assertEquals(Arrays.asList("report adapter_request MyTargetRewardedAdapter",
                "report adapter_success MyTargetRewardedAdapter", "loaded",
                "shown", "reward none", "dismissed"), host.events);
    }

    @Test
    public void missingSlotAndNoAdFail() {
        TestHost host = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(MyTargetInterstitialAdapter.class));
        // With no slot_id at all the round ends with code 2.
        assertEquals(2, host.error.getCode());

        host = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(MyTargetRewardedAdapter.class, "slot_id", "0"));
        assertEquals(4, host.error.getCode());
        // The description joins the prefix "No fill." with the message "no ad for slot 0".
        assertEquals("No fill. no ad for slot 0", host.error.getDescription());
    }
}
