/*
 * Builds TapJoy adapter metadata with a fixed adapter version and the SDK version read at call
 * time.
 */
package com.yandex.mobile.ads.mediation.base

import com.tapjoy.Tapjoy

/**
 * Provides TapJoy adapter information
 */
internal class TapJoyPlacementParams {

    /**
     * Returns adapter information for TapJoy mediation
     */
    fun getAdapterInfo(): MediatedAdapterInfo {
        // If getVersion throws or returns blank, the literal string "null" is reported as the SDK
        // version.
        val sdkVersion = runCatching { Tapjoy.getVersion() }.getOrNull().takeUnless { it.isNullOrBlank() } ?: "null"

        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("12.10.0.2")
            .setNetworkName("tapjoy")
            .setNetworkSdkVersion(sdkVersion)
            .build()
    }
}
