/*
 * Keeps the most recent 1000 non-null elements in a fixed circular array and drops the oldest when
 * a new one arrives at capacity. head indexes the next element to read and tail the next free
 * slot, and both wrap to 0 at capacity. head == tail can mean either empty or full, so the full
 * flag tells the two apart. add, remove and size must keep these three fields consistent, and the
 * other queue methods are built on them.
 */
package com.cyletec;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Queue;

public final class BoundedRingQueue extends AbstractCollection implements Queue, Collection, Serializable {

    public transient int head;
    /**
     * Set only when a write makes tail meet head, and cleared by every successful remove and by
     * clear. Without it a full queue would report size 0.
     */
    public transient boolean full;
    public transient int tail;
    public final int capacity;
    public final transient Object[] buffer;

    public BoundedRingQueue() {
            buffer = new Object[1000];
            capacity = 1000;
        }

        @Override
        public final boolean add(Object obj) {
            Objects.requireNonNull(obj, "element");
            // At capacity the oldest element is removed first, so the write below never overwrites
            // a live slot and add never fails for lack of room.
            if (size() == capacity) {
                remove();
            }
            Object[] objArr = this.buffer;
            int i = this.tail;
            this.tail = i + 1;
            objArr[i] = obj;
            int i2 = this.tail;
            if (i2 >= capacity) {
                this.tail = 0;
            }
            if (this.tail == this.head) {
                this.full = true;
            }
            return true;
        }

        @Override
        public final void clear() {
            this.full = false;
            this.head = 0;
            this.tail = 0;
            Arrays.fill(this.buffer, (Object) null);
        }

        @Override
        public final Object element() {
            if (!isEmpty()) {
                return peek();
            }
            Failures.throwNoSuchElement("queue is empty");
            return null;
        }

        @Override
        public final boolean isEmpty() {
            return size() == 0;
        }

        @Override
        public final Iterator iterator() {
            return new RingQueueIterator(this);
        }

        @Override
        public final boolean offer(Object obj) {
            add(obj);
            return true;
        }

        @Override
        public final Object peek() {
            if (isEmpty()) {
                return null;
            }
            return this.buffer[this.head];
        }

        @Override
        public final Object poll() {
            if (isEmpty()) {
                return null;
            }
            return remove();
        }

        @Override
        public final Object remove() {
            if (isEmpty()) {
                Failures.throwNoSuchElement("queue is empty");
                return null;
            }
            Object[] objArr = this.buffer;
            int i = this.head;
            Object obj = objArr[i];
            if (obj != null) {
                this.head = i + 1;
                // Clearing the slot drops the queue's reference to the removed element. The null
                // test above relies on occupied slots being non-null, which add ensures by
                // rejecting null.
                objArr[i] = null;
                int i2 = this.head;
                if (i2 >= this.capacity) {
                    this.head = 0;
                }
                this.full = false;
            }
            return obj;
        }

        @Override
        public final int size() {
            int i = this.tail;
            int i2 = this.head;
            int i3 = this.capacity;
            // Wrapped case: with capacity 1000, head 998 and tail 2, size is 1000 - 998 + 2 = 4,
            // covering slots 998, 999, 0 and 1.
            if (i < i2) {
                return (i3 - i2) + i;
            }
            if (i == i2) {
                return this.full ? i3 : 0;
            }
            return i - i2;
        }
}
