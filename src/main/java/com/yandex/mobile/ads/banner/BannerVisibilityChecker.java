/*
 * Answers visibility questions for one banner view. The view is held through a weak reference, so
 * the checker does not keep the banner alive, and both checks return false once the view has been
 * collected.
 */
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.impl.BannerViewUtils;
import com.yandex.mobile.ads.impl.VisibilityCheck;

import java.lang.ref.WeakReference;

public final class BannerVisibilityChecker implements VisibilityCheck {
    private WeakReference<BannerAdView> bannerRef;

    BannerVisibilityChecker(BannerAdView bannerView) {
        this.bannerRef = new WeakReference<>(bannerView);
    }

    @Override
    public final boolean isShown() {
        BannerAdView bannerView = this.bannerRef.get();
        // Shown here means the visible-area value from BannerViewUtils is at least 1.
        return bannerView != null && BannerViewUtils.getVisibleAreaPercent(bannerView) >= 1;
    }

    @Override
    public final boolean isActive() {
        BannerAdView bannerView = this.bannerRef.get();
        return bannerView != null && !BannerViewUtils.isHidden(bannerView);
    }
}
