/*
 * Declares a single-method contract that turns a FactoryInput into a FactoryResult.
 */
package com.cyletec;

public interface ResultFactory {
  FactoryResult create(FactoryInput context);
}
