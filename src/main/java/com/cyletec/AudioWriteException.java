/*
 * Checked exception for a failed audio track write that carries the error code, the track's format
 * holder and a retryable flag.
 */
package com.cyletec;

public final class AudioWriteException extends Exception {
    public final boolean retryable;
    public final int errorCode;
    public final FormatHolder track;

    public AudioWriteException(int errorCode, FormatHolder track, boolean retryable) {
        // The builder is presized to the code's digit count plus 25, the length of the fixed
        // prefix.
        super(StringUtils.buildMessage(new StringBuilder(String.valueOf(errorCode).length() + 25), "AudioTrack write failed: ", errorCode));
        this.retryable = retryable;
        this.errorCode = errorCode;
        this.track = track;
    }
}
