/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.cyletec;

public abstract class BaseMarker4 {

}
