/*
 * Copies the consent and age-restriction flags from AppLovinMediationParams into
 * AppLovinPrivacySettings. A flag that is missing or not a Boolean is skipped, so AppLovin's
 * existing setting for it stays as it was.
 */
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinPrivacySettings;

public class AppLovinPrivacyConfigurer {

    public void applyPrivacySettings(@NonNull Context context, @NonNull AppLovinMediationParams params) {
        Boolean userConsent = params.getUserConsent();
        if (userConsent != null) {
            AppLovinPrivacySettings.setHasUserConsent(userConsent, context);
        }

        Boolean isAgeRestrictedUser = params.getAgeRestricted();
        if (isAgeRestrictedUser != null) {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(isAgeRestrictedUser, context);
        }
    }
}
