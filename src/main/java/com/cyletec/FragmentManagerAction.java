/*
 * A no-argument callback tied to a PaymentMethodAddFragment. Each call reads that fragment's
 * parent FragmentManager, passes it with TypeCheckPredicate.fragmentUnwrapper to
 * FragmentHelpers.apply, and returns Unit. The kind value chooses a switch branch, but all three
 * branches run the same steps, so every int behaves alike.
 */
package com.cyletec;

import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FragmentManagerAction implements Function0 {
   public final int kind;
   public final PaymentMethodAddFragment host;

   public FragmentManagerAction(PaymentMethodAddFragment host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke() {
      // Kind 0, kind 1 and any other value take separate but identical branches. A change meant
      // for only one kind belongs in that kind's branch alone.
      return switch (this.kind) {
         case 0 -> {
            Unit result = Unit.INSTANCE;
            FragmentManager manager = this.host.getParentFragmentManager();
            FragmentHelpers.apply(manager, TypeCheckPredicate.fragmentUnwrapper);
            yield result;
         }
         case 1 -> {
            Unit result = Unit.INSTANCE;
            FragmentManager manager = this.host.getParentFragmentManager();
            FragmentHelpers.apply(manager, TypeCheckPredicate.fragmentUnwrapper);
            yield result;
         }
         default -> {
            Unit result = Unit.INSTANCE;
            FragmentManager manager = this.host.getParentFragmentManager();
            FragmentHelpers.apply(manager, TypeCheckPredicate.fragmentUnwrapper);
            yield result;
         }
      };
   }
}
