/*
 * Each map value is a pair of the previous and next elements, and Key4.END marks a missing
 * neighbour. first and last anchor the chain that OrderedSetIterator walks. plus and minus never
 * change this object; they return a new set that shares the rest of the HashTrieMap.
 */
package com.cyletec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Immutable insertion-ordered set; each element maps to the links to its neighbours.
 */
public final class PersistentOrderedSet extends AbstractSetBase implements Set, Collection, ReadOnlyMarker {
  /**
   * Both ends are END, so the chain is empty.
   */
  public static final PersistentOrderedSet EMPTY = new PersistentOrderedSet(Key4.END, Key4.END,
      HashTrieMap.EMPTY);
  public final Object first;
  public final Object last;
  public final HashTrieMap map;

  public PersistentOrderedSet(final Object firstElement, final Object lastElement, final HashTrieMap hamt) {
    this.first = firstElement;
    this.last = lastElement;
    this.map = hamt;
  }


  @Override
  public final int getSize() {
    HashTrieMap entries = this.map;

    // Size is the map's entry count, one entry per element.
    return entries.count;
  }


  public final PersistentOrderedSet plus(Object element) {
    // Adding an element that is already present returns this, so order keeps its first insertion.
    if (this.map.containsKey(element)) {
      return this;
    } else {
      PersistentOrderedSet result;
      if (this.isEmpty()) {
        result = new PersistentOrderedSet(element, element,
            this.map.withEntry(element, new ObjectPair()));
      } else {
        Object lastElement = this.last;
        Object lastLinks = this.map.get(lastElement);
        lastLinks.getClass();

        ObjectPair lastPair = (ObjectPair) lastLinks;
        // Example: for a, b, adding c relinks b to (a, c) and maps c with previous b, while first
        // stays a and last becomes c.
        HashTrieMap relinked = this.map.withEntry(lastElement, new ObjectPair(lastPair.first, element));
        HashTrieMap extended = relinked.withEntry(element, new ObjectPair(lastElement));
        result = new PersistentOrderedSet(this.first, element, extended);
      }

      return result;
    }
  }


  @Override
  public final boolean contains(Object element) {
    return this.map.containsKey(element);
  }


  public final PersistentOrderedSet minus(final Object element) {
    HashTrieMap updated = this.map;
    ObjectPair links = (ObjectPair) updated.get(element);
    if (links == null) {
      return this;
    } else {
      Object previousElement = links.first;
      Object nextElement = links.second;
      TrieNode oldNode = updated.root;
      // Null elements hash to 0. A removal that finds nothing leaves the root unchanged, and the
      // old map is kept.
      TrieNode newNode = oldNode.without(
          element != null ? element.hashCode() : 0, 0, element);
      if (newNode != oldNode) {
        // A root emptied by the removal becomes the shared EMPTY map.
        if (newNode == null) {
          updated = HashTrieMap.EMPTY;
        } else {
          updated = new HashTrieMap(newNode, updated.count - 1);
        }
      }

      // Link the neighbours of the removed element to each other.
      Object end = Key4.END;
      // A missing neighbour is skipped, because END has no entry to update.
      if (previousElement != end) {
        Object previousLinks = updated.get(previousElement);
        previousLinks.getClass();

        updated = updated.withEntry(previousElement,
            new ObjectPair(((ObjectPair) previousLinks).first, nextElement));
      }
      if (nextElement != end) {
        Object nextLinks = updated.get(nextElement);
        nextLinks.getClass();

        updated = updated.withEntry(nextElement,
            new ObjectPair(previousElement, ((ObjectPair) nextLinks).second));
      }
      // Example: removing a from a, b, c makes b first. Removing b just joins a and c, keeping
      // both ends.
      return new PersistentOrderedSet(previousElement != end ? this.first
          : nextElement, nextElement != end ? this.last : previousElement, updated);
    }
  }


  @Override
  public final Iterator iterator() {
    // Iteration starts at first and follows the next links through the map, giving insertion
    // order.
    return new OrderedSetIterator(this.first, this.map);
  }
}
