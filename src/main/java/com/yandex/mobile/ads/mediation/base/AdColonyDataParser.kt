/*
 * Reads AdColony settings from two maps: string server extras give identifiers and sizes, while
 * loosely typed local extras give sizes and privacy flags. Each getter returns null instead of
 * throwing when a key is missing or holds the wrong type.
 */
package com.yandex.mobile.ads.mediation.base

internal class AdColonyDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String?>,
) {

    fun getIdentifiers(): AdColonyIdentifiers? {
        val compositeId = serverExtras["composite_id"]
        var appId: String? = serverExtras["app_id"]
        var zoneId: String? = serverExtras["zone_id"]

        // An explicit app_id and zone_id win. composite_id is split only when zone_id is absent,
        // and then it replaces app_id as well. For example, "abc/z1" gives app "abc" and zone
        // "z1", while "/z1" gives a null app and so no identifiers.
        if (null == zoneId && null != compositeId) {
            val parts = compositeId.split("/")
            if (parts.size >= 2) {
                val compositeAppId = parts[0]
                appId = if (compositeAppId.isBlank()) {
                    null
                } else {
                    compositeAppId
                }
                val compositeZoneId = parts[1]
                zoneId = if (compositeZoneId.isBlank()) {
                    null
                } else {
                    compositeZoneId
                }
            }
        }

        return if (zoneId != null && appId != null) {
            AdColonyIdentifiers(appId, zoneId)
        } else {
            null
        }
    }

    fun getServerWidth(): Int? {
        return try {
            // A non-numeric value makes toInt throw NumberFormatException, which is caught here,
            // so "12px" yields null.
            serverExtras["width"]?.toInt()
        } catch (e: Exception) {
            null
        }
    }

    fun getServerHeight(): Int? {
        return try {
            serverExtras["height"]?.toInt()
        } catch (e: Exception) {
            null
        }
    }

    fun getLocalWidth(): Int? {
        return try {
            // The safe cast returns null for any non-Int value, such as a Long or the String
            // "320".
            localExtras["width"] as? Int
        } catch (e: Exception) {
            null
        }
    }

    fun getLocalHeight(): Int? {
        return try {
            localExtras["height"] as? Int
        } catch (e: Exception) {
            null
        }
    }

    fun getUserConsent(): Boolean? {
        return localExtras["user_consent"] as? Boolean
    }

    fun getAgeRestrictedUser(): Boolean? {
        return localExtras["age_restricted_user"] as? Boolean
    }

}
