package com.cyletec;

/**
 * Written from its caller (ViadiDialogClickListener, the developer settings' onboarding reset): the
 * stored state of the Viadi onboarding, kept by ordinal under KEY_VIADI_STATE. Nothing in the tree
 * reads it back, so only the two states the reset writes are known.
 */
public enum ViadiState {
    DEFAULT,
    NEVER_USED
}
