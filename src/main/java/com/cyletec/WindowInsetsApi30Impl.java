/*
 * Window insets implementation that answers insets and visibility queries by mapping the type mask
 * with InsetsTypeMapper and asking the platform WindowInsets, then wrapping the insets results as
 * InsetsValue. onRootViewChanged does nothing here. CONSUMED is built once with no view from
 * CryptoFunctionAdapter.consumedInsets().
 */
package com.cyletec;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsApi30Impl extends WindowInsetsBaseImpl
{
    public static final InsetsSnapshot CONSUMED;

    public WindowInsetsApi30Impl(final InsetsSnapshot insetsSnapshot,
                                 final WindowInsets windowInsets) {
        super(insetsSnapshot, windowInsets);
    }

    @Override
    public InsetsValue getInsets(final int typeMask) {
        return InsetsValue.fromInsets(this.mPlatformInsets.getInsets(InsetsTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibility(final int typeMask) {
        // Unlike getInsets, returns the insets for the mapped types even while those types are
        // hidden.
        return InsetsValue.fromInsets(this.mPlatformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(final int typeMask) {
        return this.mPlatformInsets.isVisible(InsetsTypeMapper.toPlatformType(typeMask));
    }

    @Override
    public void onRootViewChanged(final View view) {
    }

    static {
        CONSUMED = InsetsSnapshot.ofView(null, CryptoFunctionAdapter.consumedInsets());
    }
}
