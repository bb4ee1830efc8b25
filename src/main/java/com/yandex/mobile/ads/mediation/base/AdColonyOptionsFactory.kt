package com.yandex.mobile.ads.mediation.base

import com.adcolony.sdk.AdColonyAppOptions

/**
 * Factory for creating AdColonyAppOptions with privacy settings and mediation information
 */
internal class AdColonyOptionsFactory {

    /**
     * Creates AdColonyAppOptions from parsed data with privacy and mediation settings
     */
    fun createAppOptions(dataParser: AdColonyDataParser): AdColonyAppOptions {
        val appOptions = AdColonyAppOptions()

        // GDPR settings are applied only when consent is stored as a Boolean; otherwise no GDPR
        // framework is set. true maps to "1" and false to "0".
        dataParser.getUserConsent()?.let { consentGranted ->
            appOptions.setPrivacyFrameworkRequired(
                "GDPR", true
            ).setPrivacyConsentString(
                "GDPR", if (consentGranted) "1" else "0"
            )
        }

        appOptions.setMediationNetwork(
            "Yandex",
            "4.8.0.2"
        )

        // COPPA is set, as required or not, only when the age flag is present.
        dataParser.getAgeRestrictedUser()?.let { isAgeRestricted ->
            appOptions.setPrivacyFrameworkRequired("COPPA", isAgeRestricted)
        }

        return appOptions
    }
}
