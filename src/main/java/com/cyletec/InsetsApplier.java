/*
 * Insets builder that converts the type mask and the insets value to platform types, then forwards
 * them to the platform builder.
 */
package com.cyletec;

public class InsetsApplier extends PlatformInsetsBuilder {
    public InsetsApplier(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }

    public InsetsApplier() {
    }

    @Override
    public void applyInsets(int typeMask, InsetsValue insets) {
        platformBuilder.setInsets(InsetsTypes.toPlatformType(typeMask), insets.toInsets());
    }
}
