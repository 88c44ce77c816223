/*
 * An unchecked exception that carries only a message and no cause.
 */
package com.cyletec;

public final class FailureException extends RuntimeException {
  public FailureException(String message) {
    super(message);
  }
}
