/*
 * Callable-metadata interface exposing a function's external, infix, inline, operator and suspend
 * flags.
 */
package com.cyletec;

import kotlin.Function;

public interface FunctionModifiers extends ReflectedCallable, Function {
  boolean isExternal();

  boolean isInfix();

  boolean isInline();

  boolean isOperator();

  @Override
  boolean isSuspend();
}
