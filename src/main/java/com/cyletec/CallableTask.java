/*
 * Builds a warning list for the stored event when called: kind 0 runs Warnings.createWarningError,
 * and any other kind runs createWarningAddedFor.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
public final int kind;
public final AnalyticsEvent3 source;

public CallableTask(AnalyticsEvent3 analyticsEvent3, int i) {
this.kind = i;
this.source = analyticsEvent3;
}

@Override
public final Object call() {
AnalyticsEvent3 analyticsEvent3 = source;
// Every kind except 0 takes the default branch, so kinds 1 and 7 behave the same.
switch (kind) {
case 0:
ArrayList createWarningError = Warnings.createWarningError(analyticsEvent3);
return createWarningError;
default:
ArrayList createWarningAddedFor = Warnings.createWarningAddedFor(analyticsEvent3);
return createWarningAddedFor;
}
}
}
