/*
 * Iterates the entries of one of three map shapes. Kind 0 is ArrayBackedMap, kind 1 is
 * ListBackedMap, and any other kind is EntryArrayMap. Iteration walks the indexed array part by
 * position, then moves into an iterator over the map's overflow entry set, created on first need
 * and reused. remove() deletes from whichever part the last returned entry came from, and steps
 * position back after an array removal so the shifted entry is not skipped.
 */
package com.cyletec;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntryIterator implements Iterator {
  /**
   * Set by next() and cleared by remove(). A remove without a fresh next(), including a second
   * remove in a row, goes to Errors.illegalState.
   */
  public boolean entryReturned;

  /**
   * Created once, on first need, then shared by hasNext, next and remove.
   */
  public Iterator overflowIterator;

  public final int kind;

  public final AbstractMap map;

  /**
   * Starts at -1 so the first next() reads index 0. It keeps counting past the array part, which
   * is how remove() tells array entries from overflow entries.
   */
  public int position;

  public MapEntryIterator(AbstractMap map, int kind) {
    this.kind = kind;
    this.map = map;
    position = -1;
  }

  /**
   * Kind is fixed to 2 here, and any kind other than 0 or 1 is treated as an EntryArrayMap.
   */
  public MapEntryIterator(EntryArrayMap map) {
    kind = 2;
    Objects.requireNonNull(map);
    this.map = map;
    position = -1;
  }

  /**
   * Serves kinds 0 and 1. For kind 0 it may also run from hasNext when the overflow map is empty.
   */
  public Iterator getOverflowIterator() {
    switch (kind) {
      case 0:
        if (overflowIterator == null) {
          overflowIterator = ((ArrayBackedMap) map).overflowEntries.entrySet().iterator();
        }
        return overflowIterator;
      default:
        if (overflowIterator == null) {
          overflowIterator = ((ListBackedMap) map).overflowEntries.entrySet().iterator();
        }
        return overflowIterator;
    }
  }

  public Iterator getEntryOverflowIterator() {
    if (overflowIterator == null) {
      overflowIterator = ((EntryArrayMap) map).overflowEntries.entrySet().iterator();
    }
    return overflowIterator;
  }

  @Override()
  public boolean hasNext() {
    switch (kind) {
      case 0:
        // Unlike the other two kinds, this branch creates the overflow iterator even when the
        // overflow map is empty.
        return position + 1 < ((ArrayBackedMap) map).entryList.size() || getOverflowIterator().hasNext();
      case 1: {
        ListBackedMap listMap = (ListBackedMap) map;
        return position + 1 < listMap.entryList.size()
            || (!listMap.overflowEntries.isEmpty() && getOverflowIterator().hasNext());
      }
      default: {
        EntryArrayMap entryMap = (EntryArrayMap) map;
        return position + 1 < entryMap.entryCount
            || (!entryMap.overflowEntries.isEmpty() && getEntryOverflowIterator().hasNext());
      }
    }
  }

  @Override()
  public Object next() {
    switch (kind) {
      case 0: {
        entryReturned = true;
        int index = ++position;
        ArrayBackedMap arrayMap = (ArrayBackedMap) map;
        // Once the index reaches the array size, entries come from the overflow iterator instead
        // of the array.
        return index < arrayMap.entryList.size()
            ? (Map.Entry) arrayMap.entryList.get(position)
            : (Map.Entry) getOverflowIterator().next();
      }
      case 1: {
        entryReturned = true;
        int index = ++position;
        ListBackedMap listMap = (ListBackedMap) map;
        return index < listMap.entryList.size()
            ? (Map.Entry) listMap.entryList.get(position)
            : (Map.Entry) getOverflowIterator().next();
      }
      default: {
        entryReturned = true;
        int index = position + 1;
        position = index;
        EntryArrayMap entryMap = (EntryArrayMap) map;
        return index < entryMap.entryCount
            ? (ArrayMapEntry) entryMap.entries[index]
            : (Map.Entry) getEntryOverflowIterator().next();
      }
    }
  }

  @Override()
  public void remove() {
    switch (kind) {
      case 0: {
        ArrayBackedMap arrayMap = (ArrayBackedMap) map;
        if (entryReturned) {
          entryReturned = false;
          // The map must be mutable before either part is changed.
          arrayMap.checkMutable();
          if (position < arrayMap.entryList.size()) {
            // Removing shifts later array entries left, so position steps back. For example, with
            // size 3, removing index 1 leaves position 0, and the next call returns the entry that
            // was at index 2.
            arrayMap.removeArrayEntryAt(position--);
          } else {
            getOverflowIterator().remove();
          }
        } else {
          Errors.illegalState("remove() was called before next()");
        }
        return;
      }
      case 1: {
        ListBackedMap listMap = (ListBackedMap) map;
        if (entryReturned) {
          entryReturned = false;
          listMap.checkMutable();
          if (position < listMap.entryList.size()) {
            listMap.removeArrayEntryAt(position--);
          } else {
            getOverflowIterator().remove();
          }
        } else {
          Errors.illegalState("remove() was called before next()");
        }
        return;
      }
      default:
        if (entryReturned) {
          entryReturned = false;
          EntryArrayMap entryMap = (EntryArrayMap) map;
          entryMap.checkMutable();
          int index = position;
          if (index < entryMap.entryCount) {
            position = index - 1;
            entryMap.removeArrayEntryAt(index);
          } else {
            // Overflow entries are removed through their own iterator, so position is left
            // unchanged.
            getEntryOverflowIterator().remove();
          }
        } else {
          Errors.illegalState("remove() was called before next()");
        }
        return;
    }
  }
}
