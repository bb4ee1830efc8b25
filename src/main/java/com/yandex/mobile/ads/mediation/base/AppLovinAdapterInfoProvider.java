/*
 * Builds the adapter description for the AppLovin network from a fixed adapter version string, the
 * network name "applovin" and the SDK version read from AppLovinSdk.VERSION.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdapterInfoProvider {

    @NonNull
    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo.Builder()
                .setAdapterVersion("11.6.0.0")
                .setNetworkName("applovin")
                .setNetworkSdkVersion(AppLovinSdk.VERSION)
                .build();
    }
}
