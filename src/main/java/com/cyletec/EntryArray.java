/*
 * Wraps an array of EventListener3 entries. filterEntries collects the entries that are of a given
 * class and pass a predicate into an ImmutableList. plus and withEntries build a new instance with
 * entries appended, leaving this one unchanged. Equality, hashing and text all follow the array's
 * contents in order.
 */
package com.cyletec;

import java.util.Arrays;
import java.util.List;

public final class EntryArray {
   public final EventListener3[] entries;

   public EntryArray(EventListener3... entries) {
      this.entries = entries;
   }

   /**
    * List.toArray into a zero-length array yields a fresh array, so later list changes are not
    * seen.
    */
   public EntryArray(List entries) {
      EventListener3[] entriesArray = (EventListener3[])entries.toArray(new EventListener3[0]);
      this.entries = entriesArray;
   }

   public final ImmutableList filterEntries(Class clazz, EntryPredicate predicate) {
      ImmutableCollection empty = com.cyletec.AbstractImmutableList.EMPTY;
      // Validates the fixed starting capacity of 4 before the backing array is allocated.
      BundleReader.checkCapacity(4, "initialCapacity");
      Object[] contents = new Object[4];
      int i = 0;

      for(EventListener3 entry : this.entries) {
         EventListener3 match;
         // Entries not assignable to clazz, or rejected by the predicate, are skipped; the cast
         // runs only after isAssignableFrom passes.
         if (clazz.isAssignableFrom(entry.getClass())) {
            match = (EventListener3)clazz.cast(entry);
            if (!predicate.test(match)) {
               match = null;
            }
         } else {
            match = null;
         }

         if (match != null) {
            int length = contents.length;
            // The array is copied only when expandedCapacity returns more than the current length,
            // and matches keep their order.
            int newCapacity = ArrayBasedBuilder.expandedCapacity(length, i + 1);
            if (newCapacity > length) {
               contents = Arrays.copyOf(contents, newCapacity);
            }
            contents[i] = match;
            ++i;
         }
      }

      // Only the first i slots hold matches, so unused trailing slots are not part of the list.
      return AbstractImmutableList.construct(i, contents);
   }

   /**
    * A null argument returns this instance unchanged.
    */
   public final EntryArray plus(EntryArray other) {
      return other == null ? this : this.withEntries(other.entries);
   }

   public final EntryArray withEntries(EventListener3... newEntries) {
      int newEntriesCount = newEntries.length;
      // Appending nothing returns this instance rather than a copy.
      if (newEntriesCount == 0) {
         return this;
      } else {
         String str = MathUtil.DEFAULT_TEXT;
         int oldCount = this.entries.length;
         // Grows a copy of the old entries and writes the new ones after them; for example, 2 old
         // and 3 new entries give 5 in that order.
         EventListener3[] entriesCopy = (EventListener3[])Arrays.copyOf(this.entries, oldCount + newEntriesCount);
         System.arraycopy(newEntries, 0, entriesCopy, oldCount, newEntriesCount);
         return new EntryArray(entriesCopy);
      }
   }

   @Override
   public final boolean equals(Object obj) {
      boolean isTrue = true;
      boolean result;
      if (this == obj) {
         result = isTrue;
      } else if (obj != null && EntryArray.class == obj.getClass()) {
         result = Arrays.equals(this.entries, ((EntryArray)obj).entries) ? isTrue : false;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int hash = Arrays.hashCode(this.entries);
      // Mixes a constant long hash into the array hash, so equal arrays always give equal hashes.
      long timestamp = -9223372036854775807L;
      return hash * 31 + Long.hashCode(timestamp);
   }

   @Override
   public final String toString() {
      String entriesStr = Arrays.toString(this.entries);
      int length = entriesStr.length();
      StringBuilder sb = new StringBuilder(length + 8);
      String suffix = "";
      // Produces "entries=" followed by the array text and an empty suffix.
      return TextUtils2.appendThree(sb, "entries=", entriesStr, suffix);
   }
}
