/*
 * Drives the AdMob interstitial and rewarded adapters through TestHost, checking the ordered event
 * logs, including impression reports, and the codes AdmobErrorMapper assigns to AdMob error
 * constants.
 */
package com.yandex.mobile.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.yandex.mobile.ads.mediation.base.AdmobErrorMapper;
import com.yandex.mobile.ads.mediation.interstitial.AdMobInterstitialAdapter;
import com.yandex.mobile.ads.mediation.rewarded.AdMobRewardedAdapter;
import com.yandex.mobile.ads.testing.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdMobAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialLoadsAndShows() {
        TestHost host = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(AdMobInterstitialAdapter.class, "ad_unit_id", "unit"));
        assertTrue(host.interstitial.isReady());
        host.interstitial.showInterstitial();
        String name = "AdMobInterstitialAdapter";
        // Here the impression report comes before the host's impression event, both between shown
        // and dismissed.
        assertEquals(Arrays.asList("report adapter_request " + name, "report adapter_success " + name,
                "loaded", "shown", "report impression " + name, "impression", "dismissed"), host.events);
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        TestHost host = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(AdMobRewardedAdapter.class, "ad_unit_id", "unit"));
        assertTrue(host.rewarded.isReady());
        host.rewarded.showRewardedAd();
        String name = "AdMobRewardedAdapter";
        // For rewarded this matches RewardedAdLoaderCallback, which tells the loading controller
        // of the impression before the host; the reward follows the impression.
        assertEquals(Arrays.asList("report adapter_request " + name, "report adapter_success " + name,
                "loaded", "shown", "report impression " + name, "impression", "reward 1 reward",
                "dismissed"), host.events);
    }

    @Test
    public void missingAdUnitIdFailsAsInvalidRequest() {
        // The interstitial gets no extras at all and the rewarded an empty ad_unit_id; both fail
        // with code 2.
        TestHost interstitial = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(AdMobInterstitialAdapter.class));
        TestHost rewarded = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(AdMobRewardedAdapter.class, "ad_unit_id", ""));
        assertEquals(Arrays.asList("report adapter_request AdMobInterstitialAdapter",
                "report adapter_failure AdMobInterstitialAdapter", "failed 2"), interstitial.events);
        assertEquals(Arrays.asList("report adapter_request AdMobRewardedAdapter",
                "report adapter_failure AdMobRewardedAdapter", "failed 2"), rewarded.events);
    }

    @Test
    public void errorCodesMapToHostCodes() {
        // Expected table: internal error 1, invalid request 2, network error 3, no fill 4.
        AdmobErrorMapper mapper = new AdmobErrorMapper();
        assertEquals(1, mapper.mapErrorCode(AdRequest.ERROR_CODE_INTERNAL_ERROR).getCode());
        assertEquals(2, mapper.mapErrorCode(AdRequest.ERROR_CODE_INVALID_REQUEST).getCode());
        assertEquals(3, mapper.mapErrorCode(AdRequest.ERROR_CODE_NETWORK_ERROR).getCode());
        assertEquals(4, mapper.mapErrorCode(AdRequest.ERROR_CODE_NO_FILL).getCode());
    }
}
