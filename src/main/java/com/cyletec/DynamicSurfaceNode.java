/*
 * Modifier node that refuses nested scrolling, runs a scoped coroutine for drags, and computes a
 * supplied rectangle moved by a child's position in this node's coordinates. The attached flag,
 * set by the first pointer event, gates that computation.
 */
package com.cyletec;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DynamicSurfaceNode extends ModifierNode implements DrawableNode, PointerInputHandler {
    public ScrollState2 tileFrame;
    public boolean attached;

    @Override
    public final boolean canScrollNested() {
        return false;
    }

    @Override
    public final Object performDrag(LayoutCoordinates coordinates, OffsetSupplier boundsSupplier, Continuation continuation) {
        TaskDispatcher2 callback = new TaskDispatcher2(this, coordinates, boundsSupplier, 3);
        // A suspended result is passed back unchanged so the caller suspends; any finished result
        // collapses to Unit.
        Object result = ScopeBuilders.withScope(new UiUpdateCoroutine2(this, coordinates, boundsSupplier, callback, null, 1), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onPointerEvent(TimeScale pointerEvent) {
        // Set on every event, whatever it holds, and never cleared in this class.
        attached = true;
    }

    public static final FocusTarget scaleOffsetInLayout(DynamicSurfaceNode node, LayoutCoordinates child, OffsetSupplier boundsSupplier) {
        // Returns null unless the node is attached, a pointer event has been seen, the child's
        // tail node is attached and the supplier yields bounds.
        if (node.isAttached && node.attached) {
            LayoutCoordinates coordinates = OwnerLookup.requireCoordinates(node);
            LayoutCoordinates attachedChild = null;
            if (child.getTailNode().isAttached) {
                attachedChild = child;
            }

            if (attachedChild != null) {
                FocusTarget bounds = (FocusTarget) boundsSupplier.invoke();
                if (bounds != null) {
                    FocusTarget childBounds = coordinates.localBoundingBoxOf(child, false);
                    float left = childBounds.left;
                    float top = childBounds.top;
                    // Example: left 1.0f and top 2.0f pack to 0x3F80000040000000; the mask keeps a
                    // negative top's bits from sign-extending over left's half.
                    long leftBits = Float.floatToRawIntBits(left);
                    // left goes into the high 32 bits, top into the low 32 bits
                    FocusTarget translated = bounds.translate(Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32);
                    return translated;
                }
            }
        }

        return null;
    }
}
