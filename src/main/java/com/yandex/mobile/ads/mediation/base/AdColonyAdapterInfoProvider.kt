/*
 * Reports adapter metadata: a fixed adapter version, the network label, and the SDK version read
 * from AdColony on each call.
 */
package com.yandex.mobile.ads.mediation.base

import com.adcolony.sdk.AdColony

internal class AdColonyAdapterInfoProvider {

    fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("4.8.0.2")
            .setNetworkName("adcolony")
            .setNetworkSdkVersion(AdColony.getSDKVersion())
            .build()
    }
}
