/*
 * Serializable wrapper around a Throwable; two wrappers are equal when their throwables are equal,
 * and the text form is "Failure(<throwable>)".
 */
package com.cyletec;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class FailureResult implements Serializable {
   public final Throwable throwable;

   public FailureResult(Throwable throwable) {
      this.throwable = throwable;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof FailureResult && Intrinsics.areEqual(this.throwable, ((FailureResult)other).throwable);
   }

   @Override
   public final int hashCode() {
      // The hash comes from the throwable alone, matching equals, which compares only that field.
      return this.throwable.hashCode();
   }

   @Override
   public final String toString() {
      return "Failure(" + this.throwable + ")";
   }
}
