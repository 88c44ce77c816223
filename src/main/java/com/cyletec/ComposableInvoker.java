/*
 * Adapts a stored composable call to a two-argument callback that receives the Composer. Kind 0
 * runs target as a seven-argument function with the five stored arguments, and any other kind
 * calls CommonHelpers.ErrorLayout with target as the Modifier and the arguments cast to three
 * Strings, an Integer and an Action0.
 */
package com.cyletec;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function7;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposableInvoker implements Action2 {
  public ComposableInvoker(Object target, Object arg1, Object arg2, Object arg3, Object arg4,
      Object arg5, int flags, int kind) {
    super();
    this.kind=kind;
    this.target=target;
    this.arg1=arg1;
    this.arg2=arg2;
    this.arg3=arg3;
    this.arg4=arg4;
    this.arg5=arg5;
    this.flags=flags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    switch(kind){
      case 0: {
        // The lowest bit is forced on after updateChangedFlags here, while the default branch sets
        // it before the call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
        ((Function7)target).invoke(arg1, arg2, arg3, arg4, arg5, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
      }
      default: {
        CommonHelpers.ErrorLayout((Modifier)target, (String)arg1, (String)arg2, (String)arg3, (Integer)arg4, (Action0)arg5, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
      }
    }
  }
  public final int kind;
  public final Object target;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final Object arg4;
  public final Object arg5;
  public final int flags;
}
