/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.cyletec;

public abstract class AbstractPlaceholder2 {
}
