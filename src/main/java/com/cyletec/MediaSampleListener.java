/*
 * Callback receiving a media sample's timing, size and format details.
 */
package com.cyletec;

import android.media.MediaFormat;

public interface MediaSampleListener {

    void onSample(long presentationTimeUs, long sampleSize, FormatHolder format, MediaFormat sample);
}
