/*
 * Set base that gives subclasses Set-contract equality and hashing on top of AbstractSetBase. It
 * also holds an entry cache that is left out of Java serialization.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.Set;

public abstract class IndexedSetBase extends AbstractSetBase implements Set {
   public transient EntryCache entryCache;

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof Set)) {
         return false;
      } else {
         Set otherSet = (Set) other;

         boolean equal;
         try {
            if (this.size() == otherSet.size()) {
               // Equal sizes plus containsAll mean equal contents. For example, {a,b} against
               // {b,a} is true, while {a} against {a,b} fails at the size check.
               equal = this.containsAll(otherSet);
            } else {
               equal = false;
            }
         } catch (NullPointerException e) {
            // A containsAll that throws on null elements or on foreign element types counts as not
            // equal instead of propagating.
            return false;
         } catch (ClassCastException e) {
            return false;
         }

         return equal;
      }
   }

   @Override
   public final int hashCode() {
      Iterator iterator = this.iterator();

      int hash;
      Object element;
      // Element hashes are summed, with null counting as 0, so iteration order does not change the
      // result.
      for (hash = 0; iterator.hasNext(); hash += element != null ? element.hashCode() : 0) {
         element = iterator.next();
      }

      return hash;
   }

   public IndexedSetBase(int capacity) {
      super(capacity);
   }
}
