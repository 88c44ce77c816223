/*
 * A Queue backed by a LinkedList. add keeps entries of priority 3 in sorted order among
 * themselves, while every other operation forwards to the list unchanged.
 */
package com.cyletec;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Queue;

public final class SortedMessageQueue extends TravelersUtils implements Queue, Collection {
    /**
     * Exposed as delegate(); entries must be TimedEntry for add to work.
     */
    public final LinkedList queue = new LinkedList();

    @Override
    public final boolean remove(Object obj) {
        return queue.remove(obj);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return queue.toArray(array);
    }

    @Override
    public final boolean add(Object obj) {
        // A value that is not a TimedEntry throws ClassCastException.
        TimedEntry timedEntry = (TimedEntry) obj;
        if (timedEntry.priority == 3) {
            // Priority-3 entries stay ordered by descending weight, ties by ascending remaining time
            ListIterator listIterator = queue.listIterator();
            // The new entry is carried along the list. Each time it outranks a priority-3 slot, it
            // takes that slot and carries the displaced entry onward, and whatever is carried at
            // the end is appended. For example, with weights [5, 3] and 4 added, 4 takes the 3's
            // slot and 3 is appended, giving [5, 4, 3]. Entries of other priorities keep their
            // slots.
            while (listIterator.hasNext()) {
                TimedEntry timedEntry2 = (TimedEntry) listIterator.next();
                if (timedEntry2.priority == 3) {
                    double d = timedEntry2.weight;
                    double d2 = timedEntry.weight;
                    if (d < d2 || (d == d2 && timedEntry2.remainingTime() > timedEntry.remainingTime())) {
                        listIterator.set(timedEntry);
                        timedEntry = timedEntry2;
                    }
                }
            }
            queue.add(timedEntry);
        } else {
            // Entries of any other priority go straight to the tail.
            queue.add(timedEntry);
        }
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Unlike add, addAll appends in the given order with no sorting.
        return queue.addAll(collection);
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return queue.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return queue.containsAll(collection);
    }

    @Override
    public final Object element() {
        return queue.element();
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return queue.iterator();
    }

    @Override
    public final Object delegate() {
        return queue;
    }

    @Override
    public final boolean offer(Object obj) {
        // offer appends directly to the tail, so priority-3 entries added here are not placed by
        // weight.
        return queue.offer(obj);
    }

    @Override
    public final Object peek() {
        return queue.peek();
    }

    @Override
    public final Object poll() {
        return queue.poll();
    }

    @Override
    public final Object remove() {
        return queue.remove();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return queue.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return queue.retainAll(collection);
    }

    @Override
    public final int size() {
        return queue.size();
    }

    @Override
    public final Object[] toArray() {
        return queue.toArray();
    }
}
