package ch.sbb.mobile.android.vnext.common.features

/**
 * Type under which the showcase feature is registered with the application.
 */
interface ShowcaseFeature
