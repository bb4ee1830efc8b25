package com.yandex.mobile.ads.mediation.base

/**
 * Container for AdColony identification parameters
 */
internal data class AdColonyIdentifiers(
    val appId: String,
    val zoneId: String
)
