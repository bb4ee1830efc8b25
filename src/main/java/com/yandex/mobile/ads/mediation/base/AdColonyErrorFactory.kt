package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

/**
 * Factory for creating AdColony-specific ad request errors
 */
internal class AdColonyErrorFactory {

    /**
     * Creates an error with the given message
     */
    fun createError(errorMessage: String?): AdRequestError {
        // The message may be null and is passed on unchanged with code 1.
        return AdRequestError(1, errorMessage)
    }

    /**
     * Creates an invalid request error
     */
    fun createInvalidRequestError(errorMessage: String = "Invalid ad request parameters"): AdRequestError {
        return AdRequestError(2, errorMessage)
    }

    /**
     * Creates an activity required error
     */
    fun getActivityRequiredError(): AdRequestError {
        // Shares code 2 with the invalid-request and load-failed errors, so only the message tells
        // these apart.
        return AdRequestError(
            2,
            "AdColony SDK requires an Activity context to initialize"
        )
    }

    /**
     * Creates a no ads error
     */
    fun createNoAdsError(errorMessage: String = "No ads are currently eligible for your device and location"): AdRequestError {
        return AdRequestError(4, errorMessage)
    }

    /**
     * Creates a load failed error
     */
    fun createLoadFailedError(errorMessage: String = "Failed to load ad"): AdRequestError {
        return AdRequestError(2, errorMessage)
    }
}
