package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.common.AdRequestError

/**
 * Factory for creating Vungle-specific ad request errors
 */
internal class VungleErrorFactory {

    /**
     * Creates an invalid request error
     */
    fun createInvalidRequestError(errorMessage: String = "Invalid ad request parameters"): AdRequestError {
        return AdRequestError(2, errorMessage)
    }

    /**
     * Creates a load failed error
     */
    fun createLoadFailedError(errorMessage: String = "Failed to load ad"): AdRequestError {
        return AdRequestError(2, errorMessage)
    }

    /**
     * Creates an AdRequestError from a VungleException
     */
    fun createVungleError(vungleException: VungleException): AdRequestError {
        // Exception codes not listed here map to 0.
        val errorCode = when (vungleException.getExceptionCode()) {
            1 -> 4
            3, 6 -> 2
            20 -> 3
            else -> 0
        }

        return AdRequestError(errorCode, vungleException.localizedMessage)
    }

    /**
     * Creates an AdRequestError from a generic exception
     */
    fun createErrorFromException(exception: Exception): AdRequestError {
        // Exceptions that are not VungleException get code 1 with their message, which may be
        // null.
        val defaultError = AdRequestError(
            1,
            exception.message
        )

        return when (exception) {
            is VungleException -> createVungleError(exception)
            else -> defaultError
        }
    }
}
