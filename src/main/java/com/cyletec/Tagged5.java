package com.cyletec;

/**
 * A marker interface with no members.
 */
public interface Tagged5 {
}
