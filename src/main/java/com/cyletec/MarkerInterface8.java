package com.cyletec;

/**
 * Stand-in written from its callers (TabSwitchKey implements it, ContentUriResolver returns it):
 * a marker type with no members.
 */
public interface MarkerInterface8 {
}
