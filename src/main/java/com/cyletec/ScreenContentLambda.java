/*
 * Holds every argument of one ScreenContentRenderer.render call and, when invoked with a Composer,
 * repeats that call with the stored values and returns Unit.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {
    public final String count;
    public final gz5 flags;
    public final long title;
    public final long options;
    public final long enabled;
    public final ScreenHeader callback;
    public final ScreenFooter extraFlags;
    public final long width;
    public final int state;
    public final boolean duration;
    public final int startTime;
    public final int limit;
    public final Function1 footer;
    public final ok9 mask;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The fields follow render's parameters in the same order; render also gets the composer and
     * the two changed values that invoke derives.
     */
    public ScreenContentLambda(String count, gz5 flags, long title, long options, long enabled, ScreenHeader callback, ScreenFooter extraFlags, long width, int state, boolean duration, int startTime, int limit, Function1 footer, ok9 mask, int changed, int changed1, int defaults) {
        this.count = count;
        this.flags = flags;
        this.title = title;
        this.options = options;
        this.enabled = enabled;
        this.callback = callback;
        this.extraFlags = extraFlags;
        this.width = width;
        this.state = state;
        this.duration = duration;
        this.startTime = startTime;
        this.limit = limit;
        this.footer = footer;
        this.mask = mask;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // A first argument that isn't a Composer, or a second that isn't a non-null Integer,
        // throws before render runs.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Sets bit 0 of changed before i81.d, e.g. changed 6 becomes 7; changed1 goes to i81.d as
        // stored, and defaults is passed unchanged.
        int changedFlags = i81.d(this.changed | 1);
        int changedFlags1 = i81.d(this.changed1);
        ScreenContentRenderer.render(this.count, this.flags, this.title, this.options, this.enabled, this.callback, this.extraFlags, this.width, this.state, this.duration, this.startTime, this.limit, this.footer, this.mask, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
