/*
 * Extracts TapJoy settings: identifiers and bidding data come from server extras, and consent and
 * age flags come from local extras. Identifiers come either from sdk_key and placement_name or
 * from a "key/placement" composite_id. Bidding data is JSON whose bid_id field is itself a JSON
 * string holding id and ext_data. Missing or malformed input yields null.
 */
package com.yandex.mobile.ads.mediation.base

import android.text.TextUtils
import org.json.JSONObject

internal class TapJoyDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String?>,
) {

    fun getIdentifiers(): TapJoyIdentifiers? {
        val compositeId: String? = serverExtras["composite_id"]
        var sdkKey: String? = serverExtras["sdk_key"]
        var placementName: String? = serverExtras["placement_name"]
        // composite_id is used only when placement_name is absent, and then it overrides sdk_key
        // too. "key/" gives a null placement, so the result is null. Parts past the second are
        // ignored, so "k/p/x" gives k and p.
        if (placementName == null && compositeId != null) {
            val parts: List<String> = compositeId.split("/")
            if (parts.size >= 2) {
                var compositeSdkKey: String? = parts[0]
                if (compositeSdkKey.isNullOrBlank()) {
                    compositeSdkKey = null
                }
                var compositePlacementName: String? = parts[1]
                if (compositePlacementName.isNullOrBlank()) {
                    compositePlacementName = null
                }
                sdkKey = compositeSdkKey
                placementName = compositePlacementName
            }
        }

        return if (placementName != null && sdkKey != null) {
            TapJoyIdentifiers(sdkKey, placementName)
        } else {
            null
        }
    }

    fun getBiddingData(): HashMap<String, String>? {
        try {
            serverExtras["bidding_data"]?.let { biddingData ->
                val json = JSONObject(biddingData)
                val bidId = json.getString("bid_id")
                // A bid_id of "" or the literal text "null" is treated as absent.
                if (!TextUtils.isEmpty(bidId) && "null" != bidId) {
                    return parseBidData(bidId)
                }
            }
        } catch (_: Exception) { }
        return null
    }

    fun getUserConsent(): Boolean? {
        return localExtras["user_consent"] as? Boolean
    }

    fun getAgeRestrictedUser(): Boolean? {
        return localExtras["age_restricted_user"] as? Boolean
    }

    private fun parseBidData(bidId: String): HashMap<String, String> {
        val bidData = HashMap<String, String>()
        val json = JSONObject(bidId)
        bidData["id"] = json.getString("id")
        bidData["ext_data"] = json.getString("ext_data")
        return bidData
    }
}
