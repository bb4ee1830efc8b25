package com.yandex.mobile.ads.mediation.interstitial;

// Receiver of IronSource show events; implemented by IronSourceAdEventListener.
interface InterstitialEventTarget {
}
