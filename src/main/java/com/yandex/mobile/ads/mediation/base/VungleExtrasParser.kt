/*
 * Reads typed settings for the Vungle adapter from local extras, which hold objects, and server
 * extras, which hold strings. Absent or malformed values become null rather than errors.
 * getIdentifiers takes the app and placement ids either from separate keys or from one composite
 * key.
 */
package com.yandex.mobile.ads.mediation.base

internal class VungleExtrasParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>
) {

    /**
     * Returns null when the key is absent or holds a non-Boolean.
     */
    fun getAgeRestrictedUser() = localExtras["age_restricted_user"] as? Boolean

    fun getUserConsent() = localExtras["user_consent"] as? Boolean

    /**
     * The cast throws for a non-Int value, and runCatching turns that into null.
     */
    fun getLocalHeight() = runCatching { localExtras["height"] as Int? }.getOrNull()

    fun getLocalWidth() = runCatching { localExtras["width"] as Int? }.getOrNull()

    /**
     * Server values are strings, so "50" gives 50, while "abc" gives null instead of a
     * NumberFormatException.
     */
    fun getServerHeight() =
        runCatching { serverExtras["height"]?.toInt() }.getOrNull()

    fun getServerWidth() =
        runCatching { serverExtras["width"]?.toInt() }.getOrNull()

    /**
     * Returns null unless both an app id and a placement id are found.
     */
    fun getIdentifiers(): VungleIdentifiers? {
        val serverPlacementId = serverExtras["placement_id"]
        // Without a placement id, both ids are taken from the composite id "appId/placementId"
        val compositeIds = if (serverPlacementId == null) {
            serverExtras["composite_id"]
                ?.split("/")
                ?.takeIf { it.size >= 2 }
                ?.let { split -> split[0].takeIf { it.isNotBlank() } to split[1].takeIf { it.isNotBlank() } }
        } else {
            null
        }
        // When placement_id is present, the composite key is ignored and app_id supplies the app
        // id.
        val appId = if (compositeIds != null) compositeIds.first else serverExtras["app_id"]
        val placementId = if (compositeIds != null) compositeIds.second else serverPlacementId

        if (placementId == null || appId == null) {
            return null
        }

        return VungleIdentifiers(
            appId = appId,
            placementId = placementId,
        )
    }
}
