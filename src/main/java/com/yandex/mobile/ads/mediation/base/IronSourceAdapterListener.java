/*
 * Reads IronSource request settings from an object map and a string map. Credentials come from
 * string entries, and consent and age-restriction flags come from object entries. Any missing or
 * mistyped value gives null.
 */
package com.yandex.mobile.ads.mediation.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class IronSourceAdapterListener {

    private final Map<String, Object> objectParams;
    private final Map<String, String> stringParams;

    public IronSourceAdapterListener(@NonNull Map<String, Object> objectParams,
                                     @NonNull Map<String, String> stringParams) {
        this.objectParams = objectParams;
        this.stringParams = stringParams;
    }

    @Nullable
    public IronSourceCredentials getCredentials() {
        String appKey = stringParams.get("app_key");
        String instanceId = stringParams.get("instance_id");

        //noinspection ConstantConditions
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(instanceId)) {
            return new IronSourceCredentials(appKey, instanceId);
        }

        IronSourceCredentials credentials = null;
        String compositeId = stringParams.get("composite_id");
        if (compositeId != null) {
            String[] idParts = compositeId.split("/");
            // For example, "abc/42" gives app key "abc" and instance id "42", and any parts after
            // the second are dropped. "/42" gives an empty app key, while "abc" alone has one part
            // and returns null.
            if (idParts.length > 1) {
                credentials = new IronSourceCredentials(idParts[0], idParts[1]);
            }
        }

        return credentials;
    }

    @Nullable
    Boolean getUserConsent() {
        return objectParams.get("user_consent") instanceof Boolean
                ? (Boolean) objectParams.get("user_consent")
                : null;
    }

    @Nullable
    Boolean getAgeRestricted() {
        return objectParams.get("age_restricted_user") instanceof Boolean
                ? (Boolean) objectParams.get("age_restricted_user")
                : null;
    }
}
