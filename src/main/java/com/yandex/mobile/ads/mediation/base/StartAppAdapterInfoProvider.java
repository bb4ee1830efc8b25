/*
 * Builds the adapter description for the StartApp network from a fixed adapter version string, the
 * network name "startapp" and the version reported by StartAppSDK.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

import com.startapp.sdk.adsbase.StartAppSDK;

public class StartAppAdapterInfoProvider {

    @NonNull
    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo.Builder()
                .setAdapterVersion("4.10.4.0")
                .setNetworkName("startapp")
                .setNetworkSdkVersion(StartAppSDK.getVersion())
                .build();
    }
}
