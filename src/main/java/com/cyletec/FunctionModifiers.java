package com.cyletec;

public interface FunctionModifiers extends ReflectedCallable, FunctionMarker {
  boolean isExternal();

  boolean isInfix();

  boolean isInline();

  boolean isOperator();

  /**
   * Redeclared from an inherited interface so all flags sit together.
   */
  @Override
  boolean isSuspend();
}
