/*
 * Abstract base whose fields are read differently by each method. Against a StateLoader, index is
 * the cursor, offset the last returned slot and size the expected modCount. For a view, index is
 * the tag key, offset the lowest SDK level with framework support, size the accessibility change
 * type and data the value Class. For a ByteBuffer, offset and size bound a window of shorts.
 */
package com.cyletec;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import io.reactivex.rxjava3.core.Scheduler;

public abstract class ViewTagIterator {
   public int index;
   public int offset;
   public int size;
   public Object data;

   public ViewTagIterator() {
      // Creates the shared Scheduler on first construction; the one-argument constructor skips
      // this.
      if (Scheduler.instance == null) {
         Scheduler.instance = new Scheduler(10);
      }

   }

   public ViewTagIterator(int unused) {
   }

   public void checkForComodification() {
      // size holds the last modCount this iterator saw, so any other change to the loader is
      // reported.
      if (((StateLoader) this.data).modCount == this.size) {
         return;
      }
      Logger5.concurrentModification();
   }

   public abstract Object frameworkGet(View view);

   public void set(View view, Object value) {
      // On new enough platforms the subclass stores the value through the framework; older
      // platforms fall back to a view tag.
      if (Build.VERSION.SDK_INT >= this.offset) {
         this.frameworkSet(view, value);
         return;
      }

      int sdkInt = Build.VERSION.SDK_INT;
      AccessibilityDelegateHolder holder = null;
      Object current;
      // Unreachable here, as the SDK check above already returned
      if (sdkInt >= this.offset) {
         current = this.frameworkGet(view);
      } else {
         current = view.getTag(this.index);
         if (!((Class) this.data).isInstance(current)) {
            current = null;
         }
      }

      // Only changed values are written; before writing, the view gets a delegate holder, reusing
      // the one inside an existing DelegateAdapter.
      if (this.shouldUpdate(current, value)) {
         View.AccessibilityDelegate delegate = ViewHelper.getAccessibilityDelegate(view);
         if (delegate != null) {
            if (delegate instanceof DelegateAdapter) {
               holder = ((DelegateAdapter) delegate).holder;
            } else {
               holder = new AccessibilityDelegateHolder(delegate);
            }
         }

         ViewHelper.setAccessibilityDelegate(view, holder == null ? new AccessibilityDelegateHolder() : holder);
         view.setTag(this.index, value);
         ViewHelper.notifyAccessibilityChange(view, this.size);
      }
   }

   public abstract void frameworkSet(View view, Object value);

   public abstract boolean shouldUpdate(Object oldValue, Object newValue);

   public boolean hasNext() {
      return this.index < ((StateLoader) this.data).length;
   }

   public int shortAt(int position) {
      if (position < this.size) {
         return ((ByteBuffer) this.data).getShort(this.offset + position);
      }
      return 0;
   }

   public void skipEmpty() {
      while (true) {
         int current = this.index;
         StateLoader loader = (StateLoader) this.data;
         // Negative slots mark empty entries and are skipped; the loop stops at the first
         // non-negative slot or at the end.
         if (current >= loader.length || loader.slots[current] >= 0) {
            return;
         }

         this.index = current + 1;
      }
   }

   public void remove() {
      StateLoader loader = (StateLoader) this.data;
      this.checkForComodification();
      if (this.offset != -1) {
         loader.checkIsMutable();
         loader.removeEntryAt(this.offset);
         // Clearing offset makes a second remove without next fail, and size takes the new
         // modCount so this iterator's own removal is not flagged.
         this.offset = -1;
         this.size = loader.modCount;
         return;
      }
      Logger5.illegalState("Call next() before removing element from the iterator.");
   }
}
