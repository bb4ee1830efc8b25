/*
 * Drives the AppLovin interstitial and rewarded adapters through TestHost and checks the ordered
 * event logs, then checks the codes AppLovinErrorMapper gives to AppLovin error codes.
 */
package com.yandex.mobile.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.applovin.sdk.AppLovinErrorCodes;
import com.yandex.mobile.ads.mediation.base.AppLovinErrorMapper;
import com.yandex.mobile.ads.mediation.interstitial.AppLovinInterstitialAdapter;
import com.yandex.mobile.ads.mediation.rewarded.AppLovinRewardedAdapter;
import com.yandex.mobile.ads.testing.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppLovinAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialLoadsByZoneAndShows() {
        TestHost host = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(AppLovinInterstitialAdapter.class, "sdk_key", "key", "zone_id", "zone"));
        assertTrue(host.interstitial.isReady());
        host.interstitial.showInterstitial();
        String name = "AppLovinInterstitialAdapter";
        assertEquals(Arrays.asList("report adapter_request " + name, "report adapter_success " + name,
                "loaded", "shown", "dismissed"), host.events);
    }

    @Test
    public void rewardedLoadsByBidTokenShowsAndRewards() {
        TestHost host = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(AppLovinRewardedAdapter.class, "composite_id", "key/zone",
                        "bidding_data", "{\"bid_id\":\"bid\"}"));
        assertTrue(host.rewarded.isReady());
        host.rewarded.showRewardedAd();
        String name = "AppLovinRewardedAdapter";
        // The reward is logged as "reward none" between shown and dismissed, and no impression is
        // logged.
        assertEquals(Arrays.asList("report adapter_request " + name, "report adapter_success " + name,
                "loaded", "shown", "reward none", "dismissed"), host.events);
    }

    @Test
    public void noPlacementFailsAsInvalidRequest() {
        // The interstitial has a key but no zone, and the rewarded composite "key/" has an empty
        // zone part; both fail with code 2.
        TestHost interstitial = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(AppLovinInterstitialAdapter.class, "sdk_key", "key"));
        TestHost rewarded = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(AppLovinRewardedAdapter.class, "composite_id", "key/"));
        assertEquals(Arrays.asList("report adapter_request AppLovinInterstitialAdapter",
                "report adapter_failure AppLovinInterstitialAdapter", "failed 2"), interstitial.events);
        assertEquals(Arrays.asList("report adapter_request AppLovinRewardedAdapter",
                "report adapter_failure AppLovinRewardedAdapter", "failed 2"), rewarded.events);
    }

    @Test
    public void errorCodesMapToHostCodes() {
        AppLovinErrorMapper mapper = new AppLovinErrorMapper();
        // Expected table: -1 to 1, INVALID_ZONE to 2, NO_NETWORK and FETCH_AD_TIMEOUT both to 3,
        // NO_FILL to 4.
        assertEquals(1, mapper.mapErrorCode(-1).getCode());
        assertEquals(2, mapper.mapErrorCode(AppLovinErrorCodes.INVALID_ZONE).getCode());
        assertEquals(3, mapper.mapErrorCode(AppLovinErrorCodes.NO_NETWORK).getCode());
        assertEquals(3, mapper.mapErrorCode(AppLovinErrorCodes.FETCH_AD_TIMEOUT).getCode());
        assertEquals(4, mapper.mapErrorCode(AppLovinErrorCodes.NO_FILL).getCode());
    }
}
