/*
 * Turns the three failure shapes AdMob hands back (a bare message, a load error and a general ad
 * error) into an AdRequestError, and reports each one through the listener's load-failure
 * callback. Both coded variants use only the numeric code, so any message text on the error object
 * is dropped.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.AdmobErrorMapper;

class AdmobErrorHandler {
    private final AdmobErrorMapper errorMapper;

    AdmobErrorHandler() {
        // One mapper per handler, shared by all three report methods.
        errorMapper = new AdmobErrorMapper();
    }

    void reportMessageFailure(
            String message,
            MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener) {
        final AdRequestError adRequestError = errorMapper.mapErrorMessage(message);
        listener.onInterstitialFailedToLoad(adRequestError);
    }

    void reportLoadFailure(
            LoadAdError loadAdError,
            MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener)
    {
        final int code = loadAdError.getCode();
        final AdRequestError adRequestError = errorMapper.mapErrorCode(code);
        listener.onInterstitialFailedToLoad(adRequestError);
    }

    void reportAdFailure(AdError adError, MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener) {
        final int code = adError.getCode();
        final AdRequestError adRequestError = errorMapper.mapErrorCode(code);
        listener.onInterstitialFailedToLoad(adRequestError);
    }
}
