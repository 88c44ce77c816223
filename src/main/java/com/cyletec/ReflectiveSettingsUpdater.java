/*
 * ReflectiveTask that, once its Method is resolved, invokes it with "" as the receiver and the
 * stored Context as the argument. It then copies the returned Object[] into the SignalProto held
 * by a StreamWriter. mode chooses the two strings and the Store entry passed to the superclass,
 * and also how the result is read: six values for mode 0, two Longs otherwise. Every write happens
 * inside a block synchronized on the writer.
 */
package com.cyletec;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveSettingsUpdater extends ReflectiveTask {
    public final int mode;
    public final Context context;

    public ReflectiveSettingsUpdater(StreamWriter impl, Model metadata, Context context, Store storage, int mode) {
        // The constructor and onMethodResolved branch on mode differently. Here mode 1 is the
        // special case, while onMethodResolved treats 0 specially. So mode 0 pairs the second
        // strings and entry 115 with the six-value read, and mode 1 pairs entry 119 with the
        // two-Long read.
        super(mode == 1 ? "3M3UhsCX904mgMNqBuNkdZnNfpzyG+gyZSwZ0bLvpAGWwKiqhbJpzMhUN7osaI5H" : "oPdLdhb7u3yhL0H4stSlq4J5+zu0hSfWU/8UAjsk/lyj10+V9FvGXbYfhf9vKrdX",
                mode == 1 ? "IGzPM7qLPT4nT5FsUvAD7EHpaGrgx3eqTo88eWb+Mf4=" : "5RX+K+L/30Yl3K6xXlprdD5z7VBWrJlQaCLdeoJJHfI=", impl, metadata, storage.lookup(mode == 1 ? 119 : 115));
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onMethodResolved(Method method, StreamWriter implementation) throws IllegalAccessException, InvocationTargetException {
        switch (mode) {
            case 0:
                Object[] ret = (Object[]) method.invoke("", context);
                // getClass throws NullPointerException at once if the call returned null, before
                // the lock is taken.
                ret.getClass();
                // Holding the writer's monitor makes this group of writes a single step for any
                // other code that also synchronizes on the writer.
                synchronized (implementation) {
                    // Elements 0 to 3 must be Integers, widened to long for the setters; any other
                    // type throws ClassCastException.
                    long seconds = ((Integer) ret[0]).intValue();
                    // ensureMutable is called before every setter that writes through
                    // implementation.message; keep that pairing when adding fields.
                    implementation.ensureMutable();
                    ((SignalProto) implementation.message).setSeconds(seconds);
                    long hour = ((Integer) ret[1]).intValue();
                    implementation.ensureMutable();
                    ((SignalProto) implementation.message).setHour(hour);
                    long minute = ((Integer) ret[2]).intValue();
                    implementation.ensureMutable();
                    ((SignalProto) implementation.message).setMinute(minute);
                    long dayOfWeek = ((Integer) ret[3]).intValue();
                    implementation.ensureMutable();
                    ((SignalProto) implementation.message).setDayOfWeek(dayOfWeek);
                    // Tri-state encoding: 3 = missing, 2 = true, 1 = false
                    Boolean activeFlag = (Boolean) ret[4];
                    if (activeFlag == null) {
                        implementation.ensureMutable();
                        ((SignalProto) implementation.message).setActiveState(3);
                    } else {
                        // true maps to 2 and false maps to 1, which together with 3 for null gives
                        // the tri-state above.
                        int active = true != activeFlag.booleanValue() ? 1 : 2;
                        implementation.ensureMutable();
                        ((SignalProto) implementation.message).setActiveState(active);
                    }
                    Boolean selectedFlag = (Boolean) ret[5];
                    if (selectedFlag == null) {
                        // The second flag goes through setFlagState on the writer rather than a
                        // proto setter, using the same 3/2/1 encoding.
                        implementation.setFlagState(3);
                    } else {
                        int locationProviderSelected = true != selectedFlag.booleanValue() ? 1 : 2;
                        implementation.setFlagState(locationProviderSelected);
                    }
                }
                break;
            default:
                ret = (Object[]) method.invoke("", context);
                ret.getClass();
                synchronized (implementation) {
                    // Element 0 holds seconds and element 1 holds minutes, both as Long. A null
                    // element throws NullPointerException when it is unboxed.
                    long durationSeconds = (Long) ret[0];
                    implementation.ensureMutable();
                    ((SignalProto) implementation.message).setDurationSeconds(durationSeconds);
                    long durationMinutes = (Long) ret[1];
                    implementation.ensureMutable();
                    ((SignalProto) implementation.message).setDurationMinutes(durationMinutes);
                }
                break;
        }
    }
}
