/*
 * Declares an empty abstract base class with no members.
 */
package com.cyletec;

public abstract class AbstractMarker {
}
