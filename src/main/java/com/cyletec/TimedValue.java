/*
 * Double value paired with the timestamp held by ItemState2. withTimestamp copies the value under
 * a new time.
 */
package com.cyletec;

public final class TimedValue extends ItemState2 {
    public double value;

    public TimedValue(double d, long j) {
        super(j);
        this.value = d;
    }

    @Override
    public final void copyFrom(ItemState2 item) {
        // Cast fails with ClassCastException for any other ItemState2 subtype.
        TimedValue other = (TimedValue) item;
        this.value = other.value;
    }

    @Override
    public final ItemState2 withTimestamp(long j) {
        return new TimedValue(this.value, j);
    }
}
