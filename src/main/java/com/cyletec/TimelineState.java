/*
 * Holds one position entry: a payload, extras, an index, a time in microseconds, a last flag, and
 * the ad info used to look up durations. set overwrites every field and resets the ad info to
 * NONE. equals and hashCode cover all six fields, so changing any field changes both equality and
 * the hash.
 */
package com.cyletec;

import java.util.Objects;

public final class TimelineState {

    public AdPlaybackInfo timeline = AdPlaybackInfo.NONE;
    public Object payload;
    public Object extras;
    public int index;
    public long timeUs;
    public boolean isLast;

    static {
        String info = MediaUtil.DEVICE_INFO;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
    }

    public final void set(Object payload, Object extras, int index, long timeUs, boolean isLast) {
        // Any earlier ad info is dropped in favour of NONE.
        AdPlaybackInfo period = AdPlaybackInfo.NONE;
        this.payload = payload;
        this.extras = extras;
        this.index = index;
        this.timeUs = timeUs;
        this.timeline = period;
        this.isLast = isLast;
    }

    public final long getDurationUs(int adGroupIndex, int adIndexInAdGroup) {
        PlaylistSegments adGroup = this.timeline.getAdGroup(adGroupIndex);
        // When the group's count is -1 the durations array is never read and -9223372036854775807
        // is returned; otherwise adIndexInAdGroup must lie within durations.
        if (adGroup.count != -1) return adGroup.durations[adIndexInAdGroup];
        return -9223372036854775807L;
    }

    public final void checkPeriod(int periodIndex) {
        // The result is discarded, so the only effect is whatever getAdGroup does for this index.
        this.timeline.getAdGroup(periodIndex);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Requires an exact class match through getClass rather than instanceof.
            if (o == null || ! TimelineState.class.equals(o.getClass())) {
                return false;
            } else {
                TimelineState state = (TimelineState)o;
                if (Objects.equals(this.payload, state.payload) &&

                Objects.equals(this.extras, state.extras) &&
                this.index == state.index &&
                this.timeUs == state.timeUs &&
                this.isLast == state.isLast &&

                Objects.equals(this.timeline, state.timeline)) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int payloadHash;
        int n2;

        if (this.payload == null) {
            payloadHash = 0;
        } else {
            payloadHash = this.payload.hashCode();
        }

        if (this.extras == null) {
            n2 = 0;
        } else {
            n2 = this.extras.hashCode();
        }

        // 217 is 7 * 31, which folds a starting value of 7 into the first step.
        payloadHash += 217;
        int n5 = (payloadHash * 31 + n2) * 31 + this.index;

        long time = this.timeUs;
        // The long time is folded to 32 bits by xoring its two halves, and 961 = 31 * 31
        // multiplies by 31 twice in a single step.
        int n6 = (n5 * 31 + (int)(time ^ time >>> 32)) * 961 + (this.isLast ? 1 : 0);

        // Equal objects give equal results, because every field that equals compares is mixed in
        // here.
        return this.timeline.hashCode() + n6 * 31;
    }
}
