/*
 * Reads StartApp request settings from an object map and a string map, returning null for missing
 * or mistyped entries. Targeting values (age, gender, tags, location) and numeric size come from
 * the object map. The CPM floor, video flag, size strings and placement ids come from the string
 * map, with a composite id used as a fallback for the placement.
 */
package com.yandex.mobile.ads.mediation.base;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public class StartAppRequestParams {

    /**
     * Every getPrimaryImageSize call returns this value, and no map entry overrides it.
     */
    private static final Integer defaultImageSize = 4;

    @NonNull
    private final Map<String, Object> objectParams;

    @NonNull
    private final Map<String, String> stringParams;

    public StartAppRequestParams(@NonNull Map<String, Object> objectParams,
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
        // Only String values pass, so an Integer age such as 25 gives null here.
        return age instanceof String
                ? String.valueOf(age)
                : null;
    }

    @Nullable
    String getGender() {
        Object gender = objectParams.get("gender");
        return gender instanceof String
                ? String.valueOf(gender)
                : null;
    }

    @Nullable
    List<String> getContextTags() {
        Object contextTags = objectParams.get("context_tags");
        return contextTags instanceof List<?>
                ? (List<String>) contextTags
                : null;
    }

    @Nullable
    public Integer getHeight() {
        try {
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
    Location getLocation() {
        return objectParams.get("location") instanceof Location
                ? (Location) objectParams.get("location")
                : null;
    }

    @Nullable
    Double getMinCpm() {
        String minCpm = stringParams.get("min_cpm");
        try {
            // Text such as "0.5" or "1e2" parses, while a missing key or non-numeric text throws
            // and gives null.
            return Double.valueOf(minCpm);
        } catch (Exception ignored) {}
        return null;
    }

    boolean isVideoAvailable() {
        // Only "true", in any case, gives true; a missing key or any other text gives false.
        return Boolean.parseBoolean(stringParams.get("video_available"));
    }

    @Nullable
    Integer getPrimaryImageSize() {
        return defaultImageSize;
    }

    @Nullable
    public StartAppPlacement getPlacementInfo() {
        String accountId = stringParams.get("account_id");
        String appId = stringParams.get("app_id");
        String tag = stringParams.get("tag");

        // The explicit ids are used only when both account_id and app_id are present. Otherwise a
        // composite_id with at least two parts replaces both ids and the tag. For example,
        // "acc/app/banner" gives tag "banner", and "acc/app" gives a null tag even if a separate
        // tag key was set.
        if (accountId == null || appId == null) {
            String compositeId = stringParams.get("composite_id");
            if (compositeId != null) {
                String[] idParts = compositeId.split("/");
                if (idParts.length >= 2) {
                    accountId = idParts[0];
                    appId = idParts[1];
                    tag = idParts.length > 2 ? idParts[2] : null;
                }
            }
        }

        // A placement is always returned, even when neither source provides the account or app id
        // and those stay null.
        return new StartAppPlacement(accountId, appId, tag);
    }
}
