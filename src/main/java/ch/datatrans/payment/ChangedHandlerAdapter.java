package ch.datatrans.payment;

import com.cyletec.Function1;
import com.cyletec.FunctionDelegateHolder;
import com.cyletec.Intrinsics;
import com.cyletec.Marker35;
import com.cyletec.ValueObserver;

/**
 * Adapts a one-argument function to ValueObserver; every change is handed straight to the wrapped
 * function.
 */
public final class ChangedHandlerAdapter implements ValueObserver, FunctionDelegateHolder {
   public final Function1 function;

   public ChangedHandlerAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Equal only to another observer that is also a delegate holder wrapping an equal function,
      // so adapters for the same function match.
      if (other instanceof ValueObserver && other instanceof FunctionDelegateHolder) {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Marker35 getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      // Hash comes from the delegate to stay consistent with equals.
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
