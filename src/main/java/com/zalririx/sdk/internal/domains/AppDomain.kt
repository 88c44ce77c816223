/*
 * Wraps a domain string; of() builds it without any checks.
 */
package com.zalririx.sdk.internal.domains

data class AppDomain private constructor(val value: String) {
    companion object {
        @JvmStatic
        fun of(appDomain: String) = AppDomain(appDomain)
    }
}
