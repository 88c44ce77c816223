package com.cyletec;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * The half of ComposeLambda that nothing builds, moved out of it as it stands: its default branch
 * (a ContentHolder render restart; the only builder, ComposeContentLambda, builds kind 0); this
 * file stays out of the build.
 */
final class ComposeLambdaLibrary implements Function2 {
  public final int kind;

  public final Object target;

  public final Function2 content;

  public ComposeLambdaLibrary(Object paramObject, Function2 paramComposableContent, int paramInt) {
    this.kind = paramInt;
    this.target = paramObject;
    this.content = paramComposableContent;
  }

  public final Object invoke(Object paramObject1, Object paramObject2) {
    int i = this.kind;
    Unit unit = Unit.INSTANCE;
    Function2 composableContent = this.content;
    Object target = this.target;
    switch (i) {
      default: {
        Composer observer = (Composer)paramObject1;
        int changed = ((Number)paramObject2).intValue();
        boolean shouldRun = (changed & 3) != 2;
        int forced = changed & 1;
        Composer composer = (Composer)observer;
        if (composer.shouldExecute(shouldRun, forced)) {
          ContentRenderer.render(((ContentHolder)target).value, composableContent, composer, 0);
        } else {
          composer.skipToGroupEnd();
        } 
        return unit;
      }
    }
  }
}
