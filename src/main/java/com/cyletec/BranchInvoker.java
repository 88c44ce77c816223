/*
 * Callable used with a Composer: it runs an array of two-argument functions in one of two ways
 * chosen by mode and always returns Unit.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BranchInvoker implements Function2 {
   public final Function2[] functions;
   public final int mode;

   public BranchInvoker(Function2[] functions, int index, int mode) {
      this.mode = mode;
      this.functions = functions;
   }

   @Override
   public final Object invoke(Object input, Object flags) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Function2[] functions = this.functions;
      // Throws ClassCastException if input is not a Composer or flags is not an Integer.
      Composer observer = (Composer)input;
      ((Integer)flags).intValue();
      // Mode 0 uses invokeAll and any other mode uses invokeEach; both get updateChangedFlags(1),
      // whatever flags was passed.
      switch (mode) {
         case 0:
            SymbolResolver3.invokeAll(functions, observer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         default:
            SymbolResolver3.invokeEach(functions, observer, RecomposeScopeImplKt.updateChangedFlags(1));
      }

      return unit;
   }
}
