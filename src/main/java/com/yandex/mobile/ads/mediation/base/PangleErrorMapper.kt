package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

/**
 * Utility class for mapping Pangle error codes to standardized AdRequestError codes
 */
internal class PangleErrorMapper {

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
     * Maps Pangle error code to standardized AdRequestError code with detailed message
     *
     * @param pangleErrorCode The error code from Pangle SDK
     * @param pangleErrorMessage The error message from Pangle SDK
     * @return AdRequestError with mapped code and formatted message
     */
    fun mapError(pangleErrorCode: Int, pangleErrorMessage: String): AdRequestError {
        // The ranges are checked first. Examples: 40010 gives 2, 105 gives 1, 50001 gives 3, 20001
        // gives 4, and any unlisted code such as 30000 gives 0.
        val mappedCode = when (pangleErrorCode) {
            in requestCodeRange -> 2
            in noAdCodeRange -> 1
            -1 -> 1
            -2, NETWORK_ERROR_50001 -> 3
            NO_AD_20001 -> 4
            else -> 0
        }

        // Example: code 20001 with "no fill" gives "Pangle error code: 20001. no fill".
        val message = "Pangle error code: $pangleErrorCode. $pangleErrorMessage"
        return AdRequestError(mappedCode, message)
    }

    companion object {
        private const val NETWORK_ERROR_50001 = 50001

        private const val NO_AD_20001 = 20001

        // Request error range (40001-40029)
        private val requestCodeRange = 40001..40029

        // Error range (101-109)
        private val noAdCodeRange = 101..109
    }
}
