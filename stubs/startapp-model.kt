// Stand-in for the StartApp SDK (com.startapp.sdk.adsbase.model), written for this project; not the real SDK.
package com.startapp.sdk.adsbase.model

import com.startapp.sdk.adsbase.SDKAdPreferences

open class AdPreferences {
    var age: String? = null
    var gender: SDKAdPreferences.Gender? = null
    var minCpm: Double? = null
    var keywords: String? = null
    var latitude = 0.0
    var longitude = 0.0
    var adTag: String? = null
}
