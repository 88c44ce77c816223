/*
 * Value holder for the allowed payment methods per role; its equality, hash and text all derive
 * from that one field.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;

public final class ShowPaymentMethodAddDialog extends BaseHolder2 {
    /**
     * Must be non-null, since equals and hashCode call methods on it directly.
     */
    public final AllowedPaymentMethodsPerRole allowedPaymentMethodsPerRole;

    public ShowPaymentMethodAddDialog(AllowedPaymentMethodsPerRole allowedPaymentMethodsPerRole) {
        this.allowedPaymentMethodsPerRole = allowedPaymentMethodsPerRole;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this != other) {
            // Two holders with equal allowedPaymentMethodsPerRole are equal, which matches
            // hashCode.
            return (other instanceof ShowPaymentMethodAddDialog) && this.allowedPaymentMethodsPerRole.equals(((ShowPaymentMethodAddDialog) other).allowedPaymentMethodsPerRole);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.allowedPaymentMethodsPerRole.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "ShowPaymentMethodAddDialog(allowedPaymentMethodsPerRole=" + this.allowedPaymentMethodsPerRole + ")";
    }
}
