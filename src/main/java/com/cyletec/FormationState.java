package com.cyletec;

/**
 * Stand-in written from its callers: the display state of a train formation icon (the icon
 * table in FormationIcons has one drawable per formation type, rounded ends and state).
 */
public enum FormationState {
    DEFAULT,
    DISABLED,
    PRESSED,
    SELECTED
}
