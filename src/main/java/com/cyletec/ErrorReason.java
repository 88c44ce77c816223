package com.cyletec;

/**
 * Why a nudge page could not be shown: it could not be loaded, or it could not be displayed.
 * Written from its callers (internal/NudgeDetailFragment, which hands the ordinal to the result
 * receiver).
 */
public enum ErrorReason {
    FAILED_TO_LOAD,
    FAILED_TO_DISPLAY
}
