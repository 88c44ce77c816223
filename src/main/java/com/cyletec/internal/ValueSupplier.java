/*
 * Returns from get() the result of one static call, chosen by kind and fixed at construction.
 * Kinds 0 to 5 each pass target as a NudgeWebViewClient to a different NudgeWebViewClient method.
 * Any other kind passes target as a CheckInController.LocationState to
 * CheckInController.resolveLocationState.
 */
package com.cyletec.internal;

import io.reactivex.rxjava3.operators.ScalarSupplier;

public final class ValueSupplier implements ScalarSupplier {

  public final int kind;
  public final Object target;

  public ValueSupplier(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object get() {
    // target must have the type this kind casts it to, or get() throws ClassCastException.
    switch (kind) {
      case 0:
        return NudgeDetailFragment.NudgeWebViewClient.updateNoneFor(((NudgeDetailFragment.NudgeWebViewClient) target));
      case 1:
        return NudgeDetailFragment.NudgeWebViewClient.refreshVoucher(((NudgeDetailFragment.NudgeWebViewClient) target));
      case 2:
        return NudgeDetailFragment.NudgeWebViewClient.scanCancelled(((NudgeDetailFragment.NudgeWebViewClient) target));
      case 3:
        return NudgeDetailFragment.NudgeWebViewClient.rejectCancelledFor(((NudgeDetailFragment.NudgeWebViewClient) target));
      case 4:
        return NudgeDetailFragment.NudgeWebViewClient.scanInvalidCode(((NudgeDetailFragment.NudgeWebViewClient) target));
      case 5:
        return NudgeDetailFragment.NudgeWebViewClient.redeemFlow(((NudgeDetailFragment.NudgeWebViewClient) target));
      // Covers negative kinds and every kind above 5.
      default:
        return CheckInController.resolveLocationState(((CheckInController.LocationState) target));
    }
  }
}
