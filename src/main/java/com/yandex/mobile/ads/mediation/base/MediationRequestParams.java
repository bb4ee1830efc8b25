/*
 * Turns the raw entries of a request's object map and string map into typed values, and returns
 * null instead of throwing when an entry is missing or malformed. The object map supplies consent,
 * targeting and numeric size. The string map supplies bid data, size given as strings and the slot
 * id.
 */
package com.yandex.mobile.ads.mediation.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MediationRequestParams {

    private final Map<String, Object> objectParams;
    private final Map<String, String> stringParams;

    public MediationRequestParams(@NonNull Map<String, Object> objectParams,
                                  @NonNull Map<String, String> stringParams) {
        this.objectParams = objectParams;
        this.stringParams = stringParams;
    }

    @Nullable
    public Boolean getUserConsent() {
        return objectParams.get("user_consent") instanceof Boolean
                ? (Boolean) objectParams.get("user_consent")
                : null;
    }

    @Nullable
    String getAge() {
        Object age = objectParams.get("age");
        // Any non-null value is converted with String.valueOf, so an Integer 25 becomes "25"; no
        // particular type is required.
        return age != null ? String.valueOf(age) : null;
    }

    @Nullable
    String getGender() {
        Object gender = objectParams.get("gender");
        return gender != null ? String.valueOf(gender) : null;
    }

    @Nullable
    public Boolean getAgeRestricted() {
        return objectParams.get("age_restricted_user") instanceof Boolean
                ? (Boolean) objectParams.get("age_restricted_user")
                : null;
    }

    @Nullable
    List<String> getContextTags() {
        Object contextTags = objectParams.get("context_tags");
        // The list is returned only if every element is a String. One non-string or null element
        // makes the result null, while an empty list is returned as it is.
        if (contextTags instanceof List<?>) {
            List<?> contextTagsList = (List<?>) contextTags;
            boolean allStrings = true;
            for (Object element : contextTagsList) {
                allStrings &= element instanceof String;
            }
            return allStrings ? (List<String>) contextTags : null;
        }
        return null;
    }

    @Nullable
    public String getBidId() {
        try {
            String biddingData = stringParams.get("bidding_data");
            if (biddingData == null) {
                return null;
            } else {
                // A parse failure or a missing bid_id throws and is caught, giving null. The text
                // "null" also counts as absent.
                String bidId = new JSONObject(biddingData).getString("bid_id");
                return !TextUtils.isEmpty(bidId) && !"null".equals(bidId) ? bidId : null;
            }
        } catch (Exception ignored) {}
        return null;
    }

    @Nullable
    public Integer getHeight() {
        try {
            // A value of any other type makes the cast throw, and the catch turns that into null.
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
            // A missing key or non-numeric text throws and gives null, while "250" gives 250.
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

    @Nullable
    public Integer getSlotId() {
        try {
            // "12" gives 12, while a missing key or text such as "12a" ends in the catch and
            // returns null.
            return Integer.parseInt(stringParams.get("slot_id"));
        } catch (Exception ignored) {}
        return null;
    }
}
