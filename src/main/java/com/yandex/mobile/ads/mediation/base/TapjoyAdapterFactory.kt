/*
 * Creates a TapJoy placement for an activity and tags it with the mediation name and adapter
 * version. It attaches the listeners and any auction data, then requests content at once, so the
 * returned placement is already loading.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.TJPlacementVideoListener
import com.tapjoy.Tapjoy

/**
 * Creates and requests TapJoy placements
 */
internal class TapjoyAdapterFactory() {

    fun createPlacement(
        activity: Activity,
        placementName: String,
        auctionData: HashMap<String, String>?,
        placementListener: TJPlacementListener,
        placementVideoListener: TJPlacementVideoListener?
    ): TJPlacement {
        Tapjoy.setActivity(activity)
        val placement = Tapjoy.getPlacement(placementName, placementListener)
        placement.setMediationName("yandex")
        placement.setAdapterVersion("12.10.0.2")
        placement.videoListener = placementVideoListener
        // Auction data is applied before requestContent; when it is null, the request goes out
        // without it.
        auctionData?.let { placement.setAuctionData(it) }
        placement.requestContent()
        return placement
    }
}
