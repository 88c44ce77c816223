/*
 * Lists the causes a checkout can carry; kotlinx.serialization writes and reads each constant by
 * its SerialName, so renaming a Kotlin constant leaves the encoded form unchanged.
 */
package com.zalririx.sdk.internal.domains.events

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
internal enum class CheckoutReason {
    @SerialName("backendAutoClose")
    BACKEND_AUTO_CLOSE,
    @SerialName("backendZombieClose")
    BACKEND_ZOMBIE_CLOSE,
    @SerialName("beOut")
    BE_OUT,
    @SerialName("trackingIdle")
    TRACKING_IDLE,
    @SerialName("userAction")
    USER_ACTION,
    @SerialName("closedElsewhere")
    CLOSED_ELSEWHERE
}
