package com.cyletec;

/**
 * A marker type with no members (TabSwitchKey implements it, ContentUriResolver returns it).
 */
public interface MarkerInterface8 {
}
