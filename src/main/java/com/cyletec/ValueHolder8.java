/*
 * An immutable holder for one value, which may be any object, including null.
 */
package com.cyletec;

public final class ValueHolder8 {
   public final Object value;

   public ValueHolder8(Object value) {
      this.value = value;
   }
}
