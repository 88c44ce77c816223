package com.zalririx.sdk.api.services.tracking

/**
 * Journey tracking: check-in, tracking and checkout of the user's journeys.
 */
interface JourneyTracking {

    /**
     * Why tracking cannot start.
     */
    enum class NotReadyReason {
        EXPIRED_CLIENT,
    }

    /**
     * Something the user should know while tracking still works.
     */
    sealed class Warning {
        object OldClient : Warning()
    }

    /**
     * Why a tracker is still checking out.
     */
    enum class CheckingOutReason {
        NO_CHECKOUT_LOCATION,
    }

    /**
     * Who closed a tracker.
     */
    enum class ClosingSource
}
