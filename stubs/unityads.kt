// Stand-in for the Unity Ads SDK (com.unity3d.ads), written for this project: no network, no threads.
package com.unity3d.ads

import android.app.Activity
import android.content.Context

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String)
    fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError, message: String)
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError, message: String?)
    fun onUnityAdsShowStart(placementId: String?)
    fun onUnityAdsShowClick(placementId: String?)
    fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?)
}

/**
 * The SDK, started with a game id. After that any placement loads at once (before, load fails);
 * show plays a loaded placement once, to the end: start, then complete as COMPLETED.
 */
object UnityAds {
    enum class UnityAdsLoadError { INITIALIZE_FAILED, INVALID_ARGUMENT, NO_FILL }

    enum class UnityAdsShowError { NOT_READY }

    enum class UnityAdsShowCompletionState { COMPLETED, SKIPPED }

    private var gameId: String? = null
    private val loadedPlacements = mutableSetOf<String>()

    @JvmStatic
    fun isInitialized(): Boolean = gameId != null

    @JvmStatic
    fun initialize(context: Context, gameId: String) {
        this.gameId = gameId
    }

    @JvmStatic
    fun load(placementId: String, listener: IUnityAdsLoadListener) {
        if (gameId == null) {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "not initialized")
        } else {
            loadedPlacements += placementId
            listener.onUnityAdsAdLoaded(placementId)
        }
    }

    @JvmStatic
    fun show(activity: Activity, placementId: String, listener: IUnityAdsShowListener) {
        if (!loadedPlacements.remove(placementId)) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "$placementId is not loaded")
            return
        }
        listener.onUnityAdsShowStart(placementId)
        // The state is always COMPLETED here; SKIPPED never occurs.
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED)
    }
}
