/*
 * Immutable error state that pairs a painter, which may be null, with its failed result, and gives
 * value-style equality, hash and text built from both fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements ImageLoadState {
    public final ImagePainter painter;
    public final FailedResult result;

    public ErrorState(ImagePainter painter, FailedResult result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public ImagePainter getPainter() {
        return this.painter;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorState)) {
            return false;
        }
        ErrorState error = (ErrorState) o;
        // The painter is compared null-tolerantly via Intrinsics.areEqual, but the result must be
        // non-null because its own equals is called directly.
        return Intrinsics.areEqual(this.painter, error.painter) && this.result.equals(error.result);
    }

    public int hashCode() {
        ImagePainter painter = this.painter;
        // A null painter counts as 0, so hash = painterHash * 31 + resultHash; a null painter with
        // a result hash of 7 gives 7.
        return ((painter == null ? 0 : painter.hashCode()) * 31) + this.result.hashCode();
    }

    public String toString() {
        return "Error(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
