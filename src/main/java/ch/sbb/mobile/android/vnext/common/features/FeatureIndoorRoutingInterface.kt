package ch.sbb.mobile.android.vnext.common.features

/**
 * Type under which the indoor routing feature is registered with the application.
 */
interface FeatureIndoorRoutingInterface
