/*
 * Drops one decoded video output buffer: it releases bufferIndex on the codec inside a
 * "dropVideoBuffer" trace section, then reports one dropped frame to the player.
 */
package com.cyletec;

import android.os.Trace;

public final class VideoBufferDropper {
    public final Codec codec;
    public final int bufferIndex;
    public final VideoPlayer player;

    public VideoBufferDropper(VideoPlayer player, Codec codec, int bufferIndex, long presentationTimeUs) {
        this.codec = codec;
        this.bufferIndex = bufferIndex;
        this.player = player;
    }

    public final void drop() {
        VideoPlayer me = player;
        Trace.beginSection("dropVideoBuffer");
        codec.releaseOutputBuffer(bufferIndex);
        Trace.endSection();
        me.reportDroppedFrames(0, 1);
    }
}
