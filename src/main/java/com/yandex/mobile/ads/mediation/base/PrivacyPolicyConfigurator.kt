package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.tapjoy.Tapjoy

/**
 * Hands the request's consent and age flags to the Tapjoy privacy policy; absent flags are left
 * unset.
 */
internal class PrivacyPolicyConfigurator {

    fun configurePrivacyPolicy(activity: Activity, dataParser: TapJoyDataParser) {
        // A null flag keeps whatever value the Tapjoy policy already holds, possibly from an
        // earlier request.
        dataParser.getUserConsent()?.let { Tapjoy.privacyPolicy.userConsent = it }
        dataParser.getAgeRestrictedUser()?.let { Tapjoy.privacyPolicy.belowConsentAge = it }
    }
}
