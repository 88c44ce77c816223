package ch.sbb.mobile.android.vnext.common.features

/**
 * Type under which the error logs feature is registered with the application.
 */
interface ErrorLogsFeature
