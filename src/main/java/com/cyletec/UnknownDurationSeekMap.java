/*
 * Answers every seek request with one point at the requested time and position 0, and returns
 * fixed values from zza and zzb.
 */
package com.cyletec;

public final class UnknownDurationSeekMap implements poc {
    @Override
    public final long zza() {
        return -9223372036854775807L;
    }

    @Override
    public final koc b(long timeUs) {
        qoc seekPoint = new qoc(timeUs, 0L);
        return new koc(seekPoint, seekPoint);
    }

    @Override
    public final boolean zzb() {
        return true;
    }
}
