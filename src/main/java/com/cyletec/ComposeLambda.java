/*
 * Compose body function; only kind 0 is supported. Kind 0 emits one layout node, fixed in size by
 * the default dimensions, padded by the target and arranging its children as a row centred both
 * ways. It then runs the stored row content inside that node. Node creation, property updates and
 * endNode must stay in this order to keep the composer's node groups balanced.
 */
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

public final class ComposeLambda implements Function2 {
  public final int kind;
  
  public final Object target;
  
  public final Function2 content;
  
  public ComposeLambda(Object paramObject, Function2 paramComposableContent, int paramInt) {
    this.kind = paramInt;
    this.target = paramObject;
    this.content = paramComposableContent;
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2) {
    int i = this.kind;
    Unit unit = Unit.INSTANCE;
    Function2 composableContent = this.content;
    Object target = this.target;
    boolean bool = false;
    switch (i) {
      case 0: {
        Composer observer = (Composer)paramObject1;
        int changed = ((Number)paramObject2).intValue();
        // When the low two bits of the changed mask are 2, the arguments are unchanged and
        // shouldExecute may skip the group. For example, changed = 6 gives 6 & 3 = 2, while bit 1
        // forces execution.
        boolean shouldRun = (changed & 3) != 2 ? true : bool;
        int forced = changed & 1;
        Composer composer = (Composer)observer;
        if (composer.shouldExecute(shouldRun, forced)) {
          float width = DefaultDimensions.width;
          float height = DefaultDimensions.height;
          Modifier routeContext1 = androidx.compose.foundation.layout.PaddingKt.padding(SizeModifiers.sized(Modifier.Companion, width, height), (androidx.compose.foundation.layout.PaddingValues)target);
          MeasurePolicy composableObject = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 54);
          // The composite key hash of this group, folded to an int, is applied to the node below
          // only when it changed.
          int i1 = Long.hashCode(composer.getCompositeKeyHashCode());
          CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
          Modifier routeContext2 = ComposedModifierKt.materializeModifier(composer, routeContext1);
          ComposeUiNode.Companion.getClass();
          Function0 factory = UiNodeSetters.constructor;
          // On first composition a new node is built from the factory; on recomposition the
          // existing node is reused in place.
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(factory);
          } else {
            composer.useNode();
          } 
          Updater.set(composer, UiNodeSetters.setMeasurePolicy, composableObject);
          Updater.set(composer, UiNodeSetters.setLocalMap, localMap);
          Function2 action = UiNodeSetters.setKeyHash;
          // Reapplying the hash only when inserting, or when the remembered value differs, avoids
          // redundant node updates on recomposition.
          if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i1)) {
            composer.updateRememberedValue(i1);
            composer.apply(i1, action);
          } 
          Updater.set(composer, UiNodeSetters.setModifier, routeContext2);
          Integer integer = 6;
          ((kotlin.jvm.functions.Function3) composableContent).invoke(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, composer, integer);
          // Closes the node opened by startReusableNode, so the content emitted above becomes its
          // children.
          composer.endNode();
        } else {
          // If nothing changed, the group's recorded content is kept as it was.
          composer.skipToGroupEnd();
        } 
        return unit;
      }
      default:
        // Any kind other than 0 throws, so only kind 0 may be constructed.
        throw new IllegalStateException("ComposeLambda kind " + i + " is not built by the app");
    }
  }
}
