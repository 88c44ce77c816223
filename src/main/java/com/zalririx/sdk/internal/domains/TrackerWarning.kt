/*
 * Internal kinds of tracker warning: a checkout warning or a timeout.
 */
package com.zalririx.sdk.internal.domains

internal enum class TrackerWarning {
    CHECKOUT_WARNING,
    TIMEOUT,
}
