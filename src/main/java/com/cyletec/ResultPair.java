/*
 * Immutable pair of an AbstractConstraintFlow and a RenewalDataHolder, both set once by the
 * constructor without null checks.
 */
package com.cyletec;

public final class ResultPair {
    public final AbstractConstraintFlow primary;
    public final RenewalDataHolder secondary;

    public ResultPair(AbstractConstraintFlow abstractConstraintFlow, RenewalDataHolder renewalDataHolder) {
        this.primary = abstractConstraintFlow;
        this.secondary = renewalDataHolder;
    }
}
