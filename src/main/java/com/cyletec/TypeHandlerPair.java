/*
 * Immutable pairing of a Class with the TypeHandler used for it.
 */
package com.cyletec;

public final class TypeHandlerPair {
  public final TypeHandler handler;
  public final Class type;

  public TypeHandlerPair(Class type, TypeHandler handler) {
      this.handler = handler;
      this.type = type;
  }
}
