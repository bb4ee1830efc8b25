package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.Vungle

/**
 * Passes the request's consent and age flags to the Vungle SDK; an absent flag leaves the SDK as is.
 */
internal class VungleUserDataConfigurator {

    fun configure(extrasParser: VungleExtrasParser) {
        // true maps to OPTED_IN and false to OPTED_OUT. Null leaves the SDK's stored status
        // untouched.
        extrasParser.getUserConsent()?.let { consent ->
            Vungle.updateConsentStatus(if (consent) Vungle.Consent.OPTED_IN else Vungle.Consent.OPTED_OUT)
        }
        extrasParser.getAgeRestrictedUser()?.let { Vungle.updateUserCoppaStatus(it) }
    }
}

/**
 * The one VungleInitializer of the process, shared by the interstitial and rewarded adapters.
 */
internal val sharedVungleInitializer: VungleInitializer by lazy {
    // Kotlin's default lazy is synchronized, so concurrent first uses still share one instance.
    VungleInitializer(VungleUserDataConfigurator())
}
