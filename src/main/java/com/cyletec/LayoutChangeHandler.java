/*
 * A one-shot layout listener with two behaviours chosen by mode; in both it unregisters itself on
 * the first layout change. Mode 0 restores the tile selection in the editor grid once the view has
 * laid out. Any other mode runs the owner callback only when more than 200 ms have passed since a
 * recorded timestamp. argument, owner and holder are untyped and cast per mode, so the caller must
 * pass the matching types or a ClassCastException follows.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.View;

import ch.ubique.sbb.lib.views.EditTouchfahrplanGridLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object argument;
    public final Object owner;
    public final Object holder;

    public LayoutChangeHandler(Object argument, Object owner, Object holder, int mode) {
        this.mode = mode;
        this.argument = argument;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.mode) {
            case 0:
                TileFrame tileFrame = (TileFrame) holder;

                TileEditorFragment editTouchfahrplanFragment = (TileEditorFragment) owner;
                // The listener is removed first so that later layouts do not repeat the selection.
                view.removeOnLayoutChangeListener(this);
                Bundle bundle = (Bundle) argument;
                if (bundle != null) {
                    EditTouchfahrplanGridLayout editTouchfahrplanGridLayout = editTouchfahrplanFragment.editGridLayout;
                    // editGridLayout is late-initialised, so reading it before the fragment sets
                    // it throws UninitializedPropertyAccessException.
                    if (editTouchfahrplanGridLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                        throw null;
                    }
                    editTouchfahrplanGridLayout.setSelectedTileFrame(tileFrame);
                } else {
                    // With no saved bundle and no tile, the view model is told that nothing is
                    // selected before the grid selection is set to null.
                    if (tileFrame == null) {
                        String str = TileEditorFragment.FRAGMENT_TAG;
                        editTouchfahrplanFragment.getViewModel().onNoTileSelected();
                    }
                    EditTouchfahrplanGridLayout editTouchfahrplanGridLayout2 = editTouchfahrplanFragment.editGridLayout;
                    if (editTouchfahrplanGridLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                        throw null;
                    }
                    editTouchfahrplanGridLayout2.setSelectedTileFrame(tileFrame);
                }
                TileGridLayout tileGridLayout = editTouchfahrplanFragment.editGridLayout;
                if (tileGridLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editGridLayout");
                    throw null;
                }
                View findTileView = tileGridLayout.findTileView(tileFrame);
                // Only a TileFrameView gets onSelected; any other view, or a missing one, is
                // ignored.
                TileFrameView tileFrameView = findTileView instanceof TileFrameView ? (TileFrameView) findTileView : null;
                if (tileFrameView != null) {
                    tileFrameView.onSelected();
                    return;
                }
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                LongRef longRef = (LongRef) argument;
                // A value of -1 marks that no time was recorded yet. Example: stored 1000 and now
                // 1300 gives 300 > 200, so the callback runs and the flow is cancelled. At 1150
                // the gap is 150 and nothing runs, and a gap of exactly 200 does not trigger
                // either.
                if (longRef.value != -1) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - longRef.value > 200) {
                        ((Function0) owner).invoke();
                        FlowHolder flowHolder = (FlowHolder) ((AnimationStateHolder) holder).value;
                        if (flowHolder != null) {
                            flowHolder.cancel(null);
                        }
                    }
                }
                // This listener has already removed itself, so the stored time only matters to
                // other code holding the same LongRef.
                longRef.value = System.currentTimeMillis();
                return;
        }
    }
}
