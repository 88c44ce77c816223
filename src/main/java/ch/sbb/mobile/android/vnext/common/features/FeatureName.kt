package ch.sbb.mobile.android.vnext.common.features

/**
 * Names of the optional features of the application.
 */
enum class FeatureName {
    INDOOR_ROUTING,
    EASTEREGG,
    SHOWCASE,
    MY_RIDE,
    EASYRIDE,
    ERROR_LOGS,
    COCKPIT,
    SILENT_PUSH_LOGGING,
    VIBE,
    WIDGETS,
}
