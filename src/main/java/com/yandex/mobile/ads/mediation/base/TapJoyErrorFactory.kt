package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

/**
 * Factory for creating TapJoy-specific ad request errors
 */
internal class TapJoyErrorFactory {

    /**
     * Creates an error with the given message
     */
    fun createError(errorMessage: String): AdRequestError {
        return AdRequestError(2, errorMessage)
    }

    /**
     * Creates an invalid request error
     */
    fun createInvalidRequestError(errorMessage: String = "Invalid ad request parameters"): AdRequestError {
        return AdRequestError(2, errorMessage)
    }

    /**
     * Creates a no ads error
     */
    fun createNoAdsError(errorMessage: String = "No ads are currently eligible for your device and location"): AdRequestError {
        // Only this factory method uses code 4. Every other one returns code 2.
        return AdRequestError(4, errorMessage)
    }

    /**
     * Creates an error with the given message
     */
    fun createInternalError(errorMessage: String): AdRequestError {
        // Uses the same code 2 as createError and createInvalidRequestError, so only the message
        // distinguishes them.
        return AdRequestError(2, errorMessage)
    }
}
