/*
 * One-shot layout listener that sizes a fragment's tile grid once its view has been laid out, then
 * starts state observation.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.recyclerview.ResponsiveGridLayoutManager;
import ch.ubique.sbb.lib.front.TouchfahrplanGridLayout;

public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {
    public final int mode;
    public final androidx.fragment.app.Fragment fragment;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public LayoutChangeListener2(androidx.fragment.app.Fragment fragment, Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i2 = this.mode;
        Object obj = this.thirdArg;
        // Only the default branch exists, so every mode value runs the same code.
        switch (i2) {
            default:
                // Removing itself first makes this run once; otherwise every later layout pass
                // would rebuild the grid and start observing state again.
                v.removeOnLayoutChangeListener(this);
                TouchfahrplanFragment touchfahrplanFragment = (TouchfahrplanFragment) this.fragment;
                // The row count depends on the view's laid-out size, which is why this waits for a
                // layout pass. The grid is installed before observeState is called.
                int computeRowCount = TouchfahrplanFragment.computeRowCount(touchfahrplanFragment, v);
                ((TouchfahrplanGridLayout) ((SimpleBinding) this.firstArg).content).setTileGrid(touchfahrplanFragment.getViewModel().setGridSize(4, computeRowCount));
                // The argument slots must hold a binding whose content is a
                // TouchfahrplanGridLayout, then a Bundle, then a View, or the casts throw
                // ClassCastException.
                Bundle bundle = (Bundle) this.secondArg;
                touchfahrplanFragment.observeState((View) obj, bundle);
                return;
        }
    }
}
