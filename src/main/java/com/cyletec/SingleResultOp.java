package com.cyletec;

/**
 * Operation with one object argument: the argument is resolved through the third parameter and
 * the result is handed back to it.
 */
public final class SingleResultOp extends fa3 {
  public static final SingleResultOp DEFAULT = new SingleResultOp(0, 1, 1);

  @Override
  public final void c(
      l40 iIncludeIfSet,
      xs intSize,
      o09 epoxyAdapter,
      oo trailingIcon,
      hu6 result) {
    ag compositeBuilder = (ag) iIncludeIfSet.f(0);
    epoxyAdapter.l(epoxyAdapter.c(compositeBuilder));
  }

  public SingleResultOp(int intSize, int intSize2, int intSize3) {
    super(intSize, intSize2, intSize3);
  }
}
