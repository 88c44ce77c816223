/*
 * Tracker states, declared in order from NOT_LOADED to CLOSED; ordinal() follows this order.
 */
package com.zalririx.sdk.api.services.tracking.domain

enum class TrackerState {
    NOT_LOADED,

    CHECK_IN,

    TRACKING,

    CHECKOUT,

    CLOSING,

    CLOSED;
}
