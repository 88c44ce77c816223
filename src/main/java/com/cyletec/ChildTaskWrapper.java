/*
 * Builds a child task that hangs off a parent TaskNode and, when applied, folds its own state into
 * that parent. The constructor calls onChildCreated on the parent. Whichever of dispose or apply
 * finishes first calls onChildReleased, and the parentNotified flag keeps that to at most once per
 * child. apply works under TaskRegistry2.lock and passes the child's modified set, previous ids
 * and pinned ids to the parent before marking itself applied.
 */
package com.cyletec;

import java.util.Arrays;
import java.util.HashMap;

public final class ChildTaskWrapper extends TaskNode {

    public final TaskNode parent;

    public boolean parentNotified;

    public ChildTaskWrapper(long correlationId, LongBitSet initialDependencies, ObserverFunction producer, ObserverFunction finalizer, TaskNode taskNode) {
        super(correlationId, initialDependencies, producer, finalizer);
        this.parent = taskNode;
        taskNode.onChildCreated();
    }

    @Override
    public final void dispose() {
        // A second dispose returns here, so super.dispose runs only once.
        if (this.disposed) {
            return;
        }
        super.dispose();
        // If apply already released the parent, disposing must not release it again.
        if (this.parentNotified) {
            return;
        }
        this.parentNotified = true;
        this.parent.onChildReleased();
    }

    @Override
    public final TaskResponse apply() {
        // A parent that is already applied or disposed cannot take the merge, so the child returns
        // a ThrowingTask and changes nothing.
        if (this.parent.applied || this.parent.disposed) {
            return new ThrowingTask(this);
        }
        ObjectHashSet modified = this.modified;
        long id = this.id;
        // The optimistic merge is computed before taking the lock, and only when there is a
        // modified set to merge.
        HashMap hashMap = modified != null ? TaskRegistry2.optimisticMerges(this.parent.getId(), this, this.parent.getParent()) : null;
        synchronized (TaskRegistry2.lock) {
            TaskRegistry2.validate(this);
            if (modified == null || modified.size == 0) {
                close();
            } else {
                TaskResponse z = applyChanges(this.parent.getId(), modified, hashMap, this.parent.getParent());
                // Any response other than the no-op ends the method here, so applied stays false
                // and the parent is not released.
                if (!z.equals(NoOpSingleton.INSTANCE)) {
                    return z;
                }
                ObjectHashSet x = this.parent.getModified();
                if (x != null) {
                    x.addAll(modified);
                } else {
                    // With no set of its own, the parent takes this set itself, and the child
                    // drops its reference so the two do not share it.
                    this.parent.setModified(modified);
                    this.modified = null;
                }
            }
            // The parent only moves forward when its id compares below this child's id.
            if (NumberComparison.compare(this.parent.getId(), id) < 0) {
                this.parent.advance();
            }
            TaskBase parentBase = this.parent;
            parentBase.setParent(parentBase.getParent().remove(id).minus(this.previousIds));
            this.parent.addPrevious(id);
            // hand this task's pinned index over to the parent
            TaskNode pinTarget = this.parent;
            int pinned = this.pinnedIndex;
            this.pinnedIndex = -1;
            // A value of -1 means nothing is pinned. Otherwise the index is appended to the
            // parent's array, which grows by one.
            if (pinned >= 0) {
                int[] parentPinned = pinTarget.pinnedIds;
                int length = parentPinned.length;
                int[] extended = Arrays.copyOf(parentPinned, length + 1);
                extended[length] = pinned;
                pinTarget.pinnedIds = extended;
            }
            TaskNode taskNode = this.parent;
            LongBitSet union = this.previousIds;
            // This nests inside the outer block on the same lock; Java monitors are reentrant, so
            // it does not block.
            synchronized (TaskRegistry2.lock) {
                taskNode.previousIds = taskNode.previousIds.union(union);
            }
            TaskNode taskNode2 = this.parent;
            int[] dependentsToInterrupt = this.pinnedIds;
            if (dependentsToInterrupt.length != 0) {
                int[] parentDependents = taskNode2.pinnedIds;
                // If the parent has no pinned ids, it takes the child's array as it is, without
                // copying.
                if (parentDependents.length != 0) {
                    int length = parentDependents.length;
                    int extra = dependentsToInterrupt.length;
                    int[] merged = Arrays.copyOf(parentDependents, length + extra);
                    System.arraycopy(dependentsToInterrupt, 0, merged, length, extra);
                    dependentsToInterrupt = merged;
                }
                taskNode2.pinnedIds = dependentsToInterrupt;
            }
        }
        this.applied = true;
        if (!this.parentNotified) {
            this.parentNotified = true;
            this.parent.onChildReleased();
        }
        return NoOpSingleton.INSTANCE;
    }
}
