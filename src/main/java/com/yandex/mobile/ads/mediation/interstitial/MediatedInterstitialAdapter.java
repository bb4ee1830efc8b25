package com.yandex.mobile.ads.mediation.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.MediatedAdapter;

import java.util.Map;

/**
 * An interstitial adapter of one ad network. The host creates it by class name through its public
 * no-argument constructor.
 */
public abstract class MediatedInterstitialAdapter implements MediatedAdapter {

    /**
     * In the adapters shown, bad extras or context are reported through the listener rather than
     * thrown.
     */
    public abstract void loadInterstitial(
            @NonNull Context context,
            @NonNull MediatedInterstitialAdapterListener listener,
            @NonNull Map<String, Object> localExtras,
            @NonNull Map<String, String> serverExtras);

    /**
     * In every adapter here, this returns false before a load result arrives and after
     * onInvalidate.
     */
    public abstract boolean isLoaded();

    public abstract void showInterstitial();

    @Override
    public abstract void onInvalidate();

    /**
     * Events of one interstitial adapter.
     */
    public interface MediatedInterstitialAdapterListener {
        void onInterstitialLoaded();

        /**
         * The error carries a mapped code, for example 4 for no fill, 2 for invalid parameters and
         * 1 otherwise.
         */
        void onInterstitialFailedToLoad(@NonNull AdRequestError adRequestError);

        void onInterstitialShown();

        void onInterstitialDismissed();

        void onInterstitialClicked();

        void onInterstitialLeftApplication();

        void onAdImpression();
    }
}
