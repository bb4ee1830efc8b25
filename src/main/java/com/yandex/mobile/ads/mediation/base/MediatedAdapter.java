package com.yandex.mobile.ads.mediation.base;

/**
 * Common supertype of the interstitial and rewarded mediation adapters: both are created by class
 * name and released through onInvalidate().
 */
public interface MediatedAdapter {
    void onInvalidate();
}
