/*
 * Declares an empty package-private class with only a no-argument constructor.
 */
package com.yandex.mobile.ads.mediation.rewarded;

class RewardEventHelper {
    RewardEventHelper() {
    }
}
