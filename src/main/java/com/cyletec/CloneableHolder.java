/*
 * Holds one public value and offers a shallow clone; a clone failure is logged and yields null.
 */
package com.cyletec;

public final class CloneableHolder implements Cloneable {
   public ValueHolder5 value;

   @Override
   public final CloneableHolder clone() {
      try {
         CloneableHolder copy = (CloneableHolder)super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         Logger4.logFailure(e);
         return null;
      }
   }
}
