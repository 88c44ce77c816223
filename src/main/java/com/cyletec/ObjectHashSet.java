/*
 * Stores distinct objects, null included, in an open-addressing table. contains, remove,
 * removeIfPresent and findInsertIndex share one probe: the element's hashCode is mixed, the bits
 * above the low seven pick a start position, and eight control bytes at a time are scanned for the
 * low seven bits before equality is checked. add and insertUnchecked go through findInsertIndex,
 * which claims and tags a slot, growing or compacting the table when growthLeft runs out, and
 * leaves storing the object to its caller. Removal marks slots deleted rather than empty, and
 * equals, hashCode, addAll and toString visit full slots by walking the control longs.
 */
package com.cyletec;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

/**
 * Open-addressing hash set of objects. Every slot has a control byte in {@link #control}: 0x80 marks
 * an empty slot, 0xFE a deleted one, 0xFF the end sentinel, and a value below 0x80 holds the low
 * seven bits of the element's hash.
 */
public final class ObjectHashSet {
  /**
   * Serves as slot count and probe mask at once: slots holds mask entries, the sentinel byte sits
   * at index mask, and probing with & mask reaches every position only when mask is all low one
   * bits, such as 7 or 15.
   */
  public int mask;
  public int size;
  /**
   * Empty slots that may still be filled before findInsertIndex must grow or compact the table;
   * reusing a deleted slot does not lower it.
   */
  public int growthLeft;
  /**
   * Eight control bytes per long: bytes 0 to mask-1 describe slots, byte mask is the sentinel, and
   * the bytes after it repeat the first group so that an eight-byte read starting near the end
   * wraps around.
   */
  public long[] control = BitMath.pairedLongs;
  public Object[] slots = CoroutineDelay.EMPTY_OBJECTS;

  public ObjectHashSet() {
    this(6);
  }

  public ObjectHashSet(int capacity) {
    // A negative capacity is logged and then rejected; throw null raises a NullPointerException.
    if (capacity < 0) {
      Logger2.log("Capacity must be a positive value.");
      throw null;
    }
    // allocate raises any positive result of boundedStep to at least 7.
    allocate(BitMath.boundedStep(capacity));
  }

  public final boolean add(Object element) {
    // findInsertIndex raises size only when it claims a new slot, so the size comparison tells a
    // new element from one already present.
    int before = this.size;
    int index = findInsertIndex(element);
    // findInsertIndex writes only the control byte; the element is stored here, which also
    // replaces an equal element found at that index.
    this.slots[index] = element;
    return this.size != before;
  }

  public final void clear() {
    this.size = 0;
    long[] jArr = this.control;
    // The shared empty control array is left untouched, so a set that was never allocated skips
    // the refill.
    if (jArr != BitMath.pairedLongs) {
      Arrays.fill(jArr, -9187201950435737472L);
      long[] jArr2 = this.control;
      int i = this.mask;
      int i2 = i >> 3;
      // The refill wiped the sentinel, so byte mask is set back to 0xFF; for mask 15 that is long
      // 1, shift 56.
      jArr2[i2] = (jArr2[i2] & ((255L << ((i & 7) << 3)) ^ (-1))) | (255L << ((i & 7) << 3));
    }
    Arrays.fill(this.slots, 0, this.mask, null);
    // With size 0 this restores the full budget from reduceByEighth(mask).
    this.growthLeft = BitMath.reduceByEighth(this.mask) - this.size;
  }

  public final boolean contains(Object element) {
    // Same mixing as every lookup here: null hashes to 0, the low seven bits of hash2 become the
    // control tag h2, and the bits above them choose the first probe position.
    int hash1 = element != null ? element.hashCode() * -862048943 : 0;
    int hash2 = hash1 ^ (hash1 << 16);
    int h2 = hash2 & 127;
    int mask2 = this.mask;
    int i = (hash2 >>> 7) & mask2;
    int probeOffset = 0;
    while (true) {
      long[] jArr = this.control;
      int i2 = i >> 3;
      // Reads eight control bytes starting at byte i across two longs; the (-shift) >> 63 mask is
      // 0 when shift is 0, because Java's << 64 shifts by 0 and would OR in the whole next long.
      long rawBytes = (jArr[i2] >>> ((i & 7) << 3)) | (jArr[i2 + 1] << (64 - ((i & 7) << 3))) & (-((i & 7) << 3)) >> 63;
      // Multiplying h2 by the constant with 1 in every byte copies it into all eight bytes; after
      // the xor a matching byte is 0, and the next line flags zero bytes, though a flag can be
      // spurious, hence the equality check.
      long h2Bytes = h2 * 72340172838076673L ^ rawBytes;
      long matches = ~h2Bytes & h2Bytes - 72340172838076673L & -9187201950435737472L;
      while (matches != 0) {
        // The lowest flag's bit position divided by 8 is the byte offset in the group; for example
        // flag bit 23 with i 14 and mask 15 gives (2 + 14) & 15 = 0.
        int foundIndex = ((Long.numberOfTrailingZeros(matches) >> 3) + i) & mask2;
        if (Intrinsics.areEqual(this.slots[foundIndex], element)) {
          // foundIndex is already masked to 0 or more, so any equal element yields true.
          return foundIndex >= 0;
        }
        matches &= matches - 1;
      }
      // A byte with top bit set and bit 1 clear is empty (0x80; deleted 0xFE and sentinel 0xFF
      // have bit 1 set); once a group holds one, the element cannot lie further along the probe.
      if (((~rawBytes << 6) & rawBytes & -9187201950435737472L) != 0) {
        return false;
      }
      // Each miss steps 8 further than the last, so probe starts run i, i+8, i+24, i+48, all
      // masked.
      probeOffset += 8;
      i = (i + probeOffset) & mask2;
    }
  }

  /**
   * Returns the index of an equal element if one exists, leaving size alone; otherwise claims a
   * free slot, raises size, writes h2 into its control byte and returns it.
   */
  public final int findInsertIndex(Object element) {
    int hash1 = element != null ? element.hashCode() * -862048943 : 0;
    int hash2 = hash1 ^ (hash1 << 16);
    int hashValue = hash2 >>> 7;
    int h2 = hash2 & 127;
    int mask2 = this.mask;
    int i = hashValue & mask2;
    int probeOffset = 0;
    while (true) {
      long[] jArr = this.control;
      int i2 = i >> 3;
      long rawBytes = (jArr[i2] >>> ((i & 7) << 3)) | (jArr[i2 + 1] << (64 - ((i & 7) << 3))) & (-((i & 7) << 3)) >> 63;
      long h2Long = h2;
      long h2Bytes = rawBytes ^ h2Long * 72340172838076673L;
      for (long matches = ~h2Bytes & h2Bytes - 72340172838076673L & -9187201950435737472L; matches != 0; matches &= matches - 1) {
        int foundIndex = ((Long.numberOfTrailingZeros(matches) >> 3) + i) & mask2;
        if (Intrinsics.areEqual(this.slots[foundIndex], element)) {
          return foundIndex;
        }
      }
      if ((rawBytes & (~rawBytes << 6) & -9187201950435737472L) != 0) {
        int index = findEmptySlot(hashValue);
        // A deleted slot can be reused even at growthLeft 0, since it never counted against
        // growth; only an empty one forces growth or compaction.
        if (this.growthLeft == 0 && (((this.control[index >> 3] >> ((index & 7) << 3)) & 255) != 254)) {
          int mask3 = this.mask;
          // Small tables always grow; larger ones grow once size exceeds 25/32 of mask: mask 15
          // grows at size 12 (384 > 375) and compacts in place at size 11 (352).
          if (mask3 <= 8 || Long.compareUnsigned(32L * this.size, 25L * mask3) > 0) {
            // Grow the table and reinsert every full slot.
            int newCapacity = BitMath.doubleAndIncrement(this.mask);
            long[] oldControl = this.control;
            Object[] oldSlots = this.slots;
            int oldMask = this.mask;
            allocate(newCapacity);
            long[] newControl = this.control;
            Object[] newSlots = this.slots;
            int newMask = this.mask;
            // allocate has already installed the new arrays and kept size, so findEmptySlot below
            // probes the new table while the old arrays are only read.
            for (int i3 = 0; i3 < oldMask; i3++) {
              if (((oldControl[i3 >> 3] >> ((i3 & 7) << 3)) & 255) < 128) {
                Object value = oldSlots[i3];
                int hash3 = (value != null ? value.hashCode() : 0) * -862048943;
                int hash4 = hash3 ^ (hash3 << 16);
                // Old elements are distinct, so each goes to the first free slot without an
                // equality check, placed by the same mixed hash a lookup uses.
                int index2 = findEmptySlot(hash4 >>> 7);
                int i4 = index2 >> 3;
                int i5 = (index2 & 7) << 3;
                // The same long is stored at the mirrored position ((index - 7) & mask) + (mask &
                // 7): for mask 15 and index 3 that is byte 19 in long 2, the copy after the
                // sentinel; from index 7 on it is the same long.
                newControl[(((index2 - 7) & newMask) + (newMask & 7)) >> 3] = newControl[i4] =
                    (newControl[i4] & ~(255L << i5)) | ((long) (hash4 & 127) << i5);
                newSlots[index2] = value;
              }
            }
          } else {
            // Rehash in place: full slots become "deleted", everything else becomes empty.
            long[] rawBytes2 = this.control;
            int oldMask2 = this.mask;
            Object[] objects = this.slots;
            int groupCount = (oldMask2 + 7) >> 3;
            for (int group = 0; group < groupCount; group++) {
              long group2 = rawBytes2[group] & -9187201950435737472L;
              // Per byte, a full tag such as 0x3A has high bit 0, giving ~0x00 + 0 = 0xFF masked
              // to 0xFE, while 0x80 or 0xFE gives ~0x80 + 0x01 = 0x80; no byte carries into its
              // neighbour.
              rawBytes2[group] = 0xfefefefefefefefeL & (~group2 + (group2 >>> 7));
            }
            int lastIndex = ArraysKt.getLastIndex(rawBytes2);
            // The transform turned the sentinel into 0x80, so byte mask, the top byte of the
            // next-to-last long (long 1 for mask 15), is set back to 0xFF.
            rawBytes2[lastIndex - 1] = (72057594037927935L & rawBytes2[lastIndex - 1]) | (-72057594037927936L);
            // The trailing long again mirrors group 0.
            rawBytes2[lastIndex] = rawBytes2[0];
            int i8 = 0;
            while (i8 != oldMask2) {
              int i9 = i8 >> 3;
              long rawBytes3 = rawBytes2[i9];
              int i10 = (i8 & 7) << 3;
              long slotByte = (rawBytes3 >> i10) & 255;
              // Only 0xFE bytes mark elements still waiting to be placed; empty bytes and those
              // already given a tag are skipped.
              if (slotByte == 128 || slotByte != 254) {
                i8++;
                continue;
              }
              Object value2 = objects[i8];
              int hash5 = (value2 != null ? value2.hashCode() : 0) * -862048943;
              int hash6 = hash5 ^ (hash5 << 16);
              int hashValue2 = hash6 >>> 7;
              // findEmptySlot accepts both 0x80 and 0xFE, so the target may hold another element
              // that is still waiting.
              int index4 = findEmptySlot(hashValue2);
              int i1 = hashValue2 & oldMask2;
              // If current and target positions lie in the same eight-slot step of this element's
              // probe from i1, lookups reach it equally well, so it stays and just gets its tag;
              // for mask 15, i1 3, target 5, current 7: (5-3)/8 = 0 = (7-3)/8.
              if (((index4 - i1) & oldMask2) / 8 == ((i8 - i1) & oldMask2) / 8) {
                rawBytes2[i9] = ((long) (hash6 & 127) << i10) | (~(255L << i10) & rawBytes2[i9]);
                // Group 0 may have changed, so the trailing mirror is rebuilt with its top byte
                // kept empty.
                rawBytes2[rawBytes2.length - 1] = (rawBytes2[0] & 72057594037927935L) | 0x8000000000000000L;
                i8++;
                continue;
              }
              int index72 = index4 >> 3;
              long rawBytes5 = rawBytes2[index72];
              int i11 = (index4 & 7) << 3;
              // An empty target takes the element outright and the old position becomes empty.
              if (((rawBytes5 >> i11) & 255) == 128) {
                rawBytes2[index72] = (~(255L << i11) & rawBytes5) | ((long) (hash6 & 127) << i11);
                rawBytes2[i9] = (rawBytes2[i9] & ~(255L << i10)) | (128L << i10);
                objects[index4] = objects[i8];
                objects[i8] = null;
              } else {
                rawBytes2[index72] = ((long) (hash6 & 127) << i11) | (~(255L << i11) & rawBytes5);
                Object obj = objects[index4];
                objects[index4] = objects[i8];
                objects[i8] = obj;
                // A waiting target swaps elements with this position; the decrement makes the loop
                // handle this index again with the element it just received.
                i8--;
              }
              rawBytes2[rawBytes2.length - 1] = (rawBytes2[0] & 72057594037927935L) | 0x8000000000000000L;
              i8++;
            }
            // No deleted marks remain after compaction, so growthLeft is recomputed from size.
            this.growthLeft = BitMath.reduceByEighth(this.mask) - this.size;
          }
          // The control bytes changed, so the free slot is looked up again for the same hash.
          index = findEmptySlot(hashValue);
        }
        this.size++;
        int growth = this.growthLeft;
        long[] ctrl = this.control;
        int i15 = index >> 3;
        long groupBytes = ctrl[i15];
        int shift = (index & 7) << 3;
        // Only a formerly empty slot uses up growth; a reused deleted slot leaves growthLeft as
        // is.
        this.growthLeft = growth - (((groupBytes >> shift) & 255) == 128 ? 1 : 0);
        int mask4 = this.mask;
        ctrl[(((index - 7) & mask4) + (mask4 & 7)) >> 3] = ctrl[i15] = (groupBytes & ~(255L << shift)) | (h2Long << shift);
        // The element itself is not stored yet; add and insertUnchecked put it at this index.
        return index;
      }
      probeOffset += 8;
      i = (i + probeOffset) & mask2;
    }
  }

  /**
   * Probes from hashInt & mask for the first byte with top bit set and bit 0 clear, matching empty
   * 0x80 and deleted 0xFE but not the 0xFF sentinel; it loops until one turns up, so the table
   * must hold such a byte.
   */
  public final int findEmptySlot(int hashInt) {
    int mask2 = this.mask;
    int i = hashInt & mask2;
    int probeOffset = 0;
    while (true) {
      long[] jArr = this.control;
      int i2 = i >> 3;
      long rawBytes = (jArr[i2] >>> ((i & 7) << 3)) | (jArr[i2 + 1] << (64 - ((i & 7) << 3))) & (-((i & 7) << 3)) >> 63;
      long emptyBytes = rawBytes & (~rawBytes << 7) & -9187201950435737472L;
      if (emptyBytes != 0) {
        int j2 = Long.numberOfTrailingZeros(emptyBytes) >> 3;
        return (j2 + i) & mask2;
      }
      probeOffset += 8;
      i = (i + probeOffset) & mask2;
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ObjectHashSet)) {
      return false;
    }
    ObjectHashSet it = (ObjectHashSet) other;
    // Equal sizes plus every element of this being found in other means both hold the same
    // elements.
    if (it.size != this.size) {
      return false;
    }
    Object[] objects = this.slots;
    long[] jArr = this.control;
    int i = jArr.length - 2;
    if (0 <= i) {
      int i2 = 0;
      while (true) {
        long bitset = jArr[i2];
        // A group whose eight bytes are all empty or deleted is skipped without reading slots.
        if (((~bitset << 7) & bitset & -9187201950435737472L) != -9187201950435737472L) {
          // k is 7 for the last long scanned (i2 == i) and 8 otherwise, so the sentinel is never
          // read as a slot: for mask 15, long 1 covers slots 8 to 14.
          int k = 8 - ((~(i2 - i)) >>> 31);
          for (int j = 0; j < k; j++) {
            // A clear top bit marks a full slot, whose index is the group number times 8 plus the
            // byte offset.
            if ((bitset & 255) < 128 && !it.contains(objects[(i2 << 3) + j])) {
              return false;
            }
            bitset >>= 8;
          }
          if (k != 8) {
            return true;
          }
        }
        if (i2 == i) {
          return true;
        }
        i2++;
      }
    }
    return true;
  }

  public final void allocate(int capacity) {
    // Any positive request becomes at least 7; 0 keeps the shared empty arrays with mask 0.
    int newCapacity = capacity > 0 ? Math.max(7, BitMath.smearHighBits(capacity)) : 0;
    this.mask = newCapacity;
    long[] jArr;
    if (newCapacity == 0) {
      jArr = BitMath.pairedLongs;
    } else {
      // Rounds mask + 8 bytes (slots, sentinel, seven mirrored bytes) up to whole longs: mask 7
      // takes 2 longs, mask 15 takes 3.
      int groupCount = ((newCapacity + 15) & -8) >> 3;
      jArr = new long[groupCount];
      Arrays.fill(jArr, 0, groupCount, -9187201950435737472L);
    }
    this.control = jArr;
    int i = newCapacity >> 3;
    long sentinel = 255L << ((newCapacity & 7) << 3);
    jArr[i] = (jArr[i] & ~sentinel) | sentinel;
    // size is kept as it is, so during growth the budget already counts the elements about to be
    // reinserted.
    this.growthLeft = BitMath.reduceByEighth(this.mask) - this.size;
    this.slots = newCapacity == 0 ? CoroutineDelay.EMPTY_OBJECTS : new Object[newCapacity];
  }

  public final boolean isEmpty() {
    return this.size == 0;
  }

  public final boolean isNotEmpty() {
    return this.size != 0;
  }

  @Override
  public final int hashCode() {
    // Starts from mask and size, then adds each element's hash, so slot order does not matter.
    int result = (31 * this.mask) + this.size;
    Object[] objects = this.slots;
    long[] jArr = this.control;
    int i = jArr.length - 2;
    if (0 <= i) {
      int i2 = 0;
      while (true) {
        long bitset = jArr[i2];
        if (((~bitset << 7) & bitset & -9187201950435737472L) != -9187201950435737472L) {
          int k = 8 - ((~(i2 - i)) >>> 31);
          for (int j = 0; j < k; j++) {
            if ((bitset & 255) < 128) {
              Object next = objects[(i2 << 3) + j];
              // Leaving out an element equal to this set keeps a set that contains itself from
              // recursing into its own hashCode.
              if (!Intrinsics.areEqual(next, this)) {
                result += next != null ? next.hashCode() : 0;
              }
            }
            bitset >>= 8;
          }
          if (k != 8) {
            return result;
          }
        }
        if (i2 == i) {
          return result;
        }
        i2++;
      }
    }
    return result;
  }

  public final void remove(Object element) {
    int probeOffset = 0;
    int hash1 = element != null ? element.hashCode() * -862048943 : 0;
    int hash2 = hash1 ^ (hash1 << 16);
    int h2 = hash2 & 127;
    int mask2 = this.mask;
    int hashValue = hash2 >>> 7;
    while (true) {
      int i = hashValue & mask2;
      long[] jArr = this.control;
      int i2 = i >> 3;
      long rawBytes = (jArr[i2] >>> ((i & 7) << 3)) | (jArr[i2 + 1] << (64 - ((i & 7) << 3))) & (-((i & 7) << 3)) >> 63;
      long h2Bytes = h2 * 72340172838076673L ^ rawBytes;
      // Same probe as contains; a hit goes to removeAt, and a group with an empty byte ends the
      // search with nothing changed.
      long matches = ~h2Bytes & h2Bytes - 72340172838076673L & -9187201950435737472L;
      while (matches != 0) {
        int foundIndex = ((Long.numberOfTrailingZeros(matches) >> 3) + i) & mask2;
        if (Intrinsics.areEqual(this.slots[foundIndex], element)) {
          if (foundIndex >= 0) {
            removeAt(foundIndex);
          }
          return;
        }
        matches &= matches - 1;
      }
      if ((rawBytes & (~rawBytes << 6) & -9187201950435737472L) != 0) {
        return;
      }
      probeOffset += 8;
      // hashValue is masked at the top of the loop, giving the same i + 8, i + 24 sequence as the
      // other probes.
      hashValue = i + probeOffset;
    }
  }

  public final void addAll(ObjectHashSet set) {
    // getClass() rejects a null set with NullPointerException.
    set.getClass();
    Object[] objects = set.slots;
    long[] jArr = set.control;
    int i = jArr.length - 2;
    if (0 <= i) {
      int i2 = 0;
      while (true) {
        long bitset = jArr[i2];
        if (((~bitset << 7) & bitset & -9187201950435737472L) != -9187201950435737472L) {
          int k = 8 - ((~(i2 - i)) >>> 31);
          for (int j = 0; j < k; j++) {
            if ((bitset & 255) < 128) {
              // Each full source slot goes through findInsertIndex, so an equal element already
              // here is replaced and size grows only for new ones.
              insertUnchecked(objects[(i2 << 3) + j]);
            }
            bitset >>= 8;
          }
          if (k != 8) {
            return;
          }
        }
        if (i2 == i) {
          return;
        }
        i2++;
      }
    }
  }

  public final void insertUnchecked(Object element) {
    int index = findInsertIndex(element);
    this.slots[index] = element;
  }

  public final boolean removeIfPresent(Object element) {
    int hash1 = element != null ? element.hashCode() * -862048943 : 0;
    int hash2 = hash1 ^ (hash1 << 16);
    int h2 = hash2 & 127;
    int mask2 = this.mask;
    int i = (hash2 >>> 7) & mask2;
    int probeOffset = 0;
    while (true) {
      long[] jArr = this.control;
      int i2 = i >> 3;
      long rawBytes = (jArr[i2] >>> ((i & 7) << 3)) | (jArr[i2 + 1] << (64 - ((i & 7) << 3))) & (-((i & 7) << 3)) >> 63;
      long h2Bytes = h2 * 72340172838076673L ^ rawBytes;
      long matches = ~h2Bytes & h2Bytes - 72340172838076673L & -9187201950435737472L;
      while (matches != 0) {
        int foundIndex = ((Long.numberOfTrailingZeros(matches) >> 3) + i) & mask2;
        if (Intrinsics.areEqual(this.slots[foundIndex], element)) {
          // Masked indices are never negative, so z is true whenever an equal element was found.
          boolean z = foundIndex >= 0;
          if (z) {
            removeAt(foundIndex);
          }
          return z;
        }
        matches &= matches - 1;
      }
      if ((rawBytes & (~rawBytes << 6) & -9187201950435737472L) != 0) {
        return false;
      }
      probeOffset += 8;
      i = (i + probeOffset) & mask2;
    }
  }

  public final void removeAt(int index) {
    this.size--;
    long[] jArr = this.control;
    int i2 = this.mask;
    int i = index >> 3;
    int shift = (index & 7) << 3;
    // Marks the slot 0xFE rather than empty so probes for other elements keep walking past it;
    // growthLeft is not given back, so the slot returns to use through findInsertIndex's
    // deleted-slot path or the next compaction.
    jArr[(((index - 7) & i2) + (i2 & 7)) >> 3] = jArr[i] = (jArr[i] & ~(255L << shift)) | (254L << shift);
    this.slots[index] = null;
  }

  @Override
  public final String toString() {
    // The MultiActionFunction built with code 8 turns each element into the text appended below.
    MultiActionFunction transform = new MultiActionFunction(this, 8);
    StringBuilder builder = new StringBuilder("[");
    Object[] objects = this.slots;
    long[] jArr = this.control;
    int i = jArr.length - 2;
    if (0 <= i) {
      int i2 = 0;
      int index = 0;
      while (true) {
        long bitset = jArr[i2];
        if (((~bitset << 7) & bitset & -9187201950435737472L) != -9187201950435737472L) {
          int k = 8 - ((~(i2 - i)) >>> 31);
          for (int j = 0; j < k; j++) {
            if ((bitset & 255) < 128) {
              Object next = objects[(i2 << 3) + j];
              if (index == -1) {
                builder.append((CharSequence) "...");
                return builder.toString();
              }
              // A separator goes before every element but the first.
              if (index != 0) {
                builder.append((CharSequence) ", ");
              }
              builder.append((CharSequence) transform.invoke(next));
              index++;
            }
            bitset >>= 8;
          }
          if (k != 8) {
            break;
          }
        }
        if (i2 == i) {
          break;
        }
        i2++;
      }
    }
    builder.append((CharSequence) "]");
    return builder.toString();
  }
}
