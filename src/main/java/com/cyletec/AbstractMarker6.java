/*
 * Empty abstract base class with no fields or methods of its own.
 */
package com.cyletec;

public abstract class AbstractMarker6 {
}
