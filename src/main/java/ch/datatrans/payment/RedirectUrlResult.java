/*
 * Immutable pair of a transaction id and a redirect URL, with equals, hashCode and toString over
 * both fields.
 */
package ch.datatrans.payment;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectUrlResult {
    public final String redirectUrl;
    public final String transactionId;

    /**
     * Note the argument order: transactionId comes first, redirectUrl second.
     */
    public RedirectUrlResult(String str, String str2) {
        this.transactionId = str;
        this.redirectUrl = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedirectUrlResult)) {
            return false;
        }
        RedirectUrlResult redirectUrlResult = (RedirectUrlResult) obj;
        if (!Intrinsics.areEqual(this.transactionId, redirectUrlResult.transactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redirectUrl, redirectUrlResult.redirectUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so neither may be null. For example, transactionId "a"
        // (97) and redirectUrl "b" (98) give 97*31+98 = 3105.
        return this.redirectUrl.hashCode() + (this.transactionId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The helper appends redirectUrl and the closing parenthesis, then builds the string.
        return StringBuilderUtils.appendAndBuild(new StringBuilder("RedirectUrlResult(transactionId=").append(this.transactionId).append(", redirectUrl="), this.redirectUrl, ')');
    }
}
