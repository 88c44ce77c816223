/*
 * A layout-change listener whose behaviour is picked by type, and only type 0 does any work. For
 * type 0 it fires once and measures the top card fragment's root view at its laid-out width with
 * unbounded height. It then stores that height in the view model's cardHeights map under the key
 * held in value.
 */
package com.cyletec;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class ButtonLayoutListener implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;
    public final int value;

    public ButtonLayoutListener(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        switch (this.type) {
            case 0: {
                // Removing itself first makes this a one-shot measurement, so later layout passes
                // do not measure the card again.
                v.removeOnLayoutChangeListener(this);
                JourneyCompanionTopCardFragment journeyCompanionTopCardFragment = (JourneyCompanionTopCardFragment) this.target;
                String str = JourneyCompanionTopCardFragment.TAG;
                // 1073741824 is View.MeasureSpec.EXACTLY, which pins the width to the root's
                // current width; the height spec of mode 0 (UNSPECIFIED) lets the card take its
                // natural height.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(journeyCompanionTopCardFragment.getBinding().getRoot().getWidth(), 1073741824);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                journeyCompanionTopCardFragment.getBinding().getRoot().measure(widthSpec, heightSpec);
                ConnectionDetailViewModel viewModel = journeyCompanionTopCardFragment.getViewModel();
                int measuredHeight = journeyCompanionTopCardFragment.getBinding().getRoot().getMeasuredHeight();
                MutableStateFlow cardHeights = viewModel.cardHeights;
                Object current;
                Map updated;
                // The map is copied, updated and swapped in only if no other writer changed the
                // flow in the meantime; otherwise it retries, so concurrent updates to other keys
                // are not lost.
                do {
                    current = cardHeights.getValue();
                    updated = MapsKt.toMutableMap((Map) current);
                    updated.put(this.value, measuredHeight);
                } while (!cardHeights.compareAndSet(current, updated));
                return;
            }
            // The default kind (a button's wave loader) is in ButtonLayoutListenerLibrary: nothing builds it.
            default:
                return;
        }
    }
}
