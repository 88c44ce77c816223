/*
 * A no-argument function that returns the SystemReportFragment it was built with; the stored
 * variant is read in invoke but never changes the result.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final int variant;
    public final SystemReportFragment $tmp0;

    public OwnerSupplier(SystemReportFragment systemReportFragment, int variant) {
        super(0);
        this.variant = variant;
        this.$tmp0 = systemReportFragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        return this.$tmp0;
    }
}
