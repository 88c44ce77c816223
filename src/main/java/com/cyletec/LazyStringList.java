/*
 * Holds strings that may each be stored as a String, a ByteSequence or a raw byte[], and converts
 * between these forms only when an element is read. get decodes to a String and writes it back
 * when the bytes are valid UTF-8. getSegmentAt encodes to a ByteSequence and always writes that
 * back. addAll and the copying constructor take a SortedTripList's stored elements without
 * converting them, so bytes stay bytes when copied.
 */
package com.cyletec;

import java.io.UnsupportedEncodingException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends AbstractList<String> implements RandomAccess, SortedTripList {
    /**
     * Shared wrapper around an empty instance.
     */
    public static final StringListWrapper EMPTY;
    /**
     * Each element is a String, a ByteSequence or a byte[]; the accessors cast anything else to
     * byte[], so any other type throws ClassCastException.
     */
    public final ArrayList<Object> list;

    static {
        EMPTY = new StringListWrapper(new LazyStringList());
    }

    public LazyStringList() {
        this.list = new ArrayList<>();
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int i, String str) {
        this.list.add(i, str);
        // add, addAll, clear, remove and addSegmentListener bump modCount so that AbstractList
        // iterators detect the structural change; set leaves it alone.
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection<? extends String> collection) {
        return addAll(this.list.size(), collection);
    }

    @Override // com.cyletec.SortedTripList
    public final List<?> getUnderlyingElements() {
        return Collections.unmodifiableList(this.list);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final void clear() {
        this.list.clear();
        this.modCount++;
    }

    @Override // java.util.AbstractList, java.util.List
    public final String get(int i) {
        ArrayList<Object> arrayList = this.list;
        Object obj = arrayList.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteSequence) {
            ByteSequence bytes = (ByteSequence) obj;
            String text = bytes.toUtf8String();
            // The text is cached only when isValidUtf8 is true; otherwise the element keeps its
            // byte form and is decoded again on the next get.
            if (bytes.isValidUtf8()) {
                arrayList.set(i, text);
            }
            return text;
        }
        byte[] bArr = (byte[]) obj;
        byte[] defaults = ByteDefaults.DEFAULT_BYTES;
        try {
            String str = new String(bArr, "UTF-8");
            // Decoding with new String replaces malformed bytes with replacement characters, so
            // caching that text would lose the original bytes. The String is stored only when
            // Utf8Validator.validate returns 0.
            if (Utf8Validator.validate(0, bArr, bArr.length) == 0) {
                arrayList.set(i, str);
            }
            return str;
        } catch (UnsupportedEncodingException e) {
            Assertions.fail("UTF-8 not supported?", e);
            return null;
        }
    }

    @Override // com.cyletec.SortedTripList
    public final ByteSequence getSegmentAt(int i) {
        ByteSequence bytes;
        ArrayList<Object> arrayList = this.list;
        Object obj = arrayList.get(i);
        if (obj instanceof ByteSequence) {
            bytes = (ByteSequence) obj;
        } else if (obj instanceof String) {
            try {
                // A String is re-encoded when it reaches this branch and then replaced by the
                // result, so later calls return that same object.
                bytes = new LiteralBytes(((String) obj).getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Assertions.fail("UTF-8 not supported?", e);
                return null;
            }
        } else {
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            // The byte[] is copied so that the returned LiteralBytes does not share the stored
            // array.
            byte[] bArr2 = new byte[length];
            System.arraycopy(bArr, 0, bArr2, 0, length);
            bytes = new LiteralBytes(bArr2);
        }
        // Skips the write-back when the element was already a ByteSequence.
        if (bytes != obj) {
            arrayList.set(i, bytes);
        }
        return bytes;
    }

    @Override // com.cyletec.SortedTripList
    public final StringListWrapper getLastSegment() {
        return new StringListWrapper(this);
    }

    @Override // com.cyletec.SortedTripList
    public final void addSegmentListener(LiteralBytes bytes) {
        this.list.add(bytes);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection<? extends String> collection) {
        Collection<?> elements;
        if (collection instanceof SortedTripList) {
            // Taking the stored elements avoids decoding every element through get.
            elements = ((SortedTripList) collection).getUnderlyingElements();
        } else {
            elements = collection;
        }
        boolean addAll = this.list.addAll(i, elements);
        this.modCount++;
        return addAll;
    }

    public LazyStringList(SortedTripList sortedTripList) {
        // Sized to the source up front; the elements are copied in their stored forms.
        this.list = new ArrayList<>(sortedTripList.size());
        addAll(sortedTripList);
    }

    @Override // java.util.AbstractList, java.util.List
    public final String remove(int i) {
        // remove and set decode the displaced element only for the return value and never store
        // that decoded text.
        Object remove = this.list.remove(i);
        this.modCount++;
        if (remove instanceof String) {
            return (String) remove;
        }
        if (remove instanceof ByteSequence) {
            return ((ByteSequence) remove).toUtf8String();
        }
        byte[] bArr = (byte[]) remove;
        byte[] defaults = ByteDefaults.DEFAULT_BYTES;
        try {
            return new String(bArr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Assertions.fail("UTF-8 not supported?", e);
            return null;
        }
    }

    @Override // java.util.AbstractList, java.util.List
    public final String set(int i, String str) {
        Object obj = this.list.set(i, str);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteSequence) {
            return ((ByteSequence) obj).toUtf8String();
        }
        byte[] bArr = (byte[]) obj;
        byte[] defaults = ByteDefaults.DEFAULT_BYTES;
        try {
            return new String(bArr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Assertions.fail("UTF-8 not supported?", e);
            return null;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.list.size();
    }
}
