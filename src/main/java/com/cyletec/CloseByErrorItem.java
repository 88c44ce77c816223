/*
 * Quick-access item that carries an AppError and reports CLOSE_BY_ERROR as its close code.
 * Equality, hashing and text form all depend on the error alone.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class CloseByErrorItem implements PublicTransportItem {
    public final QuickAccessItemType closeCode;
    public final AppError userFacingException;

    public CloseByErrorItem(AppError userFacingException) {
        this.userFacingException = userFacingException;
        // The value is the same for every instance, so two items with equal errors are equal
        // whatever this field holds.
        this.closeCode = QuickAccessItemType.CLOSE_BY_ERROR;
    }

    @Override
    public QuickAccessItemType getCloseCode() {
        return this.closeCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloseByErrorItem)) {
            return false;
        }
        CloseByErrorItem that = (CloseByErrorItem) other;
        // Intrinsics.areEqual treats two null errors as equal and otherwise uses the error's
        // equals.
        return Intrinsics.areEqual(this.userFacingException, that.userFacingException);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the error directly, so this needs a non-null error.
        return this.userFacingException.hashCode();
    }

    @Override
    public String toString() {
        return "CloseByErrorItem(userFacingException=" + this.userFacingException + ")";
    }
}
