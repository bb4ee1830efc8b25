/*
 * Tests the StartApp adapters through TestHost rounds and then inspects what the StartAppAd and
 * StartAppSDK classes hold after a load. The ids arrive either as separate account_id and app_id
 * extras or as one slash-separated composite_id. A round missing the app id fails before any
 * StartAppAd is loaded. The last test traces local and server extras into the ad preferences and
 * into the SDK-wide settings.
 */
package com.yandex.mobile.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.model.AdPreferences;
import com.yandex.mobile.ads.mediation.interstitial.StartAppInterstitialAdapter;
import com.yandex.mobile.ads.mediation.rewarded.StartAppRewardedAdapter;
import com.yandex.mobile.ads.testing.TestHost;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialLoadsAndShows() {
        TestHost host = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(StartAppInterstitialAdapter.class, "account_id", "acc", "app_id", "app"));
        assertTrue(host.interstitial.isReady());
        host.interstitial.showInterstitial();
        assertEquals(TestHost.loadedRound("StartAppInterstitialAdapter", "shown", "dismissed"), host.events);
        // Readiness is cleared once the ad has been shown, so each load allows one show.
        assertFalse(host.interstitial.isReady());
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        TestHost host = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(StartAppRewardedAdapter.class, "composite_id", "acc/app"));
        assertTrue(host.rewarded.isReady());
        host.rewarded.showRewardedAd();
        assertEquals(TestHost.loadedRound("StartAppRewardedAdapter", "shown", "reward none", "dismissed"), host.events);
    }

    @Test
    public void missingPlacementFailsWithoutLoading() {
        // Captured so the test can prove afterwards that the failed round did not load a new ad.
        StartAppAd before = StartAppAd.getLastLoaded();
        TestHost host = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(StartAppRewardedAdapter.class, "account_id", "acc"));
        assertEquals(Arrays.asList("report adapter_request StartAppRewardedAdapter",
                "report adapter_failure StartAppRewardedAdapter", "failed 2"), host.events);
        // assertSame compares identity: the last loaded ad must be the very object captured before
        // the round.
        assertSame(before, StartAppAd.getLastLoaded());
    }

    @Test
    public void loadGetsPreferencesFromExtras() {
        // Local extras the adapter turns into preferences. For example, the list of context_tags
        // becomes the keywords "news,sport", and user_consent true becomes the SDK's user consent.
        Map<String, Object> local = new HashMap<>();
        local.put("context_tags", Arrays.asList("news", "sport"));
        local.put("gender", "female");
        local.put("age", "30");
        local.put("user_consent", true);
        TestHost.loadInterstitial(activity, local, TestHost.network(StartAppInterstitialAdapter.class,
                "composite_id", "acc/app/tag", "min_cpm", "0.5"));
        AdPreferences preferences = StartAppAd.getLastLoaded().getAdPreferences();
        assertEquals("news,sport", preferences.getKeywords());
        assertEquals(SDKAdPreferences.Gender.FEMALE, preferences.getGender());
        assertEquals(0.5, preferences.getMinCpm(), 0);
        assertEquals("30", preferences.getAge());
        assertEquals("tag", preferences.getAdTag());
        // The second segment of the composite id, "app", is set as the SDK app id.
        assertEquals("app", StartAppSDK.getAppId());
        // The gender lands both in the per-ad preferences and in the SDK-wide preferences.
        assertEquals(SDKAdPreferences.Gender.FEMALE, StartAppSDK.getSdkPreferences().getGender());
        assertEquals(Boolean.TRUE, StartAppSDK.getUserConsent());
    }
}
