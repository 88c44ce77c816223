/*
 * Compose restart lambda: it captures the arguments of one StatusMessageComposables.statusMessage
 * call and, when invoked with a Composer, calls it again with the same message, modifier, index
 * and callback. The second argument is only checked as a non-null Integer and does not affect the
 * call.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StatusMessageFunction implements Function2 {
   public final StatusMessageModel message;
   public final Modifier state;
   public final int index;
   public final Function1 callback;
   public final int changed;
   public final int changedBits;

   public StatusMessageFunction(StatusMessageModel message, Modifier state, int index, Function1 callback, int changed, int changedBits) {
      this.message = message;
      this.state = state;
      this.index = index;
      this.callback = callback;
      this.changed = changed;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // Bit 1 is ORed into the captured changed flags before updateChangedFlags, and changedBits
      // is passed unchanged.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      StatusMessageComposables.statusMessage(this.message, this.state, this.index, this.callback, composer, updatedChanged, this.changedBits);
      return Unit.INSTANCE;
   }
}
