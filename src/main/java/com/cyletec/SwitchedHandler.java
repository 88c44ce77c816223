/*
 * Routes reactive callbacks to FeatureStatusProvider helpers: apply picks a helper by mode, while
 * accept and test each forward to one fixed helper whatever the mode.
 */
package com.cyletec;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Predicate;

public final class SwitchedHandler implements ValueTransform, Function, Predicate {
  public final int mode;
  public final FeatureStatusProvider provider;

  public SwitchedHandler(FeatureStatusProvider featureStatusProvider, int mode) {
    this.mode = mode;
    this.provider = featureStatusProvider;
  }

  @Override
  public Object apply(Object obj) {
    // Each mode fixes the argument type apply expects, and a mismatch throws ClassCastException;
    // mode 3, negative modes and any other unlisted value fall to updateStateFor, so mode 7
    // updates state for a FeatureSource.
    switch (this.mode) {
      case 0:
        return FeatureStatusProvider.disableCompletableFor(this.provider, (FeatureSource) obj);
      case 1:
        return FeatureStatusProvider.access$completeForReason(this.provider, (ScanState) obj);
      case 2:
        return FeatureStatusProvider.access$unknownErrorCompletable(this.provider, (Throwable) obj);
      case 4:
        return FeatureStatusProvider.observeStateFor(this.provider, (FeatureSource) obj);
      case 5:
        return FeatureStatusProvider.access$pullNotImplemented(this.provider, obj);
      default:
        return FeatureStatusProvider.updateStateFor(this.provider, (FeatureSource) obj);
    }
  }

  @Override
  public final void accept(Object obj) {
    FeatureStatusProvider.onEventFor(this.provider, (SubscriptionHandle) obj);
  }

  @Override
  public final boolean test(Object obj) {
    // Whether to retry depends on the throwable alone.
    return FeatureStatusProvider.access$isRetryable(this.provider, (Throwable) obj);
  }
}
