// Stand-in for the StartApp SDK (com.startapp.sdk.ads.nativead), written for this project; not the real SDK.
package com.startapp.sdk.ads.nativead

import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.model.AdPreferences

class NativeAdPreferences : AdPreferences() {
    var adsNumber = 0
    var isAutoBitmapDownload = false
    var type: Ad.AdType? = null
    var primaryImageSize = 0
}
