package com.cyletec;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * The kind of ComposeContentLambda3 that no file builds (the default: the restart of
 * ContentComposables.Content, which stands nowhere), moved here as it stood. Out of the
 * build (library half of ComposeContentLambda3).
 */
final class ComposeContentLambda3Library implements Function2 {
   public final Function2 content;

   ComposeContentLambda3Library(Function2 content) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      ContentComposables.Content(content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
      return Unit.INSTANCE;
   }
}
