package com.cyletec

/**
 * The EasyRide screen status EasyRideViewModel keeps in its status flow: onboarding, terms and
 * conditions, general-abonnement and loading flags. Written from its callers (EasyRideViewModel).
 */
data class EasyRideStatus(
    val isOnboardingCompleted: Boolean,
    val gtcState: GtcState,
    val hasPendingGtc: Boolean,
    val hasGa: Boolean = false,
    val isLoading: Boolean = false,
)
