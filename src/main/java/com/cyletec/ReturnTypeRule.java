/*
 * Checks that a method's return type equals the one its predicate derives from the method's
 * context, and describes itself as "must return" followed by the expected text.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReturnTypeRule implements ValueChecker {

  public ReturnTypeRule(String expected, Action1 predicate) {
    super();
    this.predicate=predicate;
    description="must return ".concat(expected);
  }

  @Override
  public final String getDescription() {
    return description;
  }

  @Override
  public final boolean check(JavaMethodDescriptor method) {
    return Intrinsics.areEqual(method.returnType, predicate.invoke(DescriptorUtils.contextOf(method)));
  }

  @Override
  public final String explain(JavaMethodDescriptor method) {
    // The explanation is delegated to ArrayAndCryptoUtilsReflect.describeIfUnmet with this rule.
    return ArrayAndCryptoUtilsReflect.describeIfUnmet(this,method);
  }
  public final Action1 predicate;
  public final String description;
}
