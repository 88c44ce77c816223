/*
 * A clickable pointer node that tracks one pressed pointer through the Main and Final passes. On
 * Main, the first down starts a press. While pressed, it cancels when any change is consumed or
 * leaves the bounds widened by a slop. Once every change is partial, it consumes the first change
 * and fires onClick. On Final, it cancels when another change has been consumed. A key up also
 * fires onClick.
 */
package com.cyletec;

import android.view.KeyEvent;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class PointerInteractionNode extends CoroutineScopeHolder {
    public PointerState pressedPointer;

    @Override
    public final InteractionConfig interactionConfig() {
        return null;
    }

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final void onKeyUp(KeyEvent keyEvent) {
        onClick.invoke();
    }

    @Override
    public final void onPointerEvent(PointerTracker2 pointerTracker, SnapPhase snapPhase, long bounds) {
        // The base class handles the event first, then this node applies its press logic.
        super.onPointerEvent(pointerTracker, snapPhase, bounds);
        if (snapPhase == SnapPhase.Main) {
            PointerState pressed = this.pressedPointer;
            if (pressed != null) {
                // The slop check runs if any change is not partial; the click path runs only when
                // every change is partial.
                List list = pointerTracker.changes;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (!GeometryUtils.isPartial((PointerState) list.get(i))) {
                        // Allowed slop on each axis: half of the amount the minimum size exceeds the bounds.
                        long minimumSize = ((TimeSource) JobFactory.currentValueOf(this, TimeKeys.VIEW_CONFIG)).targetSize();
                        long scaledSize = LayoutNodeUtils.requireLayoutNode(this).density.toSize(minimumSize);
                        // bounds packs int width and height; the scaled size packs float bits.
                        // Example: size 48x48 and bounds 40x30 give slopX (48-40)/2 = 4 and slopY
                        // (48-30)/2 = 9, and a larger bound clamps to 0.
                        float slopX = Math.max(0.0f, Float.intBitsToFloat((int) (scaledSize >> 32)) - ((int) (bounds >> 32))) / 2.0f;
                        float slopY = Math.max(0.0f, Float.intBitsToFloat((int) (scaledSize & 4294967295L)) - ((int) (bounds & 4294967295L))) / 2.0f;
                        long slop = ((long) Float.floatToRawIntBits(slopX) << 32) | (Float.floatToRawIntBits(slopY) & 4294967295L);
                        int size2 = list.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            PointerState pointerState = (PointerState) list.get(i2);
                            if (pointerState.isConsumed() || GeometryUtils.isOutsideBox(pointerState, bounds, slop)) {
                                this.pressedPointer = null;
                                cancelPress(false);
                                return;
                            }
                        }
                        // No change is consumed and every change is inside, so the press stays
                        // active for later events.
                        return;
                    }
                }
                ((PointerState) list.get(0)).consume();
                // A disabled node still consumes the change and clears the press, but it neither
                // releases nor fires onClick.
                if (this.enabled) {
                    releasePress(pressed.position, false);
                    onClick.invoke();
                }
                this.pressedPointer = null;
                return;
            }
            // The down is consumed and recorded even when disabled; startPress runs only when
            // enabled.
            if (PointerGestures.isFirstDown(pointerTracker, true)) {
                PointerState down = (PointerState) pointerTracker.changes.get(0);
                down.consume();
                this.pressedPointer = down;
                if (this.enabled) {
                    startPress(down.position, false);
                    return;
                }
            }
        } else if (snapPhase == SnapPhase.Final && this.pressedPointer != null) {
            // On the Final pass, any consumed change other than the pressed pointer object itself
            // cancels the press.
            List list2 = pointerTracker.changes;
            int size3 = list2.size();
            for (int i3 = 0; i3 < size3; i3++) {
                PointerState pointerState2 = (PointerState) list2.get(i3);
                if (pointerState2.isConsumed() && pointerState2 != this.pressedPointer) {
                    this.pressedPointer = null;
                    cancelPress(false);
                    return;
                }
            }
        }
    }

    @Override
    public final void onCancel() {
        super.onCancel();
        // Cancels only if a press is in progress, so repeated cancels are no-ops.
        if (this.pressedPointer != null) {
            this.pressedPointer = null;
            cancelPress(false);
        }
    }

    public PointerInteractionNode(RenewalCallback renewalCallback, RequestFactory requestFactory, boolean z, boolean z2, Config config, Function0 function0) {
        super(renewalCallback, requestFactory, z, z2, config, function0);
    }
}
