/*
 * Holds the app and placement ids for Vungle; both are non-null, so an incomplete pair cannot be
 * represented.
 */
package com.yandex.mobile.ads.mediation.base

internal data class VungleIdentifiers(
    val appId: String,
    val placementId: String
)
