/*
 * Immutable span from start to end carrying an item and a string tag; reversed bounds are passed
 * to ub4.a during construction. copy rebuilds a range with chosen fields replaced under a bit
 * mask, and equals, hashCode and toString all use item, start, end and tag.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class Range2 {
 public final Object item;
 public final String tag;
 public final int start;
 public final int end;

 public Range2(Object item, int start, int end) {
  // The short form uses an empty tag.
  this("", start, end, item);
 }

 public Range2(String str, int start, int end, Object obj) {
  item = obj;
  this.start = start;
  this.end = end;
  tag = str;
  // start equal to end is accepted, so empty spans are allowed; only cases like start 5, end 3 are
  // reported.
  if (start > end) {
   ub4.a("Reversed range is not supported");
  }
 }

 /**
  * Bit 1 keeps the old item instead of newItem and bit 4 keeps the old end instead of newEnd;
  * start and tag always come from range2. For example mask 1 with newEnd 9 turns ("t", 2, 5, x)
  * into ("t", 2, 9, x).
  */
 public static Range2 copy(Range2 range2, nn newItem, int newEnd, int mask) {
  Object obj = (mask & 1) != 0 ? range2.item : newItem;
  int rangeStart = range2.start;
  if ((mask & 4) != 0) {
   newEnd = range2.end;
  }
  String str = range2.tag;
  range2.getClass();
  return new Range2(str, rangeStart, newEnd, obj);
 }

 public final boolean equals(Object obj) {
  if (this == obj) {
   return true;
  }
  if (!(obj instanceof Range2)) {
   return false;
  }
  Range2 range = (Range2) obj;
  return Intrinsics.areEqual(item, range.item) && start == range.start && end == range.end && Intrinsics.areEqual(tag, range.tag);
 }

 public final int hashCode() {
  Object obj = item;
  return tag.hashCode() + TextUtils2.hashInts(end, TextUtils2.hashInts(start, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31);
 }

 public final String toString() {
  int rangeStart = start;
  int rangeEnd = end;
  String str = tag;
  StringBuilder sb = new StringBuilder("Range(item=");
  sb.append(item);
  sb.append(", start=");
  sb.append(rangeStart);
  sb.append(", end=");
  sb.append(rangeEnd);
  sb.append(", tag=");
  return TextUtils2.appendStringChar(sb, str, ')');
 }
}
