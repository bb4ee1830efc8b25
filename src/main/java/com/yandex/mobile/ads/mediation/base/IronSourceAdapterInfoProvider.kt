/*
 * Reports fixed adapter metadata for the ironsource network; the SDK version is a constant, not
 * read from the SDK.
 */
package com.yandex.mobile.ads.mediation.base

internal object IronSourceAdapterInfoProvider {

    fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("7.2.4.1")
            .setNetworkName("ironsource")
            .setNetworkSdkVersion("7.2.4.1")
            .build()
    }
}
