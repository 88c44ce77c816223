/*
 * Node that, while attached, registers itself as the holder's renderer and subscribes to layout
 * rectangle updates for its layout node. q0 claims the holder and subscribes only when
 * pendingState is set. r0 gives up the holder only if this instance still owns it, then drops the
 * subscription.
 */
package com.cyletec;

public final class LayoutRectObserver extends fz5 {
    public nl9 sub;
    public final DeferredLoadHolder holder;

    public LayoutRectObserver(DeferredLoadHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void q0() {
        this.holder.renderer = this;
        if (this.holder.pendingState != null) {
            subscribeToRect();
        }
    }

    @Override
    public final void r0() {
        // Another observer may have taken the holder in the meantime, so only this instance's own
        // claim is cleared.
        if (this.holder.renderer == this) {
            this.holder.renderer = null;
        }
        if (this.sub != null) {
            this.sub.b();
        }
        this.sub = null;
    }

    public final void subscribeToRect() {
        TargetCallback callback = new TargetCallback(3, this, this.holder);
        m05 layoutNode = OwnerLookup.k(this);
        int layoutNodeId = layoutNode.b;
        by7 rectManager = ((OwnerView) p05.a(layoutNode)).getRectManager();
        ol9 rectList = rectManager.b;
        rectList.getClass();
        g26 treeCache = rectList.a;
        nl9 subNew = new nl9(rectList, layoutNodeId, this, callback);
        Object existing = treeCache.b(layoutNodeId);
        // The tree cache keeps one chain of subscriptions per layout node id. The first
        // subscription becomes the head, and later ones are appended at the tail.
        if (existing == null) {
            treeCache.i(layoutNodeId, subNew);
            existing = subNew;
        }
        nl9 last = (nl9) existing;
        if (last != subNew) {
            // append the new subscription to the end of the chain for this node
            while (last.d != null) {
                last = last.d;
            }
            last.d = subNew;
        }
        // When OwnerLookup.k(this.a).h is set, the node id is passed to rectManager.a.r with true.
        // The manager is then marked through d and j is called.
        if (OwnerLookup.k(this.a).h) {
            rectManager.a.r(layoutNodeId, true);
        }
        rectManager.d = true;
        rectManager.j();
        this.sub = subNew;
    }
}
