/*
 * Equality and hashing follow the wrapped function, so two adapters around the same function
 * compare equal, including against any other Observer that is also a FunctionAdapter.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import androidx.lifecycle.Observer;

/**
 * Adapts a one-argument function to Observer; every change is handed straight to the wrapped
 * function.
 */
public final class ChangedListenerAdapter implements Observer, FunctionAdapter {
   public final Function1 function;

   public ChangedListenerAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Both interfaces are required: null, or an Observer that is not a FunctionAdapter, is never
      // equal.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      // Hashes only the delegate, which keeps it consistent with equals.
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      // The value goes through unchanged, null included.
      this.function.invoke(value);
   }
}
