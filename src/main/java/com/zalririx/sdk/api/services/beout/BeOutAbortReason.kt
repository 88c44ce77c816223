/*
 * Tells whether a be-out abort was started by the user or by the system.
 */
package com.zalririx.sdk.api.services.beout

enum class BeOutAbortReason {
    userInitiated,
    systemInitiated,
}
