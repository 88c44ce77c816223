package ch.sbb.mobile.android.vnext.common.features

/**
 * Type under which the silent push logging feature is registered with the application.
 */
interface FeatureSilentPushLoggingInterface
