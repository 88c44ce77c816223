package com.zalririx.sdk.api.services.tracking.domain

import com.zalririx.sdk.api.domains.pass.PassInfo

/**
 * Someone or something travelling on a tracker, with the passes that count for it.
 */
interface Traveller {
    val id: String
    val passes: List<PassInfo>
    val requiresAdditionalCheck: Boolean

    interface Bike : Traveller
}
