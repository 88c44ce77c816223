package com.zalririx.sdk.api.domains.pass

import com.zalririx.sdk.api.domains.user.ClassLevel

/**
 * What a journey or traveller knows of a pass: its class and tariff.
 */
interface PassInfo {
    fun classLevel(): ClassLevel
    fun tariffId(): String?
}
