package ch.sbb.mobile.android.vnext.common.features

/**
 * Type under which the EasyRide feature is registered with the application.
 */
interface FeatureEasyRideInterface {
    /** The EasyRide SDK's version, as the system report shows it. */
    fun getVibeVersionNumber(): String
}
