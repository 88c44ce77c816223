/*
 * Gathers unrelated static helpers: index and range checks that throw IndexOutOfBoundsException
 * with formatted messages, Kotlin cast and arity checks that reject read-only collections and
 * mismatched function types, and Parcel writers that emit tagged fields. Every writer skips a null
 * value entirely; a fixed-size value gets one header int holding id and size, while a variable
 * payload is written between beginSizedBlock and endSizedBlock, which back-patches its length.
 * Anything written in between must leave the position at the payload end. A depth-first search
 * with a shared visited set and a collector of pinned and beyond-bounds item indices complete the
 * class.
 */
package com.cyletec;
import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableList;
import kotlin.jvm.internal.markers.KMutableSet;
import kotlin.jvm.internal.markers.KMutableMap;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ParcelWriter2 {
   public static final CancelledMarker resumeToken = new CancelledMarker("RESUME_TOKEN", 5);
   public static final IntMarker defaultLimit = new IntMarker(8);

   // Writes a field header with a placeholder size and returns the position where the payload starts
   public static final int beginSizedBlock(Parcel parcel, int id) {
      // -65536 is 0xFFFF0000, so the id stays in the low 16 bits and all high bits are set, unlike
      // writeHeader, which stores a real size there; for example, id 3 becomes 0xFFFF0003.
      parcel.writeInt(-65536 | id);
      // Length placeholder, overwritten by endSizedBlock at the returned position minus 4.
      parcel.writeInt(0);
      return parcel.dataPosition();
   }

   /**
    * Accepts 0 <= index < size, so index 3 with size 3 fails with "index (3) must be less than
    * size (3)". A negative index is reported before size is looked at, and a negative size with a
    * non-negative index goes to ArgumentErrors.fail instead of throwing here.
    */
   public static final void checkElementIndex(int index, int size) {
      if (index >= 0 && index < size) {
         return;
      }
      String message;
      if (index >= 0) {
         if (size < 0) {
            ArgumentErrors.fail(NumberText.prefixed(size, "negative size: "));
            return;
         }
         message = CommonOps.format("%s (%s) must be less than size (%s)", "index", index, size);
      } else {
         message = CommonOps.format("%s (%s) must not be negative", "index", index);
      }
      throw new IndexOutOfBoundsException(message);
   }

   /**
    * Unlike checkElementIndex, index == size passes, as for an insertion point; size 3 accepts 0
    * through 3.
    */
   public static final void checkIndex(int index, int size) {
      if (index < 0 || index > size) {
         HelperDispatcher.throwIndexOutOfBounds(outOfBoundsMessage(index, size, "index"));
      }

   }

   /**
    * Accepts 0 <= start <= end <= size. The message names the first bad part: start outside
    * 0..size, then end outside 0..size, else end below start; for example, (2, 1, 5) gives "end
    * index (1) must not be less than start index (2)".
    */
   public static final void checkRange(int start, int end, int size) {
      if (start < 0 || end < start || end > size) {
         throw new IndexOutOfBoundsException(start >= 0 && start <= size
               ? end >= 0 && end <= size
               ? CommonOps.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
               Integer.valueOf(start)) : outOfBoundsMessage(end, size, "end index") : outOfBoundsMessage(start, size, "start index"));
      }
   }

   /**
    * Builds the message for an index outside 0..size. A negative size goes to ArgumentErrors.fail,
    * after which null is returned.
    */
   public static final String outOfBoundsMessage(int index, int size, String desc) {
      if (index < 0) {
         return CommonOps.format("%s (%s) must not be negative", desc, index);
      } else if (size >= 0) {
         return CommonOps.format("%s (%s) must not be greater than size (%s)", desc, index, size);
      } else {
         ArgumentErrors.fail(NumberText.prefixed(size, "negative size: "));
         return null;
      }
   }

   /**
    * A null function passes; any other value must be a Kotlin function of exactly this arity, or a
    * ClassCastException names the expected FunctionN type.
    */
   public static final void checkFunction(int arity, Object function) {
      if (function != null && !isFunctionOfArity(arity, function)) {
         throwClassCast(function, "kotlin.jvm.functions.Function" + arity);
         // throwClassCast always throws, so this line is never reached; it only ends the branch
         // under Java's flow rules.
         throw null;
      }
   }

   public static final void throwClassCast(Object value, String targetType) {
      // For example, an ArrayList checked against arity 2 gives "java.util.ArrayList cannot be
      // cast to kotlin.jvm.functions.Function2".
      String message = StringConcat.concat(value == null ? "null" : value.getClass().getName(), " cannot be cast to ", targetType);
      ClassCastException exception = new ClassCastException(message);
      // The exception and this class's name are passed to StackTraces.sanitize before it is
      // thrown.
      StackTraces.sanitize(exception, ParcelWriter2.class.getName());
      throw exception;
   }

   /**
    * Kotlin read-only collections carry KMappedMarker without KMutableCollection and are rejected.
    * Plain Java collections lack KMappedMarker and go straight to the cast. A null value passes
    * both the check and the cast and comes back as null.
    */
   public static final Collection asMutableCollection(Object value) {
      if (value instanceof KMappedMarker && !(value instanceof KMutableCollection)) {
         throwClassCast(value, "kotlin.collections.MutableCollection");
         throw null;
      }
      try {
         return (Collection) value;
      } catch (ClassCastException e) {
         StackTraces.sanitize(e, ParcelWriter2.class.getName());
         throw e;
      }
   }

   /**
    * Same rules as asMutableCollection, with KMutableList as the required marker.
    */
   public static final List asMutableList(Object value) {
      if (value instanceof KMappedMarker && !(value instanceof KMutableList)) {
         throwClassCast(value, "kotlin.collections.MutableList");
         throw null;
      }
      try {
         return (List) value;
      } catch (ClassCastException e) {
         StackTraces.sanitize(e, ParcelWriter2.class.getName());
         throw e;
      }
   }

   /**
    * Same rules as asMutableCollection, with KMutableSet as the required marker.
    */
   public static final Set asMutableSet(Object value) {
      if (value instanceof KMappedMarker && !(value instanceof KMutableSet)) {
         throwClassCast(value, "kotlin.collections.MutableSet");
         throw null;
      }
      try {
         return (Set) value;
      } catch (ClassCastException e) {
         StackTraces.sanitize(e, ParcelWriter2.class.getName());
         throw e;
      }
   }

   /**
    * Same rules as asMutableCollection, with KMutableMap as the required marker.
    */
   public static final Map asMutableMap(Object value) {
      if (value instanceof KMappedMarker && !(value instanceof KMutableMap)) {
         throwClassCast(value, "kotlin.collections.MutableMap");
         throw null;
      }
      try {
         return (Map) value;
      } catch (ClassCastException e) {
         StackTraces.sanitize(e, ParcelWriter2.class.getName());
         throw e;
      }
   }

   /**
    * FunctionBase is tested first, so an object that reports its own arity is judged by that value
    * rather than by the FunctionN interface it implements. A Function matching none of Function0
    * to Function22 gets -1, and a value that is not a Function returns false.
    */
   public static final boolean isFunctionOfArity(int arity, Object function) {
      int functionArity;
      if (function instanceof Function) {
         if (function instanceof FunctionBase) {
            functionArity = ((FunctionBase)function).getArity();
         } else if (function instanceof Function0) {
            functionArity = 0;
         } else if (function instanceof Function1) {
            functionArity = 1;
         } else if (function instanceof Function2) {
            functionArity = 2;
         } else if (function instanceof Function3) {
            functionArity = 3;
         } else if (function instanceof Function4) {
            functionArity = 4;
         } else if (function instanceof kotlin.jvm.functions.Function5) {
            functionArity = 5;
         } else if (function instanceof kotlin.jvm.functions.Function6) {
            functionArity = 6;
         } else if (function instanceof kotlin.jvm.functions.Function7) {
            functionArity = 7;
         } else if (function instanceof kotlin.jvm.functions.Function8) {
            functionArity = 8;
         } else if (function instanceof kotlin.jvm.functions.Function9) {
            functionArity = 9;
         } else if (function instanceof kotlin.jvm.functions.Function10) {
            functionArity = 10;
         } else if (function instanceof kotlin.jvm.functions.Function11) {
            functionArity = 11;
         } else if (function instanceof kotlin.jvm.functions.Function12) {
            functionArity = 12;
         } else if (function instanceof kotlin.jvm.functions.Function13) {
            functionArity = 13;
         } else if (function instanceof kotlin.jvm.functions.Function14) {
            functionArity = 14;
         } else if (function instanceof kotlin.jvm.functions.Function15) {
            functionArity = 15;
         } else if (function instanceof kotlin.jvm.functions.Function16) {
            functionArity = 16;
         } else if (function instanceof kotlin.jvm.functions.Function17) {
            functionArity = 17;
         } else if (function instanceof kotlin.jvm.functions.Function18) {
            functionArity = 18;
         } else if (function instanceof kotlin.jvm.functions.Function19) {
            functionArity = 19;
         } else if (function instanceof kotlin.jvm.functions.Function20) {
            functionArity = 20;
         } else if (function instanceof kotlin.jvm.functions.Function21) {
            functionArity = 21;
         } else if (function instanceof kotlin.jvm.functions.Function22) {
            functionArity = 22;
         } else {
            functionArity = -1;
         }
      } else {
         return false;
      }

      return functionArity == arity;
   }

   // Collects the indices of pinned items and of the beyond-bounds range that are still valid for the provider
   public static final List pinnedIndices(ItemProvider itemProvider, PinnedItemList pinnedItems, BeyondBoundsInfo beyondBoundsInfo) {
      ObjectVector intervals = (ObjectVector) beyondBoundsInfo.intervals;
      // With no beyond-bounds intervals and no pinned items, the shared empty list is returned.
      if (intervals.size == 0 && pinnedItems.items.isEmpty()) {
         return EmptyItemList.INSTANCE;
      }
      ArrayList list = new ArrayList<>();
      IndexProgression range;
      // The range runs from the smallest start to the largest end over all intervals, clamped to
      // the last item; intervals 5..8 and 2..4 with 7 items give 2..6.
      if (((ObjectVector) beyondBoundsInfo.intervals).size != 0) {
         Object emptyRange = IndexRange.EMPTY;
         int startCount = intervals.size;
         if (startCount == 0) {
            ElementErrors.fail("MutableVector is empty.");
            return null;
         }
         Object[] startContent = intervals.content;
         int minIndex = ((IndexInterval) startContent[0]).start;
         for (int j = 0; j < startCount; j++) {
            int start = ((IndexInterval) startContent[j]).start;
            if (start < minIndex) {
               minIndex = start;
            }
         }
         // RequirementErrors.fail is called when any interval starts below zero.
         if (minIndex < 0) {
            RequirementErrors.fail("negative minIndex");
         }
         int endCount = intervals.size;
         if (endCount == 0) {
            ElementErrors.fail("MutableVector is empty.");
            return null;
         }
         Object[] endContent = intervals.content;
         int maxIndex = ((IndexInterval) endContent[0]).end;
         for (int j = 0; j < endCount; j++) {
            int end = ((IndexInterval) endContent[j]).end;
            if (end > maxIndex) {
               maxIndex = end;
            }
         }
         // With 0 items, lastIndex is -1, so the range is empty and contributes nothing.
         int lastIndex = Math.min(maxIndex, itemProvider.getItemCount() - 1);
         range = new IndexRange(minIndex, lastIndex, 1);
      } else {
         range = IndexRange.EMPTY;
      }
      int pinnedCount = pinnedItems.items.size();
      for (int i = 0; i < pinnedCount; i++) {
         PinnedItem item = (PinnedItem) pinnedItems.get(i);
         Object key = item.key;
         // Each pinned item is re-located by its key through CommonOps.findIndexByKey, starting
         // from its recorded index.
         int index = CommonOps.findIndexByKey(item.index, itemProvider, key);
         int rangeFirst = range.first;
         // A pinned index is added only when it lies outside the range, so no index is listed
         // twice, and only when it falls within 0 to itemCount - 1.
         if ((index > range.last || rangeFirst > index) && index >= 0 && index < itemProvider.getItemCount()) {
            list.add(Integer.valueOf(index));
         }
      }
      // Range indices are appended last, in ascending order, after the pinned ones.
      int current = range.first;
      int last = range.last;
      if (current <= last) {
         while (true) {
            list.add(Integer.valueOf(current));
            if (current == last) {
               return list;
            }
            current++;
         }
      }
      return list;
   }

   // Depth-first traversal over all nodes, reporting each node to the handler once
   public static Object dfs(List nodes, NeighborProvider neighbors, NodeHandler handler) {
      // One visited set is shared by all roots, so a node reachable from several roots is reported
      // once. The result comes from the handler after every root has been processed.
      VisitedNodes visited = new VisitedNodes(1);
      Iterator iterator = nodes.iterator();
      while (iterator.hasNext()) {
         doDfs(iterator.next(), neighbors, visited, handler);
      }
      return handler.result();
   }

   public static void doDfs(Object current, NeighborProvider neighbors, VisitedNodes visited, NodeHandler handler) {
      if (current != null) {
         // A node is marked visited before beforeChildren runs, so a node whose handler returns
         // false is pruned and is never revisited.
         if (!visited.nodes.add(current) || !handler.beforeChildren(current)) {
            return;
         }
         // Recursion uses one Java stack frame per level of depth.
         for (Object neighbor : neighbors.getNeighbors(current)) {
            doDfs(neighbor, neighbors, visited, handler);
         }
         // afterChildren runs after all neighbours are done, which gives post-order.
         handler.afterChildren(current);
         return;
      }
      // Only a null current reaches this point, including a null root or neighbour. Both switches
      // test the constant 22 and select "current" and "doDfs", so the message reads "Argument for
      // @NotNull parameter 'current' of kotlin/reflect/jvm/internal/impl/utils/DFS.doDfs must not
      // be null".
      Object[] args = new Object[3];
      switch (22) {
         case 1:
         case 5:
         case 8:
         case 11:
         case 15:
         case 18:
         case 21:
         case 23:
            args[0] = "neighbors";
            break;
         case 2:
         case 12:
         case 16:
         case 19:
         case 24:
            args[0] = "visited";
            break;
         case 3:
         case 6:
         case 13:
         case 25:
            args[0] = "handler";
            break;
         case 9:
            args[0] = "predicate";
            break;
         case 10:
         case 14:
            args[0] = "node";
            break;
         case 22:
            args[0] = "current";
            break;
         default:
            args[0] = "nodes";
            break;
      }
      args[1] = "kotlin/reflect/jvm/internal/impl/utils/DFS";
      switch (22) {
         case 7:
         case 8:
         case 9:
            args[2] = "ifAny";
            break;
         case 10:
         case 11:
         case 12:
         case 13:
         case 14:
         case 15:
         case 16:
            args[2] = "dfsFromNode";
            break;
         case 17:
         case 18:
         case 19:
         case 20:
         case 21:
            args[2] = "topologicalOrder";
            break;
         case 22:
         case 23:
         case 24:
         case 25:
            args[2] = "doDfs";
            break;
         default:
            args[2] = "dfs";
            break;
      }
      String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
      throw new IllegalArgumentException(message);
   }

   public static Boolean ifAny(List nodes, NeighborProvider neighbors, Function1 predicate) {
      // The one-element array is passed to PredicateHandler along with the predicate; the returned
      // Boolean is whatever that handler's result() gives.
      boolean[] result = new boolean[1];
      return (Boolean) dfs(nodes, neighbors, new PredicateHandler(predicate, result, 0));
   }

   // Patches the size placeholder written by beginSizedBlock
   public static final void endSizedBlock(Parcel parcel, int start) {
      // Pair this with the start returned by beginSizedBlock. For example, with the header at 100,
      // the placeholder at 104, start at 108 and the payload ending at 120, 12 is written at 104
      // and the position returns to 120 for the next field.
      int end = parcel.dataPosition();
      parcel.setDataPosition(start - 4);
      parcel.writeInt(end - start);
      parcel.setDataPosition(end);
   }

   public static final void writeBinder(Parcel parcel, int id, IBinder binder) {
      // A null value writes nothing, so the field is simply absent; every writer below follows the
      // same rule.
      if (binder != null) {
         int start = beginSizedBlock(parcel, id);
         parcel.writeStrongBinder(binder);
         endSizedBlock(parcel, start);
      }
   }

   public static final void writeBundle(Parcel parcel, int id, Bundle bundle) {
      if (bundle != null) {
         int start = beginSizedBlock(parcel, id);
         parcel.writeBundle(bundle);
         endSizedBlock(parcel, start);
      }
   }

   public static final void writeByteArray(Parcel parcel, int id, byte[] bytes) {
      if (bytes != null) {
         int start = beginSizedBlock(parcel, id);
         parcel.writeByteArray(bytes);
         endSizedBlock(parcel, start);
      }
   }

   public static final void writeFloat(Parcel parcel, int id, Float value) {
      if (value != null) {
         // A float has a fixed 4-byte payload, so its size goes straight into the header and no
         // back-patching is needed.
         writeHeader(parcel, id, 4);
         parcel.writeFloat(value.floatValue());
      }
   }

   // Field id in the low 16 bits, payload size in the high 16 bits
   public static final void writeHeader(Parcel parcel, int id, int size) {
      // For example, id 2 with size 4 gives 0x00040002. A size above 0xFFFF does not fit the high
      // half, which is why variable payloads use sized blocks.
      parcel.writeInt(id | size << 16);
   }

   public static final void writeIntArray(Parcel parcel, int id, int[] values) {
      if (values != null) {
         int start = beginSizedBlock(parcel, id);
         parcel.writeIntArray(values);
         endSizedBlock(parcel, start);
      }
   }

   public static final void writeIntList(Parcel parcel, int id, List<Integer> values) {
      if (values != null) {
         int start = beginSizedBlock(parcel, id);
         int size = values.size();
         // The count comes before the elements; a null element fails on unboxing with a
         // NullPointerException.
         parcel.writeInt(size);

         for(int i = 0; i < size; ++i) {
            parcel.writeInt((Integer)values.get(i));
         }

         endSizedBlock(parcel, start);
      }
   }

   public static final void writeInteger(Parcel parcel, int id, Integer value) {
      if (value != null) {
         writeHeader(parcel, id, 4);
         parcel.writeInt(value);
      }
   }

   public static final void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
      if (parcelable != null) {
         int start = beginSizedBlock(parcel, id);
         // The caller's flags are passed to the Parcelable unchanged.
         parcelable.writeToParcel(parcel, flags);
         endSizedBlock(parcel, start);
      }
   }

   public static final void writeParcelableList(Parcel parcel, int id, List<? extends Parcelable> parcelables) {
      if (parcelables != null) {
         int start = beginSizedBlock(parcel, id);
         int size = parcelables.size();
         parcel.writeInt(size);

         for(int i = 0; i < size; ++i) {
            Parcelable parcelable = (Parcelable)parcelables.get(i);
            if (parcelable != null) {
               // Each non-null element is preceded by its byte length, written first as 1 and then
               // back-patched; a null element is written as a single 0 int.
               int lengthPosition = parcel.dataPosition();
               parcel.writeInt(1);
               int itemStart = parcel.dataPosition();
               // List elements are always written with flags 0, whereas writeParcelableArray
               // passes the caller's flags through.
               parcelable.writeToParcel(parcel, 0);
               int itemEnd = parcel.dataPosition();
               parcel.setDataPosition(lengthPosition);
               parcel.writeInt(itemEnd - itemStart);
               parcel.setDataPosition(itemEnd);
            } else {
               parcel.writeInt(0);
            }
         }

         endSizedBlock(parcel, start);
      }
   }

   public static final void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
      if (parcelables != null) {
         int start = beginSizedBlock(parcel, id);
         int length = parcelables.length;
         parcel.writeInt(length);

         for(int i = 0; i < length; ++i) {
            Parcelable parcelable = parcelables[i];
            if (parcelable != null) {
               int lengthPosition = parcel.dataPosition();
               parcel.writeInt(1);
               int itemStart = parcel.dataPosition();
               parcelable.writeToParcel(parcel, flags);
               int itemEnd = parcel.dataPosition();
               parcel.setDataPosition(lengthPosition);
               parcel.writeInt(itemEnd - itemStart);
               parcel.setDataPosition(itemEnd);
            } else {
               parcel.writeInt(0);
            }
         }

         endSizedBlock(parcel, start);
      }
   }

   /**
    * Unlike the other writers, this one takes the value before the id.
    */
   public static final void writeString(Parcel parcel, String value, int id) {
      if (value != null) {
         int start = beginSizedBlock(parcel, id);
         parcel.writeString(value);
         endSizedBlock(parcel, start);
      }
   }

   public static final void writeStringArray(Parcel parcel, int id, String[] values) {
      if (values != null) {
         int start = beginSizedBlock(parcel, id);
         parcel.writeStringArray(values);
         endSizedBlock(parcel, start);
      }
   }

   public static final void writeStringList(Parcel parcel, int id, List<String> values) {
      if (values != null) {
         int start = beginSizedBlock(parcel, id);
         parcel.writeStringList(values);
         endSizedBlock(parcel, start);
      }
   }
}
