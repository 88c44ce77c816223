/*
 * Wraps a SequenceableLoader so that its timeline is shifted by a fixed offsetUs. Positions passed
 * in are reduced by the offset before they reach the wrapped source, and positions coming back are
 * increased by it. The wrapper also acts as the source's DataListener: prepare must run first,
 * because it stores the outer callback that register and unregister forward to. Track streams
 * exchanged in selectTracks are unwrapped for the source and rewrapped in OffsetTrackSource with
 * the same offset.
 */
package com.cyletec;

public final class OffsetSource implements SequenceableLoader, DataListener {
  public final long offsetUs;
  public final SequenceableLoader source;
  /**
   * Set by prepare; register and unregister dereference it, so calling them before prepare throws
   * a NullPointerException.
   */
  public DataListener callback;

  public OffsetSource(SequenceableLoader source, long offsetUs) {
    this.source = source;
    this.offsetUs = offsetUs;
  }

  @Override
  public final boolean continueLoading(LoadingInfo loadingInfo) {
    // Only startTime is shifted, and maxValue and endTime are copied unchanged; e.g. a startTime
    // of 5,000,000 with offsetUs 1,000,000 reaches the source as 4,000,000.
    long positionUs = loadingInfo.startTime;
    TimeSeriesState timeSeriesState = new TimeSeriesState(0);
    timeSeriesState.maxValue = loadingInfo.maxValue;
    timeSeriesState.endTime = loadingInfo.endTime;
    long offset = this.offsetUs;
    timeSeriesState.startTime = positionUs - offset;
    LoadingInfo loadingInfo2 = new LoadingInfo(timeSeriesState);
    return this.source.continueLoading(loadingInfo2);
  }

  @Override
  public final void register(SequenceableLoader sequenceableLoader) {
    DataListener dataListener = this.callback;
    dataListener.getClass();
    // Passes this wrapper rather than the inner loader, so the outer listener sees only the
    // shifted view.
    dataListener.register(this);
  }

  @Override
  public final void prepare(DataListener dataListener, long positionUs) {
    this.callback = dataListener;
    long sourcePositionUs = positionUs - this.offsetUs;
    // This wrapper is given to the source as its listener, so the source's callbacks come back
    // through register and unregister here.
    this.source.prepare(this, sourcePositionUs);
  }

  @Override
  public final long selectTracks(TrackSelection[] trackSelectionArr, boolean[] retainFlags, MediaSource2[] mediaSourceArr, boolean[] resetFlags, long positionUs) {
    MediaSource2 mediaSource2;
    MediaSource2[] mediaSourceArr2 = new MediaSource2[mediaSourceArr.length];
    int i = 0;
    // Each OffsetTrackSource is unwrapped to its delegate so the inner source works with its own
    // streams; empty slots stay null.
    for (int i2 = 0; i2 < mediaSourceArr.length; i2++) {
      OffsetTrackSource offsetTrackSource = (OffsetTrackSource) mediaSourceArr[i2];
      if (offsetTrackSource != null) {
        mediaSource2 = offsetTrackSource.delegate;
      } else {
        mediaSource2 = null;
      }
      mediaSourceArr2[i2] = mediaSource2;
    }
    long sourcePositionUs = positionUs - this.offsetUs;
    long offsetUs = this.source.selectTracks(trackSelectionArr, retainFlags, mediaSourceArr2, resetFlags, sourcePositionUs);
    // A null result clears the outer slot. A stream is rewrapped only when the slot is empty or
    // wraps a different delegate, so unchanged streams keep their existing wrapper.
    while (i < mediaSourceArr.length) {
      MediaSource2 mediaSource = mediaSourceArr2[i];
      if (mediaSource == null) {
        mediaSourceArr[i] = null;
      } else {
        MediaSource2 existing = mediaSourceArr[i];
        if (existing == null || (((OffsetTrackSource) existing).delegate != mediaSource)) {
          mediaSourceArr[i] = new OffsetTrackSource(mediaSource, this.offsetUs);
        }
      }
      i++;
    }
    // The source answers in its own timeline, so the offset is added back; e.g. inner 4,000,000
    // with offsetUs 1,000,000 gives 5,000,000.
    return offsetUs + this.offsetUs;
  }

  @Override
  public final long seekToUs(long positionUs) {
    SequenceableLoader sequenceableLoader = this.source;
    long offset = this.offsetUs;
    long sourcePositionUs = positionUs - offset;
    return sequenceableLoader.seekToUs(sourcePositionUs) + offset;
  }

  @Override
  public final long getReadPositionUs() {
    long readPositionUs = this.source.getReadPositionUs();
    // This sentinel is returned as is rather than shifted, so callers can still recognise it.
    if (readPositionUs == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    return readPositionUs + this.offsetUs;
  }

  @Override
  public final void unregister(SequenceableLoader2 sequenceableLoader) {
    SequenceableLoader sequenceableLoader2 = (SequenceableLoader) sequenceableLoader;
    DataListener dataListener = this.callback;
    dataListener.getClass();
    dataListener.unregister(this);
  }

  @Override
  public final void discardBuffer(long positionUs) {
    long offset = this.offsetUs;
    this.source.discardBuffer(positionUs - offset);
  }

  @Override
  public final long getNextLoadPositionUs() {
    long nextLoadPositionUs = this.source.getNextLoadPositionUs();
    // Long.MIN_VALUE is passed through unshifted so the marker keeps its meaning.
    if (nextLoadPositionUs == Long.MIN_VALUE) {
      return Long.MIN_VALUE;
    }
    return nextLoadPositionUs + this.offsetUs;
  }

  @Override
  public final long getBufferedPositionUs() {
    long bufferedPositionUs = this.source.getBufferedPositionUs();
    // As in getNextLoadPositionUs, the Long.MIN_VALUE marker is not shifted.
    if (bufferedPositionUs == Long.MIN_VALUE) {
      return Long.MIN_VALUE;
    }
    return bufferedPositionUs + this.offsetUs;
  }

  @Override
  public final TrackGroupArray getTrackGroups() {
    return this.source.getTrackGroups();
  }

  @Override
  public final void reevaluateBuffer(long positionUs) {
    long offset = this.offsetUs;
    this.source.reevaluateBuffer(positionUs - offset);
  }

  @Override
  public final long adjustSeekPosition(long positionUs, ByteRange range) {
    SequenceableLoader sequenceableLoader = this.source;
    long offset = this.offsetUs;
    long sourcePositionUs = positionUs - offset;
    // The range passes through unchanged; only the position is shifted in and the adjusted result
    // shifted back out.
    return sequenceableLoader.adjustSeekPosition(sourcePositionUs, range) + offset;
  }

  @Override
  public final boolean isLoading() {
    return this.source.isLoading();
  }

  @Override
  public final void maybeThrowPrepareError() {
    this.source.maybeThrowPrepareError();
  }
}
