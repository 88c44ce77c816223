/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.cyletec;

public final class ConstantsHolder {
}
