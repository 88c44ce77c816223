package ch.sbb.mobile.android.vnext.common.features

/**
 * Type under which the MyRide feature is registered with the application.
 */
interface MyRideFeature
