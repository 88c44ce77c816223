package ch.sbb.mobile.android.vnext.common.features

/**
 * Marks an application that takes part in the keyboard-aware layouts.
 */
interface KeyboardAware
