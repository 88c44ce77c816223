/*
 * Immutable value holding whether something matched, whether that match is complete, and a
 * non-null detail, with equality and hashing over all three fields.
 */
package ch.datatrans.payment;

import com.cyletec.j29;
import kotlin.jvm.internal.Intrinsics;

public final class MatchResult2 {
    public final boolean complete;
    public final MatchDetail detail;
    public final boolean match;

    public MatchResult2(boolean match, boolean complete, MatchDetail detail) {
        // Throws NullPointerException on a null detail, so hashCode can call detail.hashCode
        // without a check.
        detail.getClass();
        this.match = match;
        this.complete = complete;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchResult2)) {
            return false;
        }
        MatchResult2 matchResult2 = (MatchResult2) other;
        // The cheap flag comparisons run first, and the detail is compared only when both flags
        // agree.
        if (this.match != matchResult2.match) {
            return false;
        }
        if (this.complete != matchResult2.complete) {
            return false;
        }
        return Intrinsics.areEqual(this.detail, matchResult2.detail);
    }

    @Override
    public final int hashCode() {
        // The match flag's hash times 31 is combined with the complete flag through j29.g, and the
        // detail's hash is added.
        return this.detail.hashCode() + j29.g(Boolean.hashCode(this.match) * 31, 31, this.complete);
    }

    @Override
    public final String toString() {
        return "MatchResult(match: " + this.match + ", complete: " + this.complete + ", " + this.detail + ")";
    }
}
