/*
 * Insertion-ordered map built as a doubly linked list of LinkedMapEntry nodes, with linear lookup
 * by equals. Every iterator it hands out is registered in a weak map. remove notifies each live
 * iterator before unlinking the entry, so iteration can continue across removals. Iterators the
 * caller drops leave the registry once they are garbage-collected.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakListenerMap implements Iterable {
   /**
    * Head of the list; start and end are both null when the map is empty and the same node when it
    * holds one entry.
    */
   public LinkedMapEntry start;
   public LinkedMapEntry end;
   // live iterators, notified when an entry is removed
   public final WeakHashMap iterators;
   /**
    * Count of linked entries, kept in step by putIfAbsent and remove.
    */
   public int size;

   public WeakListenerMap() {
      WeakHashMap weakHashMap = new WeakHashMap<>();
      this.iterators = weakHashMap;
      this.size = 0;
   }

   public LinkedMapEntry get(Object k) {
      LinkedMapEntry linkedMapEntry = this.start;
      // The stored key's equals is called with k, so a null k matches nothing and costs a full
      // walk.
      while (linkedMapEntry != null && !linkedMapEntry.key.equals(k)) {
         linkedMapEntry = linkedMapEntry.next;
      }
      return linkedMapEntry;
   }

   public Object putIfAbsent(Object k, Object v) {
      LinkedMapEntry existing = get(k);
      // An existing key keeps its value, and the caller gets that value back. A null return means
      // either a new entry was appended or the existing entry held null.
      if (existing != null) {
         return existing.value;
      }
      LinkedMapEntry linkedMapEntry = new LinkedMapEntry(k, v);
      this.size++;
      LinkedMapEntry linkedMapEntry2 = this.end;
      if (linkedMapEntry2 == null) {
         this.start = linkedMapEntry;
         this.end = linkedMapEntry;
         return null;
      }
      linkedMapEntry2.next = linkedMapEntry;
      linkedMapEntry.prev = linkedMapEntry2;
      this.end = linkedMapEntry;
      return null;
   }

   public Object remove(Object k) {
      LinkedMapEntry removed = get(k);
      if (removed == null) {
         return null;
      }
      this.size--;
      WeakHashMap weakHashMap = this.iterators;
      // Iterators are told before the links change, while removed still knows its neighbours, so
      // they can move past it.
      if (!weakHashMap.isEmpty()) {
         Iterator it = weakHashMap.keySet().iterator();
         while (it.hasNext()) {
            ((EventHandler2) it.next()).handle(removed);
         }
      }
      LinkedMapEntry linkedMapEntry = removed.prev;
      LinkedMapEntry linkedMapEntry2 = removed.next;
      if (linkedMapEntry != null) {
         linkedMapEntry.next = linkedMapEntry2;
      } else {
         this.start = linkedMapEntry2;
      }
      LinkedMapEntry linkedMapEntry3 = removed.next;
      if (linkedMapEntry3 != null) {
         linkedMapEntry3.prev = linkedMapEntry;
      } else {
         this.end = linkedMapEntry;
      }
      removed.next = null;
      removed.prev = null;
      return removed.value;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof WeakListenerMap)) {
         return false;
      }
      WeakListenerMap weakListenerMap = (WeakListenerMap) obj;
      // Maps of different sizes fail fast. Otherwise entries are compared pairwise in order, so
      // the same pairs in a different order are unequal.
      if (this.size != weakListenerMap.size) {
         return false;
      }
      Iterator it = iterator();
      Iterator it2 = weakListenerMap.iterator();
      EntryIterator entryIterator;
      while (true) {
         entryIterator = (EntryIterator) it;
         if (!entryIterator.hasNext()) {
            break;
         }
         EntryIterator entryIterator2 = (EntryIterator) it2;
         if (!entryIterator2.hasNext()) {
            break;
         }
         Map.Entry entry = (Map.Entry) entryIterator.next();
         Object objNext = entryIterator2.next();
         if ((entry == null && objNext != null) || (entry != null && !entry.equals(objNext))) {
            return false;
         }
      }
      // The maps are equal only if both iterators run out at the same time.
      return !entryIterator.hasNext() && !((EntryIterator) it2).hasNext();
   }

   @Override
   public final int hashCode() {
      Iterator it = iterator();
      int i = 0;
      while (true) {
         EntryIterator entryIterator = (EntryIterator) it;
         if (!entryIterator.hasNext()) {
            return i;
         }
         // Entry hashes are summed, so the result ignores order; equal maps still get equal
         // hashes.
         i += ((Map.Entry) entryIterator.next()).hashCode();
      }
   }

   @Override
   public final Iterator iterator() {
      EntryIterator entryIterator = new EntryIterator(this.start, this.end, 0);
      // Every iterator is registered so remove can update it, including those created by equals,
      // hashCode and toString. Weak keys let unused iterators be dropped.
      this.iterators.put(entryIterator, Boolean.FALSE);
      return entryIterator;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("[");
      Iterator it = iterator();
      while (true) {
         EntryIterator entryIterator = (EntryIterator) it;
         if (!entryIterator.hasNext()) {
            // The output lists entries in insertion order inside brackets, separated by ", ", and
            // an empty map gives "[]".
            return sb.append("]").toString();
         }
         sb.append(((Map.Entry) entryIterator.next()).toString());
         if (entryIterator.hasNext()) {
            sb.append(", ");
         }
      }
   }
}
