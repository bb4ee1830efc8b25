/*
 * Tests the Vungle adapters through TestHost rounds and pins the mapping from VungleException
 * codes to host error codes. Ids come either as composite_id "app/placement" or as separate app_id
 * and placement_id. Unlike most other rounds here, loading only completes after the main looper is
 * drained. Showing also produces an impression report and an impression callback between "shown"
 * and the reward or dismissal.
 */
package com.yandex.mobile.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.vungle.warren.error.VungleException;
import com.yandex.mobile.ads.mediation.base.VungleErrorFactory;
import com.yandex.mobile.ads.mediation.interstitial.VungleInterstitialAdapter;
import com.yandex.mobile.ads.mediation.rewarded.VungleRewardedAdapter;
import com.yandex.mobile.ads.testing.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VungleAdaptersTest {
    /**
     * Adapter simple names, as they appear in the report events.
     */
    private static final String I = "VungleInterstitialAdapter";
    private static final String R = "VungleRewardedAdapter";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialLoadsAndShows() {
        TestHost host = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(VungleInterstitialAdapter.class, "composite_id", "app/p1"));
        // Runs the tasks queued on the main looper, so that work the adapter posted there is done
        // before readiness is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.interstitial.isReady());
        host.interstitial.showInterstitial();
        // The impression comes in two parts: the report event first, then the onAdImpression
        // callback.
        assertEquals(Arrays.asList("report adapter_request " + I, "report adapter_success " + I,
                "loaded", "shown", "report impression " + I, "impression", "dismissed"), host.events);
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        TestHost host = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(VungleRewardedAdapter.class, "app_id", "app", "placement_id", "p2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.rewarded.isReady());
        host.rewarded.showRewardedAd();
        assertEquals(Arrays.asList("report adapter_request " + R, "report adapter_success " + R,
                "loaded", "shown", "report impression " + R, "impression", "reward none",
                "dismissed"), host.events);
    }

    @Test
    public void missingIdsFail() {
        TestHost host = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(VungleInterstitialAdapter.class, "app_id", "app"));
        assertEquals(Arrays.asList("report adapter_request " + I, "report adapter_failure " + I,
                "failed 2"), host.events);
        assertEquals("Invalid ad request parameters", host.error.getDescription());
    }

    @Test
    public void exceptionCodesMap() {
        VungleErrorFactory factory = new VungleErrorFactory();
        // VungleException codes 1, 3, 6, 20 and 2 must map to 4, 2, 2, 3 and 0. Comparing the
        // Arrays.toString forms shows the whole mapped list if one entry is wrong.
        int[] codes = {1, 3, 6, 20, 2};
        int[] mapped = new int[codes.length];
        for (int i = 0; i < codes.length; i++) {
            mapped[i] = factory.createVungleError(new VungleException(codes[i])).getCode();
        }
        assertEquals(Arrays.toString(new int[] {4, 2, 2, 3, 0}), Arrays.toString(mapped));
    }
}
