/*
 * Builds the adapter metadata for mediation; the network SDK version is read from the Vungle SDK
 * each time it is requested.
 */
package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.VungleApiClient

internal class MediatedAdapterInfoProvider {

    private val sdkVersion: String?
        get() = try {
            VungleApiClient.getHeaderUa()
                .split(";").firstOrNull()
                ?.split("/")?.getOrNull(1)
        } catch (exception: Throwable) {
            null
        }

    fun getAdapterInfo(): MediatedAdapterInfo = MediatedAdapterInfo.Builder()
        .setAdapterVersion("6.12.0.1")
        .setNetworkName("vungle")
        .setNetworkSdkVersion(
            sdkVersion?.takeIf { it.isNotBlank() } ?: "null"
        )
        .build()
}
