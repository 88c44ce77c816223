/*
 * Reads and writes a Parcel as a sequence of tagged blocks, each laid out as an int size, an int
 * tag and a payload, where the size counts from the block's first byte. beginTag writes block
 * headers and back-patches the size of the block it closes. seekTo walks headers from cursor
 * toward endPosition. duplicate opens a child stream over the block just reached, sharing the key
 * maps and indenting two spaces deeper.
 */
package com.cyletec;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelStream extends ParcelCursorBase {
   public final Parcel parcel;
   public final int startPosition;
   public final int endPosition;
   /**
    * Maps each opened tag to the parcel offset of its size int, so beginTag can later overwrite
    * that placeholder.
    */
   public final SparseIntArray offsetsByTag;
   /**
    * -1 means no block is open, so the first beginTag has nothing to back-patch.
    */
   public int openTag;
   public int nextTag;
   public int cursor;
   public final String indent;

   public ParcelStream(Parcel parcel, int startPosition, int endPosition, String indent, StringKeyMap parcelables, StringKeyMap strings, StringKeyMap integers) {
      super(parcelables, strings, integers);
      this.parcel = parcel;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.offsetsByTag = new SparseIntArray();
      this.openTag = -1;
      this.nextTag = -1;
      this.cursor = this.startPosition;
      this.indent = indent;
   }

   public ParcelStream(Parcel parcel) {
      this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new StringKeyMap(0), new StringKeyMap(0), new StringKeyMap(0));
   }

   @Override
   public final ParcelStream duplicate() {
      Parcel source = this.parcel;
      int position = source.dataPosition();
      int end = this.cursor;
      // If seekTo never moved the cursor, the child spans to this stream's end; otherwise it stops
      // where the next block header begins.
      if (end == this.startPosition) {
         end = this.endPosition;
      }

      String childIndent = StringJoins.concat(new StringBuilder(), this.indent, "  ");
      StringKeyMap stringMap = this.strings;
      StringKeyMap integerMap = this.integers;
      return new ParcelStream(source, position, end, childIndent, this.parcelables, stringMap, integerMap);
   }

   // Skips over length-prefixed field blocks until the requested field id is found
   @Override
   public final boolean seekTo(int tag) {
      while(true) {
         int position = this.cursor;
         int currentTag = this.nextTag;
         if (position >= this.endPosition) {
            return currentTag == tag;
         }

         if (currentTag == tag) {
            return true;
         }

         if (String.valueOf(currentTag).compareTo(String.valueOf(tag)) > 0) {
            return false;
         }

         Parcel source = this.parcel;
         source.setDataPosition(this.cursor);
         int blockSize = source.readInt();
         this.nextTag = source.readInt();
         // Worked case: a header at 100 holding size 40 moves cursor to 140, the next header,
         // while the parcel position is left at 108, the start of this block's payload.
         this.cursor += blockSize;
      }
   }

   // Closes the previous field by writing its size, then writes a placeholder size and the new field id
   @Override
   public final void beginTag(int tag) {
      int previousTag = this.openTag;
      SparseIntArray offsets = this.offsetsByTag;
      Parcel target = this.parcel;
      if (previousTag >= 0) {
         int start = offsets.get(previousTag);
         int current = target.dataPosition();
         target.setDataPosition(start);
         // Worked case: a block opened at 100 and closed at 140 gets size 40, which includes its
         // own 8-byte size and tag header.
         target.writeInt(current - start);
         target.setDataPosition(current);
      }

      this.openTag = tag;
      offsets.put(tag, target.dataPosition());
      target.writeInt(0);
      target.writeInt(tag);
   }
}
