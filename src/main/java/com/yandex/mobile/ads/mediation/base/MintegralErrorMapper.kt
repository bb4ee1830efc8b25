package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

/**
 * Every Mintegral failure is reported with code 1 and the given message.
 */
internal class MintegralErrorMapper {

    /**
     * The message may be null; it is passed on as is, always with code 1.
     */
    fun createError(message: String?) = AdRequestError(1, message)
}
