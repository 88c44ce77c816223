/*
 * An abstract timeline of windows and periods. Subclasses supply counts, lookups by index and
 * period uids, and this class derives navigation, equality, hashing and position mapping from
 * them. By default windows follow index order, and the next index depends on a repeat mode of 0, 1
 * or 2. Equality and hashing compare every window and period by value and then the navigation
 * order.
 */
package com.cyletec;

import android.util.Pair;

import java.util.Objects;

public abstract class Timeline2 {
    public static final EmptyTimeline EMPTY = new EmptyTimeline();

    public abstract int getIndexOfPeriod(Object periodUid);

    public abstract WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionMs);

    public abstract int getWindowCount();

    public abstract PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds);

    public abstract int getPeriodCount();

    public abstract Object getUidOfPeriod(int periodIndex);

    /**
     * Emptiness depends only on the windows; the period count is not checked.
     */
    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timeline2)) {
            return false;
        }
         Timeline2 other = (Timeline2) obj;
        // The counts are compared first, so the per-item comparisons below run only when the
        // counts match.
        if (other.getWindowCount() != getWindowCount() || other.getPeriodCount() != getPeriodCount()) {
            return false;
        }

        // These holders are filled by getWindow and getPeriod and reused for every index, so only
        // four objects are allocated per comparison.
        WindowInfo window = new WindowInfo();
        PeriodInfo period = new PeriodInfo();
         WindowInfo otherWindow = new WindowInfo();
         PeriodInfo otherPeriod = new PeriodInfo();
        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, window, 0L).equals(other.getWindow(i, otherWindow, 0L))) {
                return false;
            }
        }
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            if (!getPeriod(i2, period, true).equals(other.getPeriod(i2, otherPeriod, true))) {
                return false;
            }
        }
        // Compares navigation order with shuffle on and repeat off, walking from the first window
        // to the last. An empty timeline has -1 at both ends and skips the walk.
        int firstWindowIndex = getFirstWindowIndex(true);
        if (firstWindowIndex != other.getFirstWindowIndex(true)) {
            return false;
        }
        int lastWindowIndex = getLastWindowIndex(true);
        if (lastWindowIndex != other.getLastWindowIndex(true)) {
            return false;
        }
        while (firstWindowIndex != lastWindowIndex) {
            int nextWindowIndex = getNextWindowIndex(firstWindowIndex, 0, true);
            if (nextWindowIndex != other.getNextWindowIndex(firstWindowIndex, 0, true)) {
                return false;
            }
            firstWindowIndex = nextWindowIndex;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        WindowInfo window = new WindowInfo();
        PeriodInfo period = new PeriodInfo();
        // The hash starts at 217 plus the window count, so 2 windows start at 219. It then mixes
        // in each window, the period count, each period and the window order with factor 31,
        // wrapping on overflow.
        int windowCount = getWindowCount() + 217;
        for (int i = 0; i < getWindowCount(); i++) {
            windowCount = (windowCount * 31) + getWindow(i, window, 0L).hashCode();
        }
        int periodCount = (windowCount * 31) + getPeriodCount();
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            periodCount = (periodCount * 31) + getPeriod(i2, period, true).hashCode();
        }
        for (int firstWindowIndex = getFirstWindowIndex(true); firstWindowIndex != -1; firstWindowIndex = getNextWindowIndex(firstWindowIndex, 0, true)) {
            periodCount = (periodCount * 31) + firstWindowIndex;
        }
        return periodCount;
    }

    /**
     * The default order ignores shuffleModeEnabled: the first index is 0 and the last is the count
     * minus 1, and both are -1 when the timeline is empty.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /**
     * Repeat mode 0 ends after the last window with -1, mode 1 stays on the same window, and mode
     * 2 wraps from the last window to the first. With 3 windows, index 2 gives -1, 2 and 0
     * respectively. Any other mode calls Log2.fail and returns 0.
     */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 0) {
            if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
                return -1;
            }
            return windowIndex + 1;
        } else if (repeatMode == 1) {
            return windowIndex;
        } else {
            if (repeatMode != 2) {
                Log2.fail();
                return 0;
            } else if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
                return getFirstWindowIndex(shuffleModeEnabled);
            } else {
                return windowIndex + 1;
            }
        }
    }

    /**
     * Always uses shuffle off; the first window has no previous index, and there is no
     * wrap-around.
     */
    public int getPreviousWindowIndex(int windowIndex) {
        if (windowIndex == getFirstWindowIndex(false)) {
            return -1;
        }
        return windowIndex - 1;
    }

    /**
     * Stays in the same window while the period is not that window's last; otherwise it moves to
     * the first period of the next window under the repeat mode, or returns -1. For window 0 with
     * periods 0 and 1, period 0 gives 1 and period 1 gives window 1's first period.
     */
    public final int getNextPeriodIndex(int periodIndex, PeriodInfo period, WindowInfo window, int repeatMode, boolean shuffleModeEnabled) {
        int i = getPeriod(periodIndex, period, false).windowIndex;
        if (getWindow(i, window, 0L).lastPeriodIndex != periodIndex) {
            return periodIndex + 1;
        }
        int nextWindowIndex = getNextWindowIndex(i, repeatMode, shuffleModeEnabled);
        if (nextWindowIndex == -1) {
            return -1;
        }
        return getWindow(nextWindowIndex, window, 0L).firstPeriodIndex;
    }

    /**
     * The index from getIndexOfPeriod is passed on unchecked, so the result for an unknown uid
     * depends on the subclass.
     */
    public PeriodInfo getPeriodByUid(Object periodUid, PeriodInfo period) {
        return getPeriod(getIndexOfPeriod(periodUid), period, true);
    }


    /**
     * Uses no default-position projection and requires a non-null result.
     */
    public final Pair getPeriodPosition(WindowInfo window, PeriodInfo period, int windowIndex, long windowPositionUs) {
        Pair periodPositionUs = getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0L);
        Objects.requireNonNull(periodPositionUs);
        return periodPositionUs;
    }

    public final Pair getPeriodPositionUs(WindowInfo window, PeriodInfo period, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs) {
        CoroutineHelpers.checkIndex(windowIndex, getWindowCount());
        getWindow(windowIndex, window, defaultPositionProjectionUs);
        // A position equal to Long.MIN_VALUE + 1 is treated as 0.
        if (windowPositionUs == -9223372036854775807L) {
            window.getClass();
            windowPositionUs = 0L;
        }
        int i = window.firstPeriodIndex;
        getPeriod(i, period, false);
        // Scans from the window's first period and stops at once when the position is 0 or
        // negative. A positive position advances to the window's last period.
        while (i < window.lastPeriodIndex) {
            period.getClass();
            if (windowPositionUs == 0) {
                break;
            }
            int i2 = i + 1;
            getPeriod(i2, period, false).getClass();
            if (windowPositionUs < 0) {
                break;
            }
            i = i2;
        }
        getPeriod(i, period, true);
        period.getClass();
        long j = windowPositionUs;
        // Clamps the position to at most the duration minus 1 when the duration is not
        // Long.MIN_VALUE + 1, and to no less than 0. For example, 5000 in a period of 3000 gives
        // 2999, and -10 gives 0.
        if (period.durationUs != -9223372036854775807L) {
            j = Math.min(windowPositionUs, period.durationUs - 1);
        }
        return Pair.create(Objects.requireNonNull(period.uid), Math.max(0L, j));
    }

    static {
    String str = MathUtil.tag;
    Integer.toString(0, 36);
    Integer.toString(1, 36);
        Integer.toString(2, 36);
}
}
