package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The view a banner ad is shown in.
 */
public class BannerAdView extends View {
    /**
     * Adds nothing to View; it takes only a context.
     */
    public BannerAdView(@NonNull Context context) {
        super(context);
    }
}
