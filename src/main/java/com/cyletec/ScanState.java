package com.cyletec;

/**
 * State of a sensor or source the SDK scans with: usable (NONE), switched off, missing on the
 * device, lacking its permission, or not known yet.
 */
public enum ScanState {
    NONE,
    DISABLED,
    NOT_AVAILABLE,
    MISSING_PERMISSION,
    UNKNOWN
}
