/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.cyletec;

public abstract class AbstractVectorHolder {
}
