package com.zalririx.sdk.internal

/**
 * Checks the app name that goes into the user agent.
 */
internal object AppNameValidator {
    @Throws(IllegalArgumentException::class)
    fun validate(appName: String) {
        require(appName.isNotBlank()) { "App name must not be blank: '$appName'" }
    }
}
