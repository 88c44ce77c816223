/*
 * Holds an app name that of() validates before wrapping.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.internal.AppNameValidator

data class AppName private constructor(val value: String) {
    companion object {
        fun of(appName: String): AppName {
            // Validation runs first, so of() never constructs before checking.
            AppNameValidator.validate(appName)
            return AppName(appName)
        }
    }
}
