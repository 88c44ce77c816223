package ch.sbb.mobile.android.vnext.common.features

/**
 * Type under which the easter egg feature is registered with the application.
 */
interface FeatureEasterEggInterface
