/*
 * Wraps the media period f2g and clamps the positions it reports against endUs; a Long.MIN_VALUE
 * endUs disables the upper bound. Stream selection in d wraps each inner sample stream in a q1g
 * bound to this period and may keep a pending seek, which the next call to f reports once as a
 * discontinuity. Callbacks from the inner period reach this object, which forwards them to the
 * DataListener given to c, so c must run before register or unregister. Most other methods
 * delegate straight to the inner period.
 */
package com.cyletec;

public final class ClippingMediaPeriod implements k2g, DataListener {
  public final f2g mediaPeriod;
  public DataListener callback;
  public q1g[] childStreams;
  public long pendingSeekUs;
  public long lastPositionUs;
  public long endUs;

  public ClippingMediaPeriod(f2g mediaPeriod, long timeUs) {
    this.mediaPeriod = mediaPeriod;
    this.childStreams = new q1g[0];
    this.pendingSeekUs = 0L;
    // lastPositionUs starts at the value that also marks no pending seek. Reported discontinuities
    // are clamped to at least 0, so the first real one always differs from it.
    this.lastPositionUs = -9223372036854775807L;
    this.endUs = timeUs;
  }

  @Override
  public final boolean a(cuf loadingInfo) {
    return mediaPeriod.a(loadingInfo);
  }

  @Override
  public final void register(k2g loader) {
    DataListener callback = this.callback;
    // getClass() here only forces a NullPointerException if c has not yet set the callback.
    callback.getClass();
    callback.register(this);
  }

  @Override
  public final void c(DataListener callback, long timeUs) {
    this.callback = callback;
    mediaPeriod.c(this, timeUs);
  }

  @Override
  public final long d(rkc[] selections, boolean[] mayRetainStreamFlags, MediaSource2[] streams, boolean[] streamResetFlags, long positionUs) {
    int length = streams.length;
    // A fresh wrapper array is built for each selection. The loop unwraps each incoming q1g to its
    // inner field a, so the wrapped period sees its own streams; every element must be a q1g or
    // null.
    childStreams = new q1g[length];
    MediaSource2[] childSampleStreams = new MediaSource2[length];
    for (int i = 0; i < streams.length; ++i) {
      q1g[] childStreams = this.childStreams;
      q1g stream = (q1g) streams[i];
      childStreams[i] = stream;
      childSampleStreams[i] = stream != null ? stream.a : null;
    }
    long streamPositionUs = mediaPeriod.d(selections, mayRetainStreamFlags, childSampleStreams, streamResetFlags, positionUs);
    long endUs = this.endUs;
    // The returned position is never before the requested one and, with an end set, never past
    // endUs. For example, inner 4_000, requested 5_000 and endUs 4_500 give 4_500.
    long absoluteStreamPositionUs = Math.max(streamPositionUs, positionUs);
    if (endUs != Long.MIN_VALUE) {
      absoluteStreamPositionUs = Math.min(absoluteStreamPositionUs, endUs);
    }
    // a pending seek is kept when the period starts before the requested position
    // or when a selected format does not pass the check
    long newPendingSeekUs = -9223372036854775807L;
    // A pending seek survives selection only if one was already pending and the check keeps it; in
    // every other case it is cleared.
    if (hasPendingSeek()) {
      boolean keepSeek = streamPositionUs < positionUs;
      // Unless the inner period starts before the request or at 0, each non-null selection's
      // format is checked with swc.d on its o and k fields, and one failure keeps the seek.
      if (!keepSeek && streamPositionUs != 0L) {
        for (rkc selection : selections) {
          if (selection != null) {
            v0g format = selection.e();
            if (!swc.d(format.o, format.k)) {
              keepSeek = true;
              break;
            }
          }
        }
      }
      if (keepSeek) {
        newPendingSeekUs = absoluteStreamPositionUs;
      }
    }
    pendingSeekUs = newPendingSeekUs;
    for (int i2 = 0; i2 < streams.length; ++i2) {
      MediaSource2 mediaSource2 = childSampleStreams[i2];
      q1g[] childStreams = this.childStreams;
      if (mediaSource2 == null) {
        childStreams[i2] = null;
      } else {
        q1g wrapped = childStreams[i2];
        // An existing wrapper is reused only while it still wraps the same inner stream; otherwise
        // a new q1g is created for that slot.
        if (wrapped == null || wrapped.a != mediaSource2) {
          childStreams[i2] =
              new q1g(
                  this,
                  mediaSource2);
        }
      }
      // The caller's array is overwritten, so it receives the q1g wrappers rather than the inner
      // streams.
      streams[i2] = childStreams[i2];
    }
    return absoluteStreamPositionUs;
  }

  @Override
  public final long e(long positionUs) {
    // Seeking clears any pending seek and sets field b to false on every non-null wrapper before
    // delegating to the inner period.
    pendingSeekUs = -9223372036854775807L;
    q1g[] streams = childStreams;
    int length = streams.length;
    int i = 0;
    while (i < length) {
      q1g clippingMediaSourceClippingMediaPeriodClippingSampleStream =
          streams[i];
      if (clippingMediaSourceClippingMediaPeriodClippingSampleStream != null) {

        clippingMediaSourceClippingMediaPeriodClippingSampleStream.b =
            false;
      }
      ++i;
    }
    long j =
        mediaPeriod.e(positionUs);
    long l = endUs;
    // The result is clamped to at least 0 and, with an end set, to at most endUs. For example,
    // inner -10 with endUs 1_000 yields 0.
    long absolutePositionUs = Math.max(j, 0);
    if (l != Long.MIN_VALUE) {
      absolutePositionUs = Math.min(absolutePositionUs, l);
    }
    return absolutePositionUs;
  }

  @Override
  public final long f() {
    long l = -9223372036854775807L;
    // A pending seek is reported once. It is cleared and stored as the last position, and then the
    // method recurses; the recursion reads the inner discontinuity, and if that yields nothing
    // new, the pending seek position is returned.
    if (hasPendingSeek()) {
      long pendingSeekPositionUs = pendingSeekUs;
      pendingSeekUs = -9223372036854775807L;
      lastPositionUs = pendingSeekPositionUs;
      long l2 = f();
      return l2 != -9223372036854775807L ? l2 : pendingSeekPositionUs;
    }
    long readDiscontinuity = mediaPeriod.f();
    if (readDiscontinuity != -9223372036854775807L) {
      long endUs = this.endUs;
      long readDiscontinuityAbsolutePositionUs =
          Math.max(readDiscontinuity, 0);
      if (endUs != Long.MIN_VALUE) {
        readDiscontinuityAbsolutePositionUs =
            Math.min(readDiscontinuityAbsolutePositionUs, endUs);
      }
      // Only a position different from the last reported one is returned, so a repeated clamped
      // value reads as no discontinuity.
      if (readDiscontinuityAbsolutePositionUs != lastPositionUs) {
        lastPositionUs = readDiscontinuityAbsolutePositionUs;
        l = readDiscontinuityAbsolutePositionUs;
      }
    }
    return l;
  }

  @Override
  public final void unregister(SequenceableLoader2 source) {
    DataListener callback = this.callback;
    callback.getClass();
    callback.unregister(this);
  }

  @Override
  public final void h(long positionUs) {
    mediaPeriod.h(positionUs);
  }

  @Override
  public final long i() {
    long bufferedPositionUs = mediaPeriod.i();
    if (bufferedPositionUs != Long.MIN_VALUE) {
      long endUs = this.endUs;
      // The buffered position is passed through only while it is below endUs. At or past the end,
      // or when the inner period reports Long.MIN_VALUE, Long.MIN_VALUE is returned.
      if (endUs == Long.MIN_VALUE || bufferedPositionUs < endUs) {
        return bufferedPositionUs;
      }
    }
    return Long.MIN_VALUE;
  }

  @Override
  public final long j() {
    long nextLoadPositionUs = mediaPeriod.j();
    if (nextLoadPositionUs != Long.MIN_VALUE) {
      long endUs = this.endUs;
      // The same rule as in i is applied to the next load position.
      if (endUs == Long.MIN_VALUE || nextLoadPositionUs < endUs) {
        return nextLoadPositionUs;
      }
    }
    return Long.MIN_VALUE;
  }

  @Override
  public final q3g k() {
    return mediaPeriod.k();
  }

  @Override
  public final void l(long positionUs) {
    mediaPeriod.l(positionUs);
  }

  @Override
  public final long m(long positionUs, ByteRange byteRange) {
    // At position 0 no range adjustment is made, and 0 is returned without asking the inner
    // period.
    if (positionUs == 0) {
      return 0;
    }
    long startUs = byteRange.start;
    String str = MathUtil.a;
    // The start is clamped to [0, positionUs] and the end to [0, endUs - positionUs], or up to
    // Long.MAX_VALUE with no end. For example, position 1_000, range (2_000, 5_000) and endUs
    // 3_000 give (1_000, 2_000). A new ByteRange is made only when either side changed.
    long startPositionUs = Math.max(0L, Math.min(startUs, positionUs));
    long endUs = byteRange.end;
    long endUsForPeriod = this.endUs;
    long endPositionUs = Math.max(0L, Math.min(endUs, endUsForPeriod == Long.MIN_VALUE ? Long.MAX_VALUE : endUsForPeriod - positionUs));
    ByteRange adjustedRange = (startPositionUs != startUs || endPositionUs != endUs) ? new ByteRange(startPositionUs, endPositionUs) : byteRange;
    return mediaPeriod.m(positionUs, adjustedRange);
  }

  public final boolean hasPendingSeek() {
    return pendingSeekUs != -9223372036854775807L;
  }

  @Override
  public final boolean o() {
    return mediaPeriod.o();
  }

  @Override
  public final void r() {
    mediaPeriod.r();
  }
}
