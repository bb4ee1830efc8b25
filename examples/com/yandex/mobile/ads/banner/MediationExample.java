/*
 * Runs as a Robolectric test with no assertions. It builds an activity and one shared map of local
 * extras, then drives an interstitial and then a rewarded mediation controller, each over a
 * two-network list made by network(). Last, it asks a BannerVisibilityChecker about a 320 by 50
 * banner in four layout states. The reporter lambda and the two listener classes print whatever
 * reaches them, so the output order is the order of those calls.
 */
package com.yandex.mobile.ads.banner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.base.AdResponse;
import com.yandex.mobile.ads.base.model.MediationData;
import com.yandex.mobile.ads.base.model.MediationNetwork;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.impl.AdEventReporter;
import com.yandex.mobile.ads.impl.AdLoaderContext;
import com.yandex.mobile.ads.impl.AdLoadingContext;
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter;
import com.yandex.mobile.ads.mediation.interstitial.MediationInterstitialController;
import com.yandex.mobile.ads.mediation.rewarded.MediatedReward;
import com.yandex.mobile.ads.mediation.rewarded.MediatedRewardedAdapterListener;
import com.yandex.mobile.ads.mediation.rewarded.MediationRewardedController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the host: an interstitial and a rewarded round, each over a network whose ids are missing
 * and then one that loads, and the banner checker's answers. Prints what reaches the host.
 * Run with: mvn -B test -Dtest=MediationExample
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
    /**
     * Prepended to each short class name in network(). AdapterCache looks classes up with
     * Class.forName, which needs the full name: "interstitial.AdMobInterstitialAdapter" becomes
     * com.yandex.mobile.ads.mediation.interstitial.AdMobInterstitialAdapter.
     */
    private static final String PACKAGE = "com.yandex.mobile.ads.mediation.";

    /**
     * Both rounds share this sink, and each event prints as its name followed by the data map's
     * toString.
     */
    private final AdEventReporter reporter =
            (eventName, data) -> System.out.println("  reported: " + eventName + " " + data);

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, so the views set on it
        // below can attach to its window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdLoadingContext wraps this map in an unmodifiable view, so both rounds see any later
        // change made here.
        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("user_consent", true);
        localExtras.put("age_restricted_user", false);

        System.out.println("Interstitial round:");
        MediationInterstitialController interstitial = new MediationInterstitialController(
                new AdLoaderContext<>(new AdLoadingContext(localExtras), reporter, new InterstitialHost()),
                new AdResponse<>("interstitial"), new MediationData(Arrays.asList(
                        network("IronSource", "interstitial.IronSourceInterstitialAdapter",
                                "app_key", "example-app"),
                        network("AdMob", "interstitial.AdMobInterstitialAdapter",
                                "ad_unit_id", "example-interstitial"))));
        interstitial.startLoading(activity);
        interstitial.loadAd(activity, new AdResponse<>("interstitial"));
        System.out.println("  isReady: " + interstitial.isReady());
        interstitial.showInterstitial();

        System.out.println("Rewarded round:");
        // The IronSource rewarded network gets no extras, so network() gives it an empty
        // server-extras map.
        MediationRewardedController rewarded = new MediationRewardedController(
                new AdLoaderContext<MediatedRewardedAdapterListener>(
                        new AdLoadingContext(localExtras), reporter, new RewardedHost()),
                new AdResponse<>("rewarded"), new MediationData(Arrays.asList(
                        network("IronSource", "rewarded.IronSourceRewardedAdapter"),
                        network("AdMob", "rewarded.AdMobRewardedAdapter",
                                "ad_unit_id", "example-rewarded"))));
        rewarded.loadAd(activity);
        System.out.println("  isReady: " + rewarded.isReady());
        rewarded.showRewardedAd();

        System.out.println("Banner:");
        FrameLayout parent = new FrameLayout(activity);
        BannerAdView banner = new BannerAdView(activity);
        parent.addView(banner, new FrameLayout.LayoutParams(320, 50));
        activity.setContentView(parent);
        BannerVisibilityChecker checker = new BannerVisibilityChecker(banner);
        printBanner("visible", checker);
        // Shifts the banner up 45 of its 50 pixels, leaving 5 rows, a tenth of its area, inside
        // the parent.
        banner.setTranslationY(-45);
        printBanner("scrolled mostly out of view", checker);
        // A shift equal to the full height leaves no row of the banner inside the parent.
        banner.setTranslationY(-50);
        printBanner("scrolled out of view", checker);
        // Translation is reset first, so the last state differs from the first only in the
        // parent's visibility; View.isShown() is false for a child of an INVISIBLE parent.
        banner.setTranslationY(0);
        parent.setVisibility(View.INVISIBLE);
        printBanner("parent hidden", checker);
    }

    /**
     * Reads extras as key, value pairs, and the loop stops when a pair is incomplete, so a
     * trailing odd key is dropped. For example, ("app_key", "example-app") runs once with i = 0
     * and stops at i = 2.
     */
    private static MediationNetwork network(String name, String adapterClass, String... extras) {
        Map<String, String> serverExtras = new HashMap<>();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            serverExtras.put(extras[i], extras[i + 1]);
        }
        return new MediationNetwork(name, PACKAGE + adapterClass, serverExtras);
    }

    private static void printBanner(String state, BannerVisibilityChecker checker) {
        // Runs the tasks queued on the main looper, such as a pending layout, before the checker
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  " + state + ": isShown " + checker.isShown()
                + ", isActive " + checker.isActive());
    }

    /**
     * The "host:" prefix tells listener callbacks apart from the reporter's "reported:" lines.
     */
    private static void print(String event) {
        System.out.println("  host: " + event);
    }

    private static final class InterstitialHost
            implements MediatedInterstitialAdapter.MediatedInterstitialAdapterListener {
        @Override public void onInterstitialLoaded() { print("loaded"); }
        @Override public void onInterstitialFailedToLoad(AdRequestError error) { print("failed " + error); }
        @Override public void onInterstitialShown() { print("shown"); }
        @Override public void onInterstitialDismissed() { print("dismissed"); }
        @Override public void onInterstitialClicked() { print("clicked"); }
        @Override public void onInterstitialLeftApplication() { print("left application"); }
        @Override public void onAdImpression() { print("impression"); }
    }

    private static final class RewardedHost implements MediatedRewardedAdapterListener {
        @Override public void onRewardedAdLoaded() { print("loaded"); }
        @Override public void onRewardedAdFailedToLoad(AdRequestError error) { print("failed " + error); }
        @Override public void onRewardedAdShown() { print("shown"); }
        @Override public void onRewardedAdDismissed() { print("dismissed"); }
        @Override public void onRewardedAdClicked() { print("clicked"); }
        @Override public void onRewardedAdLeftApplication() { print("left application"); }
        @Override public void onAdImpression() { print("impression"); }
        /**
         * A null reward is printed without amount and type instead of being dereferenced.
         */
        @Override public void onRewarded(MediatedReward reward) {
            print(reward == null ? "rewarded (no amount)" : "rewarded " + reward.getAmount() + " " + reward.getType());
        }
    }
}
