/*
 * Holds one double, float or long value, chosen by kind, in a chain of snapshot records headed by
 * firstRecord. Reads resolve the right record through TaskRegistry2.readRecord. Writes compare
 * against the current record first and skip equal values. Otherwise they take a writable record
 * for the current snapshot under TaskRegistry2.lock, store the value, and call notifyWrite after
 * the lock is released. setState must install a record whose type matches kind, because every
 * accessor casts firstRecord to that type.
 */
package com.cyletec;
import androidx.compose.runtime.State;

public abstract class MutableNumericState extends AtomicFlagsBase implements PolicyState, State, WritableValue {
    /**
     * Head of the record chain. It must be set through setState before any read or write, or the
     * casts below act on null.
     */
    public ItemState2 firstRecord;
    // 0: double, 1: float, otherwise long
    public final int kind;

    public MutableNumericState(int i) {
        this.kind = i;
    }

    @Override
    public final ItemState2 combine(ItemState2 previous, ItemState2 current, ItemState2 applied) {
        switch (this.kind) {
            case 0:
                TimedValue timedValue = (TimedValue) current;
                TimedValue timedValue2 = (TimedValue) applied;
                if (timedValue.value != timedValue2.value) {
                    return null;
                }
                return current;
            case 1:
                FloatRecord floatRecord = (FloatRecord) current;
                FloatRecord floatRecord2 = (FloatRecord) applied;
                if (floatRecord.value != floatRecord2.value) {
                    return null;
                }
                return current;
            default:
                LongRecord longRecord = (LongRecord) current;
                LongRecord longRecord2 = (LongRecord) applied;
                if (longRecord.value != longRecord2.value) {
                    return null;
                }
                return current;
        }
    }

    @Override
    public final MutationPolicy getPolicy() {
        // Each kind returns the same policy object.
        switch (this.kind) {
            case 0:
                return MultiFunctionHandler.kindNine;
            case 1:
                return MultiFunctionHandler.kindNine;
            default:
                return MultiFunctionHandler.kindNine;
        }
    }

    @Override
    public final ItemState2 getState() {
        switch (this.kind) {
            case 0:
                return (TimedValue) this.firstRecord;
            case 1:
                return (FloatRecord) this.firstRecord;
            default:
                return (LongRecord) this.firstRecord;
        }
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                // The double case reads the record inline, while the float and long cases use the
                // typed getters. Each result is boxed.
                return Double.valueOf(((TimedValue) TaskRegistry2.readRecord((TimedValue) this.firstRecord, this)).value);
            case 1:
                return Float.valueOf(getFloatValue());
            default:
                return Long.valueOf(getLongValue());
        }
    }

    public float getFloatValue() {
        return ((FloatRecord) TaskRegistry2.readRecord((FloatRecord) this.firstRecord, this)).value;
    }

    public long getLongValue() {
        return ((LongRecord) TaskRegistry2.readRecord((LongRecord) this.firstRecord, this)).value;
    }

    public void setFloatValue(float f) {
        // An equal value ends the call early, so no record is created and no write is reported.
        FloatRecord floatRecord = (FloatRecord) TaskRegistry2.currentRecord((FloatRecord) this.firstRecord);
        if (floatRecord.value != f) {
            FloatRecord t = (FloatRecord) this.firstRecord;
            AbstractSnapshot snapshot;
            // The snapshot lookup and the creation of the writable record share the lock, so the
            // record belongs to that snapshot. notifyWrite runs only after the lock is released.
            synchronized (TaskRegistry2.lock) {
                snapshot = TaskRegistry2.currentSnapshot();
                FloatRecord create = (FloatRecord) TaskRegistry2.writableRecord(t, this, snapshot, floatRecord);
                create.value = f;
            }
            TaskRegistry2.notifyWrite(snapshot, this);
        }
    }

    public void setLongValue(long j) {
        LongRecord longRecord = (LongRecord) TaskRegistry2.currentRecord((LongRecord) this.firstRecord);
        if (longRecord.value != j) {
            LongRecord t = (LongRecord) this.firstRecord;
            AbstractSnapshot snapshot;
            synchronized (TaskRegistry2.lock) {
                snapshot = TaskRegistry2.currentSnapshot();
                LongRecord create = (LongRecord) TaskRegistry2.writableRecord(t, this, snapshot, longRecord);
                create.value = j;
            }
            TaskRegistry2.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final void setState(ItemState2 itemState) {
        switch (this.kind) {
            case 0:
                // getClass() throws NullPointerException for a null record before anything is
                // assigned.
                itemState.getClass();
                this.firstRecord = (TimedValue) itemState;
                return;
            case 1:
                itemState.getClass();
                this.firstRecord = (FloatRecord) itemState;
                return;
            default:
                itemState.getClass();
                this.firstRecord = (LongRecord) itemState;
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Uses currentRecord rather than readRecord, so printing registers no read.
                return "MutableDoubleState(value=" + ((TimedValue) TaskRegistry2.currentRecord((TimedValue) this.firstRecord)).value + ")@" + hashCode();
            case 1:
                return "MutableFloatState(value=" + ((FloatRecord) TaskRegistry2.currentRecord((FloatRecord) this.firstRecord)).value + ")@" + hashCode();
            default:
                return "MutableLongState(value=" + ((LongRecord) TaskRegistry2.currentRecord((LongRecord) this.firstRecord)).value + ")@" + hashCode();
        }
    }

    @Override
    public final void setValue(Object obj) {
        switch (this.kind) {
            case 0:
                // Any Number is accepted and converted to the type of this kind. For example,
                // Integer 3 is stored as 3.0 here, and Double 2.7 becomes 2 in the long case.
                double doubleValue = ((Number) obj).doubleValue();
                TimedValue timedValue = (TimedValue) TaskRegistry2.currentRecord((TimedValue) this.firstRecord);
                // A NaN stored over a NaN still writes and notifies, since the comparison is
                // always true for NaN.
                if (timedValue.value != doubleValue) {
                    TimedValue t = (TimedValue) this.firstRecord;
                    AbstractSnapshot snapshot;
                    synchronized (TaskRegistry2.lock) {
                        snapshot = TaskRegistry2.currentSnapshot();
                        TimedValue create = (TimedValue) TaskRegistry2.writableRecord(t, this, snapshot, timedValue);
                        create.value = doubleValue;
                    }
                    TaskRegistry2.notifyWrite(snapshot, this);
                    return;
                }
                return;
            case 1:
                setFloatValue(((Number) obj).floatValue());
                return;
            default:
                setLongValue(((Number) obj).longValue());
                return;
        }
    }
}
