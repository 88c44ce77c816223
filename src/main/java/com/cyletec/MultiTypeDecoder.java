/*
 * Resource decoder with three modes chosen by type. Mode 0 forwards to a wrapped decoder and wraps
 * its result with the Resources. Mode 1 loads android.resource Uris through a loader and converts
 * the drawable using a bitmap pool. Any other mode decodes an InputStream through a downsampler,
 * buffering the stream and borrowing a CatchingStream from a shared static pool that it returns
 * afterwards.
 */
package com.cyletec;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class MultiTypeDecoder implements ResourceDecoder {
	/**
	 * Selects the branch in both canDecode and decode; delegate and options are cast to a
	 * different type in each mode, so they must match it.
	 */
	public final int type;
	public final Object delegate;
	public final Object options;

	public MultiTypeDecoder(int type, Object delegate, Object options) {
		this.type = type;
		this.delegate = delegate;
		this.options = options;
	}

	/**
	 * Mode 0 constructor; a null Resources fails the argument check before any field is set.
	 */
	public MultiTypeDecoder(Resources resources, ResourceDecoder delegate) {
		type = 0;
		ArgumentChecks.requireNonNull(resources, "Argument must not be null");
		this.options = resources;
		this.delegate = delegate;
	}

	@Override
	public final boolean canDecode(Object source, DecodeOptions options) throws IOException {
		switch (type) {
			case 0: return ((ResourceDecoder) delegate).canDecode(source, options);
			case 1:
				Uri uri = (Uri) source;
				// Only the scheme is compared, so any Uri whose scheme is android.resource is
				// accepted.
				return "android.resource".equals(uri.getScheme());
			default:
				InputStream is = (InputStream) source;
				// Stream mode accepts every stream; a non-InputStream source still fails the cast
				// first with a ClassCastException.
				return true;
		}
	}

	@Override
	public final Resource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
		switch (type) {
			case 0:
				Resource rd = ((ResourceDecoder) delegate).decode(source, width, height, options);
				// A null result from the wrapped decoder is passed through as null instead of
				// being wrapped.
				return rd != null ? new DecodedResource((Resources) this.options, rd) : null;
			case 1:
				Uri uri = (Uri) source;
				Resource d = ((UriResourceLoader) delegate).load(uri);
				return d != null ? DrawableConverter.convert((BitmapPool) this.options, (Drawable) ((DrawableResource) d).get(), width, height)
												 : null;
			default:
				InputStream is = (InputStream) source;
				BufferedStream bufferedStream;
				boolean bufferedStreamNeedsRelease;

				// An existing BufferedStream is reused and left for its owner to release; only a
				// buffer created here is released in the finally block.
				if (is instanceof BufferedStream) {
					bufferedStream = (BufferedStream) is;
					bufferedStreamNeedsRelease = false;
				} else {
					bufferedStream = new BufferedStream(is, (EventPayload) this.options);
					bufferedStreamNeedsRelease = true;
				}

				// The pool is a shared static queue, so polling and offering are both done while
				// holding its lock; an empty pool yields null and a new adapter is built.
				ArrayDeque pool = CatchingStream.QUEUE;
				CatchingStream adapter;
				synchronized (pool) {
					adapter = (CatchingStream) pool.poll();
				}
				if (adapter == null) {
					adapter = new CatchingStream();
				}
				adapter.wrapped = bufferedStream;
				LimitedInputStream limitedInputStream = new LimitedInputStream(adapter);

				CallbackAdapter recyclingStream = new CallbackAdapter(14, bufferedStream, adapter);
				try {
					return ((StreamDownsampler) delegate).decode(limitedInputStream, width, height, options, recyclingStream);
				} finally {
					adapter.exception = null;
					adapter.wrapped = null;
					pool = CatchingStream.QUEUE;
					synchronized (pool) {
						pool.offer(adapter);
					}
					if (bufferedStreamNeedsRelease) {
						bufferedStream.release();
					}
				}
		}
	}
}
