/*
 * Sends consent and age-restriction flags from IronSourceAdapterListener to the IronSource SDK.
 * Age restriction goes as "is_child_directed" metadata with the text "true" or "false", and
 * missing flags leave the SDK unchanged.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.IronSource;

public class IronSourceCallbackRegistry {

    public void applyConsent(@NonNull IronSourceAdapterListener params) {
        Boolean userConsent = params.getUserConsent();
        if (userConsent != null) {
            IronSource.setConsent(userConsent);
        }

        Boolean isAgeRestrictedUser = params.getAgeRestricted();
        if (isAgeRestrictedUser != null) {
            IronSource.setMetaData("is_child_directed", Boolean.toString(isAgeRestrictedUser));
        }
    }
}
