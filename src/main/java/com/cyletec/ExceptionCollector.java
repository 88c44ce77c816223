/*
 * A Kotlin one-argument function whose kind selects its job; it writes the result into a shared
 * AnimationStateHolder. Kind 0 is a tree-visit callback that gathers each visited node's
 * PrefetchScheduler into a list. Every other kind stores the Exception it receives and replaces
 * any earlier one, so the holder keeps the most recent.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ExceptionCollector implements Function1 {
  public final int kind;
  public final AnimationStateHolder holder;

  public ExceptionCollector(int i, AnimationStateHolder animationStateHolder) {
    this.kind = i;
    this.holder = animationStateHolder;
  }

  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    AnimationStateHolder animationStateHolder = this.holder;
    switch (this.kind) {
      case 0: {
        // The argument must be a SchedulerNode; any other ValueSupplier2 type throws
        // ClassCastException at the cast below.
        ValueSupplier2 it = (ValueSupplier2) obj;
        it.getClass();
        PrefetchScheduler element = ((SchedulerNode) it).scheduler;
        // The list is created on the first visit and appended to after that, so three visits leave
        // three schedulers in visit order.
        List list = (List) animationStateHolder.value;
        if (list == null) {
          list = CollectionsKt.mutableListOf(new PrefetchScheduler[]{element});
        } else {
          list.add(element);
        }
        animationStateHolder.value = list;
        // Skips this node's children but keeps visiting other nodes, so schedulers below a
        // collected node are not gathered.
        return TraversalAction.SkipSubtreeAndContinueTraversal;
      }
      case 1: {
        Exception exception = (Exception) obj;
        // Kind 1 and the default branch null-check the exception with getClass(), while kinds 2 to
        // 5 store null as is.
        exception.getClass();
        animationStateHolder.value = exception;
        return unit;
      }
      case 2:
        animationStateHolder.value = (Exception) obj;
        return unit;
      case 3:
        ((AnimationStateHolder) animationStateHolder).value = (Exception) obj;
        return unit;
      case 4:
        animationStateHolder.value = (Exception) obj;
        return unit;
      case 5:
        animationStateHolder.value = (Exception) obj;
        return unit;
      default: {
        Exception exception = (Exception) obj;
        exception.getClass();
        animationStateHolder.value = exception;
        return unit;
      }
    }
  }
}
