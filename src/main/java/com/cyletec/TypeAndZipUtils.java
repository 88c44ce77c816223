/*
 * Unrelated static helpers. findRootNode walks to the root of a node tree. hasMatchingSupertype
 * runs a breadth-first supertype search capped at 1000 visited types, and matchesConstructor
 * checks one type against a constructor. createPool builds pools that all share BUFFER_POOL. The
 * zip helper scans a file's tail for the end of central directory record in a little-endian
 * buffer.
 */
package com.cyletec;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Collection;

public abstract class TypeAndZipUtils {
    public static int hitCount;
    public static final b16 BUFFER_POOL = new b16(23);
    public static int missCount;

    /** Walks up the parent chain and returns the layout node at the root. */
    public static final hi5 findRootNode(hi5 layoutNode) {
        // The walk starts from layoutNode.o.o and climbs while treeNode.v() has a non-null i. The
        // getClass() calls throw NullPointerException rather than walking past a null.
        m05 treeNode = layoutNode.o.o;
        while (true) {
            m05 parent2 = treeNode.v();
            if ((parent2 == null ? null : parent2.i) != null) {
                m05 parent3 = treeNode.v();
                m05 treeNode2 = parent3 == null ? null : parent3.i;
                treeNode2.getClass();
                m05 parent4 = treeNode.v();
                parent4.getClass();
                treeNode = parent4.i;
                treeNode.getClass();
            } else {
                hi5 root = ((c96) treeNode.F.e).F0();
                root.getClass();
                return root;
            }
        }
    }

    /** Breadth-first search over the supertypes of the given type for one that satisfies the check. */
    public static boolean hasMatchingSupertype(r8a typeCheckContext, yx8 type, itf policy) {
        itf noCheck = q8a.d;
        type.getClass();
        tv0 typeSystemContext = typeCheckContext.c;
        // A type that meets this test (A holds and c does not, or q holds) matches at once,
        // without touching the queue or typeSet.
        if (typeSystemContext.A(type) && !typeSystemContext.c(type) || typeSystemContext.q(type)) {
            return true;
        }
        typeCheckContext.c();
        ArrayDeque arrayDeque = typeCheckContext.g;
        arrayDeque.getClass();
        b19 typeSet = typeCheckContext.h;
        typeSet.getClass();
        // The start type is pushed at the head. Later types are added at the tail and popped from
        // the head, which makes the search first in, first out.
        arrayDeque.push(type);
        while (!arrayDeque.isEmpty()) {
            // Once typeSet.b exceeds 1000, the type and its visited set are passed to agc.b and
            // the search returns false.
            if (typeSet.b > 1000) {
                agc.b(new StringBuilder("Too many supertypes for type: ").append(type), ". Supertypes = ",
                        ny0.a0(typeSet, null, null, null, null, 63));
                return false;
            }
            yx8 snapshot = (yx8) arrayDeque.pop();
            snapshot.getClass();
            if (typeSet.add(snapshot)) {
                itf currentPolicy = typeSystemContext.c(snapshot) ? noCheck : policy;
                // When c holds for the type, or the given policy equals noCheck, activePolicy is
                // null and none of the type's supertypes are queued.
                itf activePolicy = currentPolicy.equals(noCheck) ? null : currentPolicy;
                if (activePolicy != null) {
                    for (wy4 supertype : (Collection<wy4>) typeSystemContext.v0(typeSystemContext.o(snapshot))) {
                        yx8 j = activePolicy.j(typeCheckContext, supertype);
                        if (typeSystemContext.A(j) && !typeSystemContext.c(j) || typeSystemContext.q(j)) {
                            typeCheckContext.a();
                            return true;
                        }
                        arrayDeque.add(j);
                    }
                }
            }
        }
        typeCheckContext.a();
        return false;
    }

    public static boolean matchesConstructor(r8a typeCheckContext, yx8 type, u8a constructor) {
        tv0 typeSystemContext = typeCheckContext.c;
        if (typeSystemContext.g(type)) {
            return true;
        }
        if (typeSystemContext.c(type)) {
            return false;
        }
        if (typeCheckContext.b) {
            typeSystemContext.F(type);
        }
        return typeSystemContext.s(typeSystemContext.o(type), constructor);
    }

    public static zid createPool(int size, z33 factory) {
        // Each pool gets its own wc7 of the given size but shares the static BUFFER_POOL with
        // every other pool.
        return new zid(new wc7(size), factory, BUFFER_POOL);
    }

    /**
     * Searches the tail of the file for the zip end of central directory record and returns it
     * together with its offset in the file, or null when none is found.
     */
    public static Pair findEndOfCentralDirectoryRecord(RandomAccessFile randomAccessFile, int i) throws IOException {
        int i2;
        long length = randomAccessFile.length();
        // A file shorter than the 22-byte minimum record cannot hold one.
        if (length < 22) {
            return null;
        }
        // The read covers up to i extra bytes before the last 22 and never starts before offset 0.
        // For example, length 1000 and i 100 give a 122-byte buffer read from offset 878.
        int min = (int) Math.min(i, length - 22);
        ByteBuffer allocate = ByteBuffer.allocate(min + 22);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        long capacity = length - allocate.capacity();
        randomAccessFile.seek(capacity);
        randomAccessFile.readFully(allocate.array(), allocate.arrayOffset(), allocate.capacity());
        checkLittleEndian(allocate);
        int capacity2 = allocate.capacity();
        if (capacity2 < 22) {
            i2 = -1;
        } else {
            int i3 = capacity2 - 22;
            // The field compared below is read as an unsigned 16-bit value, so no distance above
            // 65535 can match.
            int min2 = Math.min(i3, 65535);
            int i4 = 0;
            while (true) {
                if (i4 > min2) {
                    i2 = -1;
                    break;
                }
                int i5 = i3 - i4;
                // A candidate matches when its first int equals the fixed value and its 16-bit
                // field 20 bytes in equals i4, the number of bytes after the record. In the
                // example above, a match at i4 0 is buffer index 100.
                if (allocate.getInt(i5) == 101010256 && (char) allocate.getShort(i5 + 20) == i4) {
                    i2 = i5;
                    break;
                }
                i4++;
            }
        }
        if (i2 == -1) {
            return null;
        }
        ((Buffer) allocate).position(i2);
        ByteBuffer slice = allocate.slice();
        // slice() resets the byte order to big-endian, so little-endian has to be set again on the
        // slice.
        slice.order(ByteOrder.LITTLE_ENDIAN);
        // The file offset adds the buffer's start position to the match index: 878 + 100 = 978,
        // the start of the last 22 bytes.
        return Pair.create(slice, Long.valueOf(capacity + i2));
    }

    /**
     * Returns quietly for a little-endian buffer; any other order is passed to ExceptionThrows.illegalArgument with a
     * message.
     */
    public static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() == ByteOrder.LITTLE_ENDIAN) {
            return;
        }
        ExceptionThrows.illegalArgument("ByteBuffer byte order must be little endian");
    }
}
