package ch.sbb.mobile.android.vnext.common.features

/**
 * Type under which the vibe feature is registered with the application.
 */
interface VibeFeature
