/*
 * Declares an empty final class with no fields or methods.
 */
package com.cyletec;

public final class EmptyHolder {
}
