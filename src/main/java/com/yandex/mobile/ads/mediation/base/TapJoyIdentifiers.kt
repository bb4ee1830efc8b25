package com.yandex.mobile.ads.mediation.base

/**
 * Container for TapJoy identification parameters
 */
internal data class TapJoyIdentifiers(
    val sdkKey: String,
    val placementName: String
)
