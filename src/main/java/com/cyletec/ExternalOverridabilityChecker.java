/*
 * Judges override compatibility between two declarations, in both contract directions.
 * Non-property pairs, and properties with different names, give UNKNOWN. For same-named
 * properties, the result depends on isWithoutGetter: both true gives OVERRIDABLE, both false gives
 * UNKNOWN, and a mix gives INCOMPATIBLE.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class ExternalOverridabilityChecker implements OverrideRule {

  @Override
  public final RuleScope getContractKind() {
    return RuleScope.BOTH;
  }

  @Override
  public final OverrideResult getOverridability(DeclarationNode superDescriptor, DeclarationNode subDescriptor,
      Node2 context) {
    // getClass dereferences each argument, so a null descriptor throws NullPointerException.
    superDescriptor.getClass();
    subDescriptor.getClass();
    if (superDescriptor instanceof PropertyNode && subDescriptor instanceof PropertyNode) {
      if (!Intrinsics.areEqual(((PropertyNode) subDescriptor).getName(),
          ((PropertyNode) superDescriptor).getName())) {
        return OverrideResult.UNKNOWN;
      } else if (RealtimeComposables.isWithoutGetter((PropertyNode) subDescriptor)
          && RealtimeComposables.isWithoutGetter((PropertyNode) superDescriptor)) {
        return OverrideResult.OVERRIDABLE;
      } else {
        return !RealtimeComposables.isWithoutGetter((PropertyNode) subDescriptor)
            && !RealtimeComposables.isWithoutGetter((PropertyNode) superDescriptor)
            ? OverrideResult.UNKNOWN
            : OverrideResult.INCOMPATIBLE;
      }
    } else {
      return OverrideResult.UNKNOWN;
    }
  }

}
