/*
 * Single shared FieldSetter whose fail always throws the class-cast error that Utils builds for
 * the message. The static block builds an unmodifiable one-entry map keyed by FieldMessage.class.
 */
package com.cyletec;

public final class ThrowingFieldSetter implements FieldSetter {
  public static final ThrowingFieldSetter INSTANCE = new ThrowingFieldSetter();

  static {
    Utils.unmodifiableCopy(
        Utils.singletonMap(
            FieldMessage.class,
            new DataSpecHolder(1, FieldPresence.DEFAULT)));
  }

  @Override
  public final void fail(
      Object message,
      Object proto) {
    throw Utils.classCastError(message);
  }
}
