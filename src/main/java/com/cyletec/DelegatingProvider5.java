/*
 * Zero-argument function whose behaviour is picked by kind. Most kinds either return the wrapped
 * value unchanged or call another instance of this class and cast its result to
 * ViewModelStoreProvider, so one instance can defer to another. A few kinds do other work instead:
 * report an erased-bound error, read a lazy list, set a state flow, run a stored action, or read a
 * field of the wrapped object.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DelegatingProvider5 extends Lambda implements Function0 {
   /**
    * Kinds 0 to 14 alternate, even returning value and odd delegating. Kinds 17, 23, 25 and 27
    * return value, while 18, 24, 26 and 28 delegate.
    */
   public final int kind;
   /**
    * Either the result itself or the object the kind acts on; its required type depends on kind,
    * and a mismatch fails with ClassCastException.
    */
   public final Object value;

   public DelegatingProvider5(Object value, int kind) {
      super(0);
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object value = this.value;
      switch(kind) {
      case 0:
         return value;
      case 1:
         // The inner instance must itself yield a ViewModelStoreProvider, or the cast fails.
         return (ViewModelStoreProvider)((DelegatingProvider5)value).invoke();
      case 2:
         return value;
      case 3:
         return (ViewModelStoreProvider)((DelegatingProvider5)value).invoke();
      case 4:
         return value;
      case 5:
         return (ViewModelStoreProvider)((DelegatingProvider5)value).invoke();
      case 6:
         return value;
      case 7:
         return (ViewModelStoreProvider)((DelegatingProvider5)value).invoke();
      case 8:
         return value;
      case 9:
         return (ViewModelStoreProvider)((DelegatingProvider5)value).invoke();
      case 10:
         return value;
      case 11:
         return (ViewModelStoreProvider)((DelegatingProvider5)value).invoke();
      case 12:
         return value;
      case 13:
         return (ViewModelStoreProvider)((DelegatingProvider5)value).invoke();
      case 14:
         return value;
      case 15:
         return (ViewModelStoreProvider)((DelegatingProvider5)value).invoke();
      case 16:
         // Reports a failure to compute an erased bound, using value's string form as the detail.
         return ErrorReporter.report(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, value.toString());
      case 17:
         return value;
      case 18:
         return (ViewModelStoreProvider)((DelegatingProvider5)value).invoke();
      case 19:
         return (ViewModelStoreProvider)((TabActionHandler)value).invoke();
      case 20:
         // Reads the list from the holder's lazy value, computing it on first access.
         return (List)((ListHolder)value).lazy.getValue();
      // Sets the holder's state flow to Unit, then returns Unit.
      case 21:
         ((StateFlowImpl)((LazyStateHolder)value).state).setValue(unit);
         return unit;
      // Runs the stored action for its side effect; the action's own result is discarded.
      case 22:
         ((Function0)((AnimationStateHolder)value).action).invoke();
         return unit;
      case 23:
         return value;
      case 24:
         return (ViewModelStoreProvider)((DelegatingProvider5)value).invoke();
      case 25:
         return value;
      case 26:
         return (ViewModelStoreProvider)((DelegatingProvider5)value).invoke();
      case 27:
         return value;
      case 28:
         return (ViewModelStoreProvider)((DelegatingProvider5)value).invoke();
      // Any other kind returns field d of value after a cast.
      default:
         return ((com.lansano.otpublishers.headless.UI.fragment.m)value).d;
      }
   }
}
