/*
 * Read-only window of length elements over a moc delegate, starting at offset. Each index is
 * shifted by offset and passed to the delegate, and a() returns the delegate's array unchanged.
 */
package com.cyletec;

public final class ImmutableListSlice extends moc {
    public final transient int length;
    public final transient int offset;
    public final moc delegate;

    public ImmutableListSlice(moc delegate, int offset, int length) {
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] a() {
        return this.delegate.a();
    }

    @Override
    public final int c() {
        return this.delegate.c() + this.offset;
    }

    @Override
    public final int d() {
        // Always c() plus length: with delegate c() 3, offset 2 and length 4, c() gives 5 and d()
        // gives 9.
        return this.delegate.c() + this.offset + this.length;
    }

    @Override
    public final Object get(int i) {
        TicketUtils2.checkElementIndex(i, this.length);
        moc list = this.delegate;
        int i2 = this.offset;
        return list.get(i + i2);
    }

    @Override
    public final moc subList(int i, int i2) {
        TicketUtils2.checkPositionIndexes(i, i2, this.length);
        moc list = this.delegate;
        int i3 = this.offset;
        // The slice asks the delegate for the shifted range instead of wrapping itself: offset 2
        // and subList(1, 3) become delegate.subList(3, 5).
        return list.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
