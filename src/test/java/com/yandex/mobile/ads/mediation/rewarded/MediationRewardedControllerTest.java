/*
 * Checks that MediationRewardedController falls back to a later network within one round, and when
 * RewardedAdapterLoader reports itself loaded. The first IronSource network has no extras and
 * fails; the second one, with composite_id "key/3", loads, shows and ends with a null reward. The
 * loader test calls loadAdapter directly with TestHost as the listener.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yandex.mobile.ads.testing.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MediationRewardedControllerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void secondNetworkLoadsShowsAndRewards() {
        TestHost host = TestHost.loadRewarded(activity, new HashMap<>(),
                TestHost.network(IronSourceRewardedAdapter.class),
                TestHost.network(IronSourceRewardedAdapter.class, "composite_id", "key/3"));
        assertTrue(host.rewarded.isReady());
        host.rewarded.showRewardedAd();
        String adapter = " IronSourceRewardedAdapter";
        assertEquals(asList("report adapter_request" + adapter, "report adapter_failure" + adapter,
                "report adapter_request" + adapter, "report adapter_success" + adapter,
                "loaded", "shown", "reward none", "dismissed"), host.events);
    }

    @Test
    public void loaderIsLoadedOnlyAfterItsAdapterLoads() {
        // A new loader reports not loaded until loadAdapter has run an adapter that loads. Here
        // the load completes before loadAdapter returns.
        RewardedAdapterLoader loader = new RewardedAdapterLoader();
        assertFalse(loader.isLoaded());
        loader.loadAdapter(activity, new IronSourceRewardedAdapter(), new TestHost(),
                new HashMap<>(), Collections.singletonMap("composite_id", "key/4"));
        assertTrue(loader.isLoaded());
    }
}
