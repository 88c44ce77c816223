package ch.sbb.mobile.android.vnext.common.features

/**
 * Type under which the cockpit feature is registered with the application.
 */
interface CockpitFeature
