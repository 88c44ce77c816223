package com.cyletec;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ComposeLambda implements Function2 {
  public final int kind;
  
  public final Object target;
  
  public final ComposableContent content;
  
  public ComposeLambda(Object paramObject, ComposableContent paramComposableContent, int paramInt) {
    this.kind = paramInt;
    this.target = paramObject;
    this.content = paramComposableContent;
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2) {
    int i = this.kind;
    Unit unit = Unit.INSTANCE;
    ComposableContent composableContent = this.content;
    Object target = this.target;
    boolean bool = false;
    switch (i) {
      case 0: {
        Observer4 observer = (Observer4)paramObject1;
        int changed = ((Number)paramObject2).intValue();
        boolean shouldRun = (changed & 3) != 2 ? true : bool;
        int forced = changed & 1;
        e81 composer = (e81)observer;
        if (composer.O(forced, shouldRun)) {
          float width = DefaultDimensions.width;
          float height = DefaultDimensions.height;
          RouteContext routeContext1 = CommonUtilsKt.applyPadding(SizeModifiers.sized(ModifierCompanion.INSTANCE, width, height), (tw6)target);
          ComposableObject composableObject = RowLayouts.policy(SharedHelpers.arrangement, MultiChoiceDialogFragment.alignment, composer, 54);
          int i1 = RandomUtils.keyHash(composer);
          m67 localMap = composer.l();
          RouteContext routeContext2 = MemberUtils.rememberCachedValueWithKey(composer, routeContext1);
          Defaults6.DEFAULT.getClass();
          NodeFactory factory = SharedConstants.journeyStyle;
          composer.a0();
          if (composer.S) {
            composer.k(factory);
          } else {
            composer.j0();
          } 
          NodeUpdater.set(composer, SharedConstants.tertiaryStyle, composableObject);
          NodeUpdater.set(composer, SharedConstants.secondaryStyle, localMap);
          UpdateAction action = SharedConstants.quaternaryStyle;
          if (composer.S || !Intrinsics.areEqual(composer.L(), i1)) {
            composer.g0(i1);
            composer.b(action, i1);
          } 
          NodeUpdater.set(composer, SharedConstants.primaryStyle, routeContext2);
          Integer integer = 6;
          composableContent.invoke(RowContent.INSTANCE, composer, integer);
          composer.p(true);
        } else {
          composer.R();
        } 
        return unit;
      }
      default: {
        Observer4 observer = (Observer4)paramObject1;
        int changed = ((Number)paramObject2).intValue();
        boolean shouldRun = (changed & 3) != 2;
        int forced = changed & 1;
        e81 composer = (e81)observer;
        if (composer.O(forced, shouldRun)) {
          ContentRenderer.render(((ContentHolder)target).value, composableContent, composer, 0);
        } else {
          composer.R();
        } 
        return unit;
      }
    }
  }
}
