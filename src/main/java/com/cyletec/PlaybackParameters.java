package com.cyletec;

import java.util.Locale;

public final class PlaybackParameters {

    /**
     * The default playback parameters: real-time playback, not pitch corrected.
     */
    public static final PlaybackParameters DEFAULT = new PlaybackParameters( /* speed= */ 1f, /* pitch= */ 1f);

    public final float speed;
    public final float pitch;

    public final int scaledSpeed;

    static {
        String description = PlatformUtil.DESCRIPTION;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    /**
     * Creates new playback parameters.
     *
     * @param speed             The factor by which playback will be sped up. Must be greater than zero.
     * @param pitch             The factor by which the audio pitch will be scaled. Must be greater than
     *                          zero.
     */
    public PlaybackParameters(float speed, float pitch) {
        CoroutineHelpers.checkState(speed > 0);
        CoroutineHelpers.checkState(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        this.scaledSpeed = Math.round(speed * 1000);
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        PlaybackParameters that = (PlaybackParameters) other;
        return this.speed == that.speed && this.pitch == that.pitch;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        return result;
    }

    @Override
    public final String toString() {
        Object[] args = {speed, pitch};
        String description = PlatformUtil.DESCRIPTION;
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
    }



}
