/*
 * Combines PropertyAccessor2 and TypedValue and adds access to a ValueRegistry.
 */
package com.cyletec;

public interface ValueProvider5 extends PropertyAccessor2, TypedValue {

  ValueRegistry getRegistry();
}
