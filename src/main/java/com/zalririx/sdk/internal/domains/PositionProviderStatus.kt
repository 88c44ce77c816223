/*
 * Lists the states a position provider can report, from enabled to permission, resolution or
 * settings problems.
 */
package com.zalririx.sdk.internal.domains

enum class PositionProviderStatus {
    ENABLED, DISABLED, FAILED, NO_PERMISSION, RESOLUTION_REQUIRED, SETTINGS_CHANGE_UNAVAILABLE
}
