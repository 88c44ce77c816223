package com.cyletec;

public final class OwnerSupplier extends LambdaBase implements NoArgFunction {
    public final int variant;
    public final SystemReportFragment $tmp0;

    public OwnerSupplier(SystemReportFragment systemReportFragment, int variant) {
        this.variant = variant;
        this.$tmp0 = systemReportFragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        return this.$tmp0;
    }
}
