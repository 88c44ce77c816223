/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.cyletec;

public final class EmptyHolder3 {
}
