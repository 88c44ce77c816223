package com.cyletec;

/**
 * Base for TriFunction implementations. It holds no state.
 */
public abstract class AbstractBaseSource implements TriFunction {
  public AbstractBaseSource() {}
}
