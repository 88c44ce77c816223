/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package com.cyletec;

public final class InternalException extends RuntimeException {
}
