package com.cyletec;

/**
 * Load policy that decides on loading based on the buffered duration and on a memory budget
 * computed from the selected tracks.
 */
public  final class BufferBudgetPolicy implements LoadPolicy
{

	public int currentBytes;
	public boolean throttled;
	public final BufferAllocator buffer_ = new BufferAllocator(6);

	/**
	 * These are compared with bufferedDurationUs, so they are microseconds: 15 * 1000 * 1000 = 15
	 * s low and 30 s high. The delays are 2.5 s and 5 s.
	 */
	public long lowThreshold = 15 * 1000 * 1000;
	public long highThreshold = 30 * 1000 * 1000;
	public long minDelay = 2500 * 1000;
	public long maxDelay = 5000 * 1000;

	@Override
	public void onStop(LogSessionHolder session)
	{
		currentBytes = 0;
		throttled = false;

		synchronized (buffer_)
		{
			buffer_.setTargetSize(0);
		}
	}

	@Override
	public void onRelease(LogSessionHolder session)
	{
		currentBytes = 0;
		throttled = false;

		synchronized (buffer_)
		{
			buffer_.setTargetSize(0);
		}
	}

	@Override
	public long getPrefetchDelay()
	{
		return 0;
	}

	@Override
	public boolean shouldLoad(LoadingParameters parameters)
	{
		// While rebuffering, the larger amount must be buffered. A value of 0 or less lets loading
		// proceed at once.
		final long minLoadAmount = parameters.rebuffering ? maxDelay : minDelay;
		return minLoadAmount <= 0
				|| parameters.bufferedDurationUs >= minLoadAmount;
	}

	@Override
	public RewardedAdHandler getBuffer(LogSessionHolder session)
	{
		return buffer_;
	}

	@Override
	public void onEnd(LogSessionHolder session)
	{
		// Unlike onStop and onRelease, this leaves the allocator's target size unchanged.
		currentBytes = 0;
		throttled = false;
	}

	@Override
	public void updateBudget(LoadingParameters parameters, SelectedTrack[] selections)
	{
		// The budget is recomputed from scratch each time, and null selections add nothing. For
		// example, types 0 and 1 give 144310272 + 13107200 = 157417472 bytes.
		currentBytes = 0;
		for (final SelectedTrack selection : selections)
		{
			if (selection == null)
			{
				continue;
			}
			// budget in bytes per track type
			final int trackType = selection.getTrackInfo().type;
			final int size;
			if (trackType == 0)
			{
				size = 144310272;
			}
			else if (trackType == 1)
			{
				size = 13107200;
			}
			else if (trackType == 2)
			{
				size = 131072000;
			}
			else if (trackType == 3 || trackType == 5 || trackType == 6)
			{
				size = 131072;
			}
			else
			{
				// An unknown track type returns before setTargetSize, leaving currentBytes at the
				// partial sum.
				Failures.raise();
				return;
			}
			currentBytes += size;
		}
		buffer_.setTargetSize(currentBytes);
	}

	@Override
	public boolean shouldRequestLoad(LoadingParameters parameters)
	{
		final long current = parameters.bufferedDurationUs;

		// 0: above the high threshold, 2: below the low threshold, 1: in between
		final int bufferState = current > highThreshold
				? 0
				: (current < lowThreshold
						? 2
						: 1);

		final int maxBuf;
		synchronized (buffer_)
		{
			// Allocated bytes, counted at 65536 bytes per allocation.
			maxBuf = buffer_.allocatedCount * 65536;
		}

		// below the low threshold always load; in between keep loading only while already loading and under budget
		final boolean load = bufferState == 2
				|| (bufferState == 1 && throttled && maxBuf < currentBytes);
		// Stored so the next call in the middle band keeps loading only if this one loaded, which
		// gives hysteresis between the thresholds.
		throttled = load;
		return load;
	}
}
