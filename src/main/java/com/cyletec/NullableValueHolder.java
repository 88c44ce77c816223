/*
 * Builds its ProvidedEntry from the given generator, with a flag that is true exactly when the
 * generator is null.
 */
package com.cyletec;

public final class NullableValueHolder extends androidx.compose.runtime.e {
  @Override
  public final ProvidedEntry a(Object generator) {
    return new ProvidedEntry(this,generator,generator==null,null,false);
  }

  public NullableValueHolder(Action0 calculator) {
    super(calculator);
  }
}
