/*
 * Checked exception type with no fields or constructors of its own.
 */
package com.cyletec;

public final class ValidationException4 extends Exception {

}
