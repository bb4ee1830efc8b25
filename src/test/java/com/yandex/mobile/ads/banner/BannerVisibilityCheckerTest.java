/*
 * Places a 200 by 100 BannerAdView in a FrameLayout inside a Robolectric activity and checks
 * BannerVisibilityChecker's isShown and isActive. Moving the banner far off screen clears isShown
 * but keeps isActive, while a GONE parent clears both.
 */
package com.yandex.mobile.ads.banner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerVisibilityCheckerTest {
    private FrameLayout parent;
    private BannerAdView banner;
    private BannerVisibilityChecker checker;

    @Before
    public void layOutBanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        banner = new BannerAdView(activity);
        parent.addView(banner, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(parent);
        // Idling the main looper runs layout before the checker is built, so the banner has its
        // size and position.
        shadowOf(Looper.getMainLooper()).idle();
        checker = new BannerVisibilityChecker(banner);
    }

    @Test
    public void visibleBannerIsShownAndActive() {
        assertTrue(checker.isShown());
        assertTrue(checker.isActive());
    }

    @Test
    public void bannerMovedOffScreenIsNotShown() {
        // A 10000 px shift moves the banner well past the screen while its own visibility stays
        // VISIBLE.
        banner.setTranslationY(10000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(checker.isShown());
        assertTrue(checker.isActive());
    }

    @Test
    public void bannerInGoneParentIsNotActive() {
        // Only the parent is hidden, so the banner's own visibility flag is unchanged.
        parent.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(checker.isActive());
        assertFalse(checker.isShown());
    }
}
