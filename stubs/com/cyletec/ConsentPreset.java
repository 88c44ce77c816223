package com.cyletec;

/**
 * Stand-in for the analytics SDK (not served): its consent presets by name, the one the tracker
 * configures as the default among them.
 */
public enum ConsentPreset {
    OPT_IN,
    OPT_OUT,
    EXEMPT,
    CUSTOM,
    NO_CONSENT,
    NO_STORAGE
}
