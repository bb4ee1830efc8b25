// Stand-in for the Vungle SDK's error package (com.vungle.warren.error), written for this project.
package com.vungle.warren.error

class VungleException(private val exceptionCode: Int) : Exception("Vungle error $exceptionCode") {
    fun getExceptionCode(): Int = exceptionCode
}
