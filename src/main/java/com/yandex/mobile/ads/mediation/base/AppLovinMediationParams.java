/*
 * Reads AppLovin request settings from two maps, one of typed objects and one of strings. Each
 * getter returns null when a value is missing, of the wrong type or cannot be parsed, instead of
 * throwing. Privacy flags and numeric size come from the object map. Placement ids, bid data and
 * size given as strings come from the string map.
 */
package com.yandex.mobile.ads.mediation.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class AppLovinMediationParams {

    private final Map<String, Object> objectParams;
    private final Map<String, String> stringParams;

    public AppLovinMediationParams(@NonNull Map<String, Object> objectParams,
                                   @NonNull Map<String, String> stringParams) {
        this.objectParams = objectParams;
        this.stringParams = stringParams;
    }

    /**
     * With only string parameters the object map is empty, so consent, age restriction and the
     * object-map width and height all return null.
     */
    public AppLovinMediationParams(@NonNull Map<String, String> stringParams) {
        this.objectParams = Collections.emptyMap();
        this.stringParams = stringParams;
    }

    @Nullable
    Boolean getUserConsent() {
        if (objectParams.get("user_consent") instanceof Boolean) {
            return (Boolean) objectParams.get("user_consent");
        }
        return null;
    }

    @Nullable
    public Boolean getAgeRestricted() {
        return objectParams.get("age_restricted_user") instanceof Boolean
                ? (Boolean) objectParams.get("age_restricted_user")
                : null;
    }

    @Nullable
    public AppLovinPlacement getPlacement() {
        String sdkKey = stringParams.get("sdk_key");
        String zoneId = stringParams.get("zone_id");

        // An explicit zone_id wins, and composite_id is parsed only without one; when parsed, its
        // first part also replaces sdk_key. For example, "key/zone" gives "key" and "zone", while
        // "/zone" gives a null key. Both "key" and "key/" split to one part, so zoneId stays null
        // and no placement is returned.
        if (zoneId == null) {
            String compositeId = stringParams.get("composite_id");
            if (compositeId != null) {

                String[] idParts = compositeId.split("/");
                if (idParts.length >= 2) {
                    sdkKey = idParts[0];
                    if (TextUtils.isEmpty(sdkKey)) {
                        sdkKey = null;
                    }

                    zoneId = idParts[1];
                    if (TextUtils.isEmpty(zoneId)) {
                        zoneId = null;
                    }
                }

            }
        }

        // A placement needs a zone id, but its sdk key may be null.
        return zoneId != null ? new AppLovinPlacement(sdkKey, zoneId) : null;
    }

    @Nullable
    public String getBidId() {
        try {
            String biddingData = stringParams.get("bidding_data");
            if (biddingData == null) {
                return null;
            } else {
                // getString throws when the text is not JSON or bid_id is missing, and the catch
                // turns that into null. The text "null" is also treated as absent.
                String bidId = new JSONObject(biddingData).getString("bid_id");
                return !TextUtils.isEmpty(bidId) && !"null".equals(bidId) ? bidId : null;
            }
        } catch (Exception ignored) {}
        return null;
    }

    @Nullable
    public Integer getHeight() {
        try {
            // A value stored under another type makes the cast throw, and the catch turns that
            // into null.
            return (Integer) objectParams.get("height");
        } catch (Exception ignored) {}
        return null;
    }

    @Nullable
    public Integer getWidth() {
        try {
            return (Integer) objectParams.get("width");
        } catch (Exception ignored) {}
        return null;
    }

    @Nullable
    public Integer getStringHeight() {
        try {
            // A missing key or text such as "50dp" throws NumberFormatException and gives null,
            // while "320" gives 320.
            return Integer.valueOf(stringParams.get("height"));
        } catch (Exception ignored) {}
        return null;
    }

    @Nullable
    public Integer getStringWidth() {
        try {
            return Integer.valueOf(stringParams.get("width"));
        } catch (Exception ignored) {}
        return null;
    }
}
