/*
 * Holds at most one show-event target and forwards click, show and dismiss ids to it; when no
 * target is set the events are dropped.
 */
package com.yandex.mobile.ads.mediation.interstitial;

class IronSourceEventDispatcher {
    private InterstitialEventTarget target;

    void setTarget(InterstitialEventTarget target) {
        this.target = target;
    }

    void removeTarget(InterstitialEventTarget target) {
        // Compared by identity so a stale listener cannot clear a target set by a newer show.
        if (this.target == target) {
            this.target = null;
        }
    }

    void dispatchDismiss(String adUnitId) {
        if (target != null) {
            ((IronSourceAdEventListener) target).onDismiss(adUnitId);
        }
    }

    void dispatchShow(String adUnitId) {
        if (target != null) {
            ((IronSourceAdEventListener) target).onShow(adUnitId);
        }
    }

    void dispatchClick(String adUnitId) {
        if (target != null) {
            ((IronSourceAdEventListener) target).onClick(adUnitId);
        }
    }
}
