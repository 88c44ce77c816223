/*
 * Immutable value pairing a non-null transaction id with a flag, with equality, hashing and text
 * built from both fields.
 */
package ch.datatrans.payment;

import kotlin.jvm.internal.Intrinsics;
import com.cyletec.TextUtils2;

/**
 * Result of a two-factor authentication step: the transaction id and
 * whether two-factor authentication is required.
 */
public final class TwoFAResult {
    public final String transactionId;
    public final boolean twoFARequired;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoFAResult)) {
            return false;
        }
        TwoFAResult twoFAResult = (TwoFAResult) obj;
        return Intrinsics.areEqual(this.transactionId, twoFAResult.transactionId) && this.twoFARequired == twoFAResult.twoFARequired;
    }

    @Override
    public final int hashCode() {
        // Hash is the id's hash times 31 plus 1231 for true or 1237 for false; for id "a" (hash
        // 97) and true that gives 97 * 31 + 1231 = 4238.
        return Boolean.hashCode(this.twoFARequired) + (this.transactionId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TwoFAResult(transactionId=");
        sb.append(this.transactionId);
        sb.append(", twoFARequired=");
        return TextUtils2.appendBooleanChar(sb, this.twoFARequired, ')');
    }

    public TwoFAResult(String str, boolean z) {
        // A null id throws NullPointerException here, which lets hashCode call
        // transactionId.hashCode() directly.
        str.getClass();
        this.transactionId = str;
        this.twoFARequired = z;
    }
}
