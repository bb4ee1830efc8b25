package com.yandex.mobile.ads.impl;

/**
 * Tells whether an ad view is seen on screen and whether it is active.
 */
public interface VisibilityCheck {
    /**
     * isShown and isActive are separate answers; the example prints both.
     */
    boolean isShown();

    boolean isActive();
}
