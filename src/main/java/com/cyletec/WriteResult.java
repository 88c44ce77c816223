/*
 * Wraps an optional NetworkResponse as a value object whose equality, hash and string form depend
 * only on that response. EMPTY and any instance built with no argument hold null, so they are all
 * equal.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class WriteResult {

    public static final WriteResult EMPTY = new WriteResult();
    public final NetworkResponse response;

    public WriteResult(NetworkResponse response) {
        this.response = response;
    }

    public WriteResult() {
        this.response = null;
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference is equal. Otherwise only another WriteResult whose response matches
        // under Intrinsics.areEqual is equal, and that check treats two nulls as equal.
        if (this != object) {
            if (object instanceof WriteResult) {
                WriteResult other = (WriteResult) object;
                if (Intrinsics.areEqual(this.response, other.response)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        NetworkResponse response = this.response;
        // A null response hashes to 0, which agrees with equals treating two null responses as
        // equal.
        return response == null ? 0 : response.hashCode();
    }

    @Override
    public final String toString() {
        return "WriteResult(response=" + this.response + ")";
    }
}
