package com.yandex.mobile.ads.impl;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Visibility measures of an ad view on screen.
 */
public final class BannerViewUtils {
    private BannerViewUtils() {
    }

    /**
     * The share of the view's area, from 0 to 100, that is visible on screen; 0 for a view that is
     * hidden or has no size.
     */
    public static int getVisibleAreaPercent(@NonNull View view) {
        // Computed in long, so that width times height, and the times-100 step below, cannot
        // overflow int.
        long area = (long) view.getWidth() * view.getHeight();
        Rect visible = new Rect();
        if (area <= 0 || isHidden(view) || !view.getGlobalVisibleRect(visible)) {
            return 0;
        }
        // Multiplies before dividing and truncates: a 320x50 view with 320x5 visible gives 1600 *
        // 100 / 16000 = 10.
        return (int) ((long) visible.width() * visible.height() * 100 / area);
    }

    /**
     * True when the view is not attached to a window, or it or one of its parents is gone or
     * invisible.
     */
    public static boolean isHidden(@NonNull View view) {
        // View.isShown is false when the view or any ancestor is not VISIBLE.
        return !view.isAttachedToWindow() || !view.isShown();
    }
}
