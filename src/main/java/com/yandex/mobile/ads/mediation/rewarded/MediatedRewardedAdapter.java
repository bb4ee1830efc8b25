package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.mediation.base.MediatedAdapter;

import java.util.Map;

/**
 * A rewarded adapter of one ad network. The host creates it by class name through its public
 * no-argument constructor.
 */
public abstract class MediatedRewardedAdapter implements MediatedAdapter {

    /**
     * Implementations report every outcome through listener, failures included.
     */
    public abstract void loadRewardedAd(
            @NonNull Context context,
            @NonNull MediatedRewardedAdapterListener listener,
            @NonNull Map<String, Object> localExtras,
            @NonNull Map<String, String> serverExtras);

    /**
     * The controller checks this before asking the adapter to show.
     */
    public abstract boolean isLoaded();

    public abstract void showRewardedAd();

    /**
     * The adapters here drop their references, so isLoaded is false afterwards.
     */
    @Override
    public abstract void onInvalidate();
}
