/*
 * Immutable error state for the departure table that carries an AppError, a silent flag and an
 * optional retry action. equals, hashCode and toString are value-style and cover those three
 * fields.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends DepartureTableState {
    public final AppError exception;
    public final boolean isSilent;
    public final Function0 retryAction;

    // Bits 2 and 4 of defaultsMask select the defaults for isSilent and retryAction.
    public ErrorResult(AppError appError, boolean isSilent, Function0 retryAction, int defaultsMask) {
        // With a mask of 6 both bits are set, so isSilent becomes false and retryAction becomes
        // null whatever was passed; a mask of 0 keeps both arguments.
        isSilent = (defaultsMask & 2) != 0 ? false : isSilent;
        retryAction = (defaultsMask & 4) != 0 ? null : retryAction;
        this.exception = appError;
        this.isSilent = isSilent;
        this.retryAction = retryAction;
    }

    public ErrorResult(AppError appError) {
        // Mask 6 gives a non-silent error with no retry action.
        this(appError, false, null, 6);
    }

    @Override
    public final String toString() {
        // The retry action is printed under the label retryLambda.
        return "Error(exception=" + (Object) this.exception + ", isSilent=" + this.isSilent + ", retryLambda=" + (Object) this.retryAction + ")";
    }

    @Override
    public final int hashCode() {
        // exception is dereferenced here, so hashing needs it to be non-null; a null retryAction
        // adds 0.
        int hash = this.exception.hashCode();
        int bl = Utils.combineBoolHash(hash * 31, 31, this.isSilent);
        Function0 retryAction = this.retryAction;
        return bl + (retryAction == null ? 0 : retryAction.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        // Intrinsics.areEqual compares null-safely through equals.
        if (!Intrinsics.areEqual(this.exception, errorResult.exception)) {
            return false;
        }
        if (this.isSilent != errorResult.isSilent) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retryAction, errorResult.retryAction)) {
            return false;
        }
        return true;
    }
}
