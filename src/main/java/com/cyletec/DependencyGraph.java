/*
 * Keeps a tree of HitNode objects, one per ModifierNode on each pointer's path, under a root
 * NodeParent, and dispatches requests through that tree. updateNodes reuses or grows a branch for
 * one pointer id, and process runs a main pass and then a final pass over the root's children.
 * removeFromGraph and recomputeNodes tear nodes down. While process runs it sets dispatching, so
 * removals and recomputes asked for during that time are queued in deferredRemovals and the
 * pending flags. They are applied only after both passes and cleanUp have finished.
 */
package com.cyletec;

import java.util.List;
import androidx.collection.MutableLongObjectMap;
import kotlin.jvm.internal.Intrinsics;

public final class DependencyGraph {
    /**
     * Set from just before the main pass until after cleanUp; removeFromGraph and recomputeNodes
     * check it to defer changes to the tree.
     */
    public boolean dispatching;
    public final GrowableList deferredRemovals = new GrowableList();
    public boolean pendingClear;
    public boolean pendingRecompute;
    public boolean pendingRemoval;
    public final NodeParent rootNodes = new NodeParent();
    public final TimeScale owner;
    /**
     * Scratch map from a pointer id to the nodes visited for it during one updateNodes call.
     */
    public final MutableLongObjectMap observersByKey = new MutableLongObjectMap(10);

    public DependencyGraph(TimeScale owner) {
        this.owner = owner;
    }

    /**
     * j is the pointer id, list is the path of modifier nodes from the root downward, and z asks
     * for pruning after the update. Detached modifier nodes are skipped and do not move the
     * parent. Example: for the path A,B,C where root→A→B already exists, A and B are reused and
     * tagged with j, and C is added as a new child of B.
     */
    public final void updateNodes(long j, List<ModifierNode> list, boolean z) {
        int size = list.size();
        // Stays 1 while the path still follows existing nodes.
        int i = 1;
        NodeParent root = this.rootNodes;
        NodeParent parent = root;
        for (int index = 0; index < size; index++) {
            ModifierNode modifierNode = list.get(index);
            if (modifierNode.isAttached) {
                // Each attached node on the path gets a fresh onDetach callback built from this
                // graph and the node.
                modifierNode.onDetach = new OffsetSupplier(11, this, modifierNode);
                HitNode node = null;
                if (i != 0) {
                    ChildVector children = parent.children;
                    int k = 0;
                    while (true) {
                        if (k >= children.size) {
                            break;
                        }
                        if (Intrinsics.areEqual(((HitNode) children.content[k]).modifierNode, modifierNode)) {
                            node = (HitNode) children.content[k];
                            break;
                        }
                        k++;
                    }
                    if (node != null) {
                        node.matched = true;
                        node.pointerIds.add(j);
                        if (z) {
                            MutableLongObjectMap map = this.observersByKey;
                            Object entry = map.get(j);
                            if (entry == null) {
                                entry = new GrowableList();
                                map.put(j, entry);
                            }
                            ((GrowableList) entry).add(node);
                        }
                        parent = node;
                    } else {
                        // After the first miss the existing tree is not searched again, so every
                        // later node on the path is created fresh under the new branch.
                        i = 0;
                    }
                }
                if (node == null) {
                    node = new HitNode(modifierNode);
                    node.pointerIds.add(j);
                    if (z) {
                        MutableLongObjectMap map = this.observersByKey;
                        Object entry = map.get(j);
                        if (entry == null) {
                            entry = new GrowableList();
                            map.put(j, entry);
                        }
                        ((GrowableList) entry).add(node);
                    }
                    ChildVector children = parent.children;
                    children.add(node);
                }
                parent = node;
            }
        }
        // With z set, every pointer id recorded here is handed, with its list of nodes, to prune
        // on each root child.
        if (z) {
            MutableLongObjectMap map = this.observersByKey;
            long[] keys = map.keys;
            Object[] values = map.values;
            long[] metadata = map.metadata;
            int lastGroup = metadata.length - 2;
            // Walk every occupied slot of the map's open-addressing table.
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                        // A full group has 8 slots and the last group has 7, because the shift
                        // yields 1 only when group equals lastGroup; for example, group 3 with
                        // lastGroup 3 gives 8 - 1 = 7.
                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((255 & word) < 128) {
                                int slotIndex = (group << 3) + slot;
                                long key = keys[slotIndex];
                                GrowableList nodes = (GrowableList) values[slotIndex];
                                ChildVector children = root.children;
                                Object[] content = children.content;
                                int childCount = children.size;
                                for (int child = 0; child < childCount; child++) {
                                    ((HitNode) content[child]).prune(key, nodes);
                                }
                            }
                            word >>= 8;
                        }
                        // Only the last group has fewer than 8 slots, so the walk ends here.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    } else {
                        group++;
                    }
                }
            }
        }
        // The map is emptied even when z is false, so nothing recorded here carries over into the
        // next call.
        this.observersByKey.clear();
    }

    /**
     * Returns false without any dispatch when root.buildCache returns false. Otherwise it returns
     * whether any child's main or final pass returned true.
     */
    public final boolean process(Scheduler3 request, boolean z) {
        boolean hit;
        NodeParent root = this.rootNodes;
        ChangeSet changes = (ChangeSet) request.changes;
        if (!root.buildCache(changes, this.owner, request, z)) {
            return false;
        }
        this.dispatching = true;
        ChildVector children = root.children;
        Object[] content = children.content;
        int count = children.size;
        boolean mainHandled = false;
        for (int k = 0; k < count; k++) {
            // dispatchMainPass is called before the flag is read, so every child gets the pass and
            // the result is an OR across all children.
            if (!((HitNode) content[k]).dispatchMainPass(request, z) && !mainHandled) {
                hit = false;
            } else {
                hit = true;
            }
            mainHandled = hit;
        }
        ChildVector finalChildren = root.children;
        Object[] finalContent = finalChildren.content;
        int finalCount = finalChildren.size;
        boolean finalHandled = false;
        for (int k = 0; k < finalCount; k++) {
            if (!((HitNode) finalContent[k]).dispatchFinalPass(request) && !finalHandled) {
                finalHandled = false;
            } else {
                finalHandled = true;
            }
        }
        root.cleanUp(request);
        boolean handled = mainHandled || finalHandled;
        this.dispatching = false;
        // Deferred work runs in a fixed order: first the queued removals, then a recompute, then a
        // clear of the root's children.
        if (this.pendingRemoval) {
            this.pendingRemoval = false;
            GrowableList removals = this.deferredRemovals;
            int removalCount = removals.size;
            for (int k = 0; k < removalCount; k++) {
                removeFromGraph((ModifierNode) removals.get(k));
            }
            removals.clear();
        }
        if (this.pendingRecompute) {
            this.pendingRecompute = false;
            recomputeNodes();
        }
        if (this.pendingClear) {
            this.pendingClear = false;
            this.rootNodes.children.clear();
        }
        return handled;
    }

    public final void recomputeNodes() {
        if (this.dispatching) {
            this.pendingRecompute = true;
            return;
        }
        NodeParent root = this.rootNodes;
        ChildVector children = root.children;
        Object[] content = children.content;
        int count = children.size;
        for (int k = 0; k < count; k++) {
            ((HitNode) content[k]).cancel();
        }
        // When a clear is already pending, the children are left in place for process to clear.
        if (this.pendingClear) {
            this.pendingClear = true;
        } else {
            root.children.clear();
        }
    }

    /**
     * During dispatch the node is only queued; process removes it after the passes.
     */
    public final void removeFromGraph(ModifierNode modifierNode) {
        if (this.dispatching) {
            this.pendingRemoval = true;
            this.deferredRemovals.add(modifierNode);
            return;
        }
        NodeParent root = this.rootNodes;
        GrowableList stack = root.workStack;
        stack.clear();
        stack.add(root);
        // Depth-first walk that drops every node bound to modifierNode.
        while (stack.isNotEmpty()) {
            // Pops the last pushed parent, so the walk is depth first; the stack belongs to the
            // root and is reused across calls.
            NodeParent parent = (NodeParent) stack.removeAt(stack.size - 1);
            int i = 0;
            while (true) {
                ChildVector children = parent.children;
                if (i >= children.size) {
                    break;
                }
                HitNode node = (HitNode) children.content[i];
                if (Intrinsics.areEqual(node.modifierNode, modifierNode)) {
                    // i is not advanced after a removal, because the next child shifts into slot
                    // i. The removed node's subtree is never pushed, so it goes with the node.
                    parent.children.remove(node);
                    node.cancel();
                } else {
                    stack.add(node);
                    i++;
                }
            }
        }
    }
}
