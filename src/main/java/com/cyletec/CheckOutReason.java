package com.cyletec;

/**
 * Stand-in written from its callers (ProcessingCheckOutEvent, ActionDispatcher3, EnumSwitchMaps4,
 * CheckInStateHandler, PaymentPreferences): why a journey was checked out. The app stores the name
 * of the reason it was checked out for.
 */
public enum CheckOutReason {
    CHECK_OUT_REQUESTED,
    JOURNEY_CANCELLATION_REQUESTED,
    CHECKED_IN_ON_ANOTHER_DEVICE,
    JOURNEY_EXPIRED,
    SERVER_CHECK_OUT
}
