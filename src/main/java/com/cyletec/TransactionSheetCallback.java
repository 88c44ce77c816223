/*
 * Adapts single-argument callbacks onto static methods of TransactionSheetActivity. Each instance
 * pins one activity and a kind, and invoke(argument) casts the argument to the type that kind
 * expects, passes it with the activity to one static method, and returns that method's result.
 * Kinds 0 to 26 each have their own target, and any other kind takes the default. The kind given
 * at construction must therefore match the value the callback will receive, or invoke throws
 * ClassCastException.
 */
package com.cyletec;

import ch.datatrans.payment.Ac;
import ch.datatrans.payment.Ae;
import ch.datatrans.payment.Nb;
import ch.datatrans.payment.bottomsheet.TransactionSheetActivity;
import ch.datatrans.payment.exception.TransactionException;
import kotlin.Unit;

public final class TransactionSheetCallback implements UnaryCallback {
    public final int kind;
    public final TransactionSheetActivity activity;

    public TransactionSheetCallback(TransactionSheetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object argument) {
    final int kind = this.kind;
    final TransactionSheetActivity activity = this.activity;
    // Argument types by kind: TransactionException for 0, 7, 10, 12 and 18; Unit for 1, 4, 8, 15,
    // 21, 24 and 25; String for 2, 13 and 14; t4 for 3, 6, 11 and 17; Boolean for 5, 9, 19 and 20;
    // Nb for 16 and 22; Ac for 23; Ae for 26 and the default.
    switch (kind) {
    case 0:
        // Many kinds share a method name and differ only in argument type, so the cast decides
        // which overload runs.
        return TransactionSheetActivity.c((TransactionSheetActivity) activity, (TransactionException) argument);
    case 1:
         return TransactionSheetActivity.e((TransactionSheetActivity) activity, (Unit) argument);
    case 2:
      return TransactionSheetActivity.a((TransactionSheetActivity) activity, (String) argument);
    case 3:
         return TransactionSheetActivity.b((TransactionSheetActivity) activity, (ch.datatrans.payment.t4) argument);
    case 4:
          return TransactionSheetActivity.a((TransactionSheetActivity) activity, (Unit) argument);
    case 5:
      return TransactionSheetActivity.a((TransactionSheetActivity) activity, (Boolean) argument);
    case 6:
      return TransactionSheetActivity.a((TransactionSheetActivity) activity, (ch.datatrans.payment.t4) argument);
    case 7:
      return TransactionSheetActivity.a((TransactionSheetActivity) activity, (TransactionException) argument);
    case 8:
      return TransactionSheetActivity.b((TransactionSheetActivity) activity, (Unit) argument);
    case 9:
     return TransactionSheetActivity.c((TransactionSheetActivity) activity, (Boolean) argument);
    case 10:
      return TransactionSheetActivity.b((TransactionSheetActivity) activity, (TransactionException) argument);
    case 11:
      return TransactionSheetActivity.d((TransactionSheetActivity) activity, (ch.datatrans.payment.t4) argument);
    case 12:
      return TransactionSheetActivity.e((TransactionSheetActivity) activity, (TransactionException) argument);
    case 13:
     return TransactionSheetActivity.b((TransactionSheetActivity) activity, (String) argument);
    case 14:
      return TransactionSheetActivity.c((TransactionSheetActivity) activity, (String) argument);
    case 15:
      return TransactionSheetActivity.g((TransactionSheetActivity) activity, (Unit) argument);
    case 16:
      return TransactionSheetActivity.b((TransactionSheetActivity) activity, (Nb) argument);
    case 17:
      return TransactionSheetActivity.c((TransactionSheetActivity) activity, (ch.datatrans.payment.t4) argument);
    case 18:
      return TransactionSheetActivity.d((TransactionSheetActivity) activity, (TransactionException) argument);
    case 19:
      // Unlike kind 5, which passes the boxed Boolean to a, this kind unboxes it first, so a
      // different overload of a is chosen and a null argument throws NullPointerException.
      return TransactionSheetActivity.a((TransactionSheetActivity)activity, ((Boolean)argument).booleanValue());
    case 20:
      return TransactionSheetActivity.b((TransactionSheetActivity)activity, (Boolean)argument);
    case 21:
      return TransactionSheetActivity.f((TransactionSheetActivity)activity, (Unit)argument);
    case 22:
      return TransactionSheetActivity.a((TransactionSheetActivity)activity, (Nb)argument);
    case 23:
      return TransactionSheetActivity.a((TransactionSheetActivity)activity, (Ac)argument);
    case 24:
      return TransactionSheetActivity.c((TransactionSheetActivity)activity, (Unit)argument);
    case 25:
      return TransactionSheetActivity.d((TransactionSheetActivity)activity, (Unit)argument);
    case 26:
      return TransactionSheetActivity.a((TransactionSheetActivity)activity, (Ae)argument);
    // Any kind outside 0 to 26 ends here and must receive an Ae.
    default:
      return TransactionSheetActivity.b((TransactionSheetActivity)activity, (Ae)argument);
    }
  }
}
