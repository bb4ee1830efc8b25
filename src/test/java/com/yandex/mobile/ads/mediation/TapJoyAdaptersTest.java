/*
 * Tests the TapJoy adapters through TestHost rounds and exercises two pieces on their own:
 * bidder-token loading and TapJoyDataParser. Ids come as sdk_key and placement_name or as one
 * composite_id "key/placement". Loading a bidder token needs an Activity context, and an
 * application context gets a failure message instead. The parser tests fix which id source wins,
 * which malformed composite ids yield null, and how the nested bidding_data is flattened into a
 * map.
 */
package com.yandex.mobile.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.TapJoyDataParser;
import com.yandex.mobile.ads.mediation.base.TapJoyIdentifiers;
import com.yandex.mobile.ads.mediation.interstitial.TapJoyInterstitialAdapter;
import com.yandex.mobile.ads.mediation.rewarded.TapJoyRewardedAdapter;
import com.yandex.mobile.ads.testing.TestHost;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TapJoyAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialLoadsAndShows() {
        TestHost host = TestHost.loadInterstitial(activity, Collections.emptyMap(),
                TestHost.network(TapJoyInterstitialAdapter.class, "sdk_key", "key", "placement_name", "p"));
        assertTrue(host.interstitial.isReady());
        host.interstitial.showInterstitial();
        assertEquals(TestHost.loadedRound("TapJoyInterstitialAdapter", "shown", "dismissed"), host.events);
        // The show uses up the loaded ad, so readiness is false afterwards.
        assertFalse(host.interstitial.isReady());
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        TestHost host = TestHost.loadRewarded(activity, Collections.emptyMap(),
                TestHost.network(TapJoyRewardedAdapter.class, "composite_id", "key/p"));
        assertTrue(host.rewarded.isReady());
        host.rewarded.showRewardedAd();
        assertEquals(TestHost.loadedRound("TapJoyRewardedAdapter", "shown", "reward none", "dismissed"), host.events);
    }

    @Test
    public void bidderTokenNeedsAnActivity() {
        Map<String, String> extras = Collections.singletonMap("composite_id", "key/p");
        // The token returned for the activity contains the key taken from the composite id.
        assertEquals("loaded token:key", token(activity, extras));
        // The same extras with an application context fail, and the failure reason is passed
        // through unchanged.
        assertEquals("failed TapJoy SDK requires an Activity context to initialize",
                token(RuntimeEnvironment.getApplication(), extras));
    }

    /**
     * Returns the outcome as "loaded <token>" or "failed <reason>". It uses a one-element array
     * because the anonymous listener cannot assign a local variable. It returns null if neither
     * callback has run by the time loadBidderToken returns, so the tests rely on the callback
     * arriving synchronously.
     */
    private static String token(Context context, Map<String, String> extras) {
        String[] result = new String[1];
        new TapJoyRewardedAdapter().loadBidderToken(context, extras, new MediatedBidderTokenLoadListener() {
            @Override
            public void onBidderTokenLoaded(String t) {
                result[0] = "loaded " + t;
            }

            @Override
            public void onBidderTokenFailedToLoad(String r) {
                result[0] = "failed " + r;
            }
        });
        return result[0];
    }

    @Test
    public void parserReadsCompositeIdAndBiddingData() {
        assertEquals(new TapJoyIdentifiers("key", "p"), parser("composite_id", "key/p").getIdentifiers());
        // When sdk_key and placement_name are present, they win over composite_id: the result is
        // ("s", "p"), not ("key", "q").
        assertEquals(new TapJoyIdentifiers("s", "p"),
                parser("sdk_key", "s", "placement_name", "p", "composite_id", "key/q").getIdentifiers());
        // A blank key before the slash and a composite id with no slash both yield no identifiers.
        assertNull(parser("composite_id", " /p").getIdentifiers());
        assertNull(parser("composite_id", "key").getIdentifiers());

        Map<String, String> bid = new HashMap<>();
        bid.put("id", "1");
        bid.put("ext_data", "e");
        // bid_id holds a second object, written as a quoted string, whose id and ext_data become
        // the map. These inputs use unquoted keys and single quotes, so the parser has to accept
        // that lenient form.
        assertEquals(bid, parser("bidding_data", "{bid_id:'{id:1,ext_data:e}'}").getBiddingData());
        // A bid_id of 'null', or an inner object without ext_data, yields no bidding data.
        assertNull(parser("bidding_data", "{bid_id:'null'}").getBiddingData());
        assertNull(parser("bidding_data", "{bid_id:'{id:1}'}").getBiddingData());
    }

    /**
     * Builds server extras from key/value pairs. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException on the last key. Local extras are always empty.
     */
    private static TapJoyDataParser parser(String... pairs) {
        Map<String, String> extras = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            extras.put(pairs[i], pairs[i + 1]);
        }
        return new TapJoyDataParser(Collections.emptyMap(), extras);
    }
}
