/*
 * Paces the release of decoded video frames whose presentation times wait in a LongRingQueue. For
 * each queued time, renderOutputBuffers picks up any stream offset or video size registered for
 * it, then asks the FrameRateController for an action. Depending on the action, the frame is
 * released with a timestamp, dropped, kept, or left until the next call. Size changes and
 * first-frame and drop events are posted to the controller's executor as RunnableTask instances.
 */
package com.cyletec;

import android.os.SystemClock;

public final class VideoFrameRenderer {
    public long streamOffsetUs;
    public final FrameSink sink;
    public final FrameRateController timingController;
    public final FrameTimeListener eventListener;
    public final FrameReleaseInfo bufferInfo;
    public final CodedWriter formatByTimeUs;
    public final CodedWriter offsetByTimeUs;
    public final LongRingQueue queue;
    public long lastReleaseTimeUs;
    public ScoreBand lastVideoSize;
    public long lastOutputTimeUs;
    public long pendingResetTimeUs;

    public VideoFrameRenderer(FrameSink sink, FrameRateController timingController, FrameTimeListener eventListener) {
        this.sink = sink;
        this.timingController = timingController;
        this.eventListener = eventListener;
        bufferInfo = new FrameReleaseInfo();
        formatByTimeUs = new CodedWriter();
        offsetByTimeUs = new CodedWriter();
        LongRingQueue ringQueue = new LongRingQueue();
        // bitCount(16) is 1, so the capacity stays 16 and the mask becomes 15, one less than the
        // capacity.
        int ceilNextPowerOfTwo = 16;
        if (Integer.bitCount(16) != 1) {
            int highestOneBit = Integer.highestOneBit(15);
            ceilNextPowerOfTwo = highestOneBit + highestOneBit;
        }
        // These values describe an empty queue: size 0, head at 0, tail at -1.
        ringQueue.head = 0;
        ringQueue.tail = -1;
        ringQueue.size = 0;
        ringQueue.data = new long[ceilNextPowerOfTwo];
        ringQueue.mask = ceilNextPowerOfTwo - 1;
        this.queue = ringQueue;
        // All three time fields start at Long.MIN_VALUE + 1.
        lastReleaseTimeUs = -9223372036854775807L;
        lastVideoSize = ScoreBand.DEFAULT;
        lastOutputTimeUs = -9223372036854775807L;
        pendingResetTimeUs = -9223372036854775807L;
    }

    // Releases or drops the queued output frames as the frame rate controller decides.
    public final void renderOutputBuffers(long positionUs, long elapsedRealtimeUs) {
        FrameSink sink = this.sink;
        VideoSinkController controller = (VideoSinkController) sink.controller;
        while (true) {
            LongRingQueue queue = this.queue;
            int size = queue.size;
            // The call returns once the queue is empty; until then, frames are handled from the
            // head in order.
            if (size == 0) {
                return;
            }
            if (size == 0) {
                Logger4.throwNoSuchElement();
                return;
            }
            long presentationTimeUs = ((long[]) queue.data)[queue.head];
            Long offset = (Long) this.offsetByTimeUs.pollAt(presentationTimeUs);
            // A new offset registered for this time replaces streamOffsetUs and calls setMode(2),
            // before the frame is judged with that offset.
            if (offset != null && offset.longValue() != this.streamOffsetUs) {
                this.streamOffsetUs = offset.longValue();
                this.timingController.setMode(2);
            }
            long offsetUs = this.streamOffsetUs;
            FrameRateController videoFrameReleaseControl = this.timingController;
            FrameReleaseInfo outputBufferInfo = this.bufferInfo;
            int frameReleaseAction = videoFrameReleaseControl.decideFrame(presentationTimeUs, positionUs, elapsedRealtimeUs, offsetUs, false, false, outputBufferInfo);
            // Actions 4 and 5 skip the frame-time report; every other action passes frameDelay to
            // the listener.
            if (frameReleaseAction != 5 && frameReleaseAction != 4) {
                this.eventListener.onFrameTime(presentationTimeUs, outputBufferInfo.frameDelay);
            }
            // Actions 0 and 1 release the frame.
            if (frameReleaseAction == 0 || frameReleaseAction == 1) {
                this.lastOutputTimeUs = presentationTimeUs;
                long bufferTimeUs = queue.pop();
                ScoreBand videoSize = (ScoreBand) this.formatByTimeUs.pollAt(bufferTimeUs);
                // A size is applied only when it differs from both ScoreBand.DEFAULT and the last
                // applied size, so repeats do not rebuild the format. For example, eventCount 1920
                // and flagBits 1080 give a video/raw format 1920 wide and 1080 high.
                if (videoSize != null && !videoSize.equals(ScoreBand.DEFAULT) && !videoSize.equals(this.lastVideoSize)) {
                    this.lastVideoSize = videoSize;
                    FormatBuilder builder = new FormatBuilder();
                    builder.width = videoSize.eventCount;
                    builder.height = videoSize.flagBits;
                    builder.setMimeType("video/raw");
                    sink.outputFormat = new FormatHolder(builder);
                    RunnableTask runnableTask = new RunnableTask(sink, videoSize);
                    controller.executor.execute(runnableTask);
                }
                // Action 0 stamps the release with System.nanoTime(), and action 1 with the
                // releaseTimeNs the controller wrote into bufferInfo.
                long onFrameReleased = frameReleaseAction == 0 ? System.nanoTime() : outputBufferInfo.releaseTimeNs;
                int previousState = videoFrameReleaseControl.firstFrameState;
                // firstFrameState is set to 3 on every release, and its previous value decides
                // whether the notification below is posted.
                videoFrameReleaseControl.firstFrameState = 3;
                videoFrameReleaseControl.clock.getClass();
                // SystemClock.elapsedRealtime is in milliseconds and is converted with
                // Loader.msToUs.
                videoFrameReleaseControl.lastReleaseRealtimeUs = Loader.msToUs(SystemClock.elapsedRealtime());
                // Notify only for the first frame rendered after a state change.
                if (previousState != 3 && controller.listener != null) {
                    RunnableTask firstFrameTask = new RunnableTask(sink, 0);
                    controller.executor.execute(firstFrameTask);
                }
                FormatHolder formatHolder = (FormatHolder) sink.outputFormat;
                // Without a stored output format, an empty FormatBuilder-based holder is passed,
                // so onFrameRendered does not receive null.
                if (formatHolder == null) {
                    FormatBuilder emptyBuilder = new FormatBuilder();
                    formatHolder = new FormatHolder(emptyBuilder);
                }
                controller.metadataListener.onFrameRendered(bufferTimeUs, onFrameReleased, formatHolder, null);
                // Each popped time takes the next entry of pendingBuffers, so the two queues must
                // stay in the same order.
                VideoBufferDropper videoBufferDropper = (VideoBufferDropper) controller.pendingBuffers.remove();
                videoBufferDropper.player.releaseOutputBuffer(videoBufferDropper.codec, videoBufferDropper.bufferIndex, onFrameReleased);
            } else if (frameReleaseAction == 2 || frameReleaseAction == 3) {
                this.lastOutputTimeUs = presentationTimeUs;
                queue.pop();
                RunnableTask runnableTask = new RunnableTask(sink, 1);
                controller.executor.execute(runnableTask);
                ((VideoBufferDropper) controller.pendingBuffers.remove()).dropOutputBuffer();
            } else if (frameReleaseAction != 4) {
                // Any action other than 0 to 4 leaves the head frame queued and ends this call.
                return;
            } else {
                // Action 4 records the time but does not pop, so the next pass asks the controller
                // about the same frame again.
                this.lastOutputTimeUs = presentationTimeUs;
            }
        }
    }

}
