/*
 * Configuration error with the fixed message key EasyRideNoPaymentMethodAvailable; it carries the
 * per-role allowed payment methods for whoever catches it.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;

public final class NoPaymentMethodAvailableException extends ConfigurationException {
    public final AllowedPaymentMethodsPerRole allowedPaymentMethods;

    public NoPaymentMethodAvailableException(AllowedPaymentMethodsPerRole allowedPaymentMethodsPerRole) {
        super("EasyRideNoPaymentMethodAvailable");
        this.allowedPaymentMethods = allowedPaymentMethodsPerRole;
    }
}
