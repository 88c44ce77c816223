/*
 * Holds one image resource and records its form in kind: 0 for a byte array, 1 for a File and 2
 * for a Bitmap. Each method switches on kind and casts value back to that type. Only the
 * byte-array and File constructors pass their argument to checkNotNull.
 */
package com.cyletec;

import android.graphics.Bitmap;

import java.io.File;

public final class ImageResourceWrapper implements ResourceHandle {
	public final int kind;
	public final Object value;

	public ImageResourceWrapper(File file) {
		this.kind = 1;
		ExifOrientationKt.checkNotNull(file, "Argument must not be null");
		this.value = file;
	}

	public ImageResourceWrapper(Bitmap bitmap) {
		this.kind = 2;
		this.value = bitmap;
	}

	public ImageResourceWrapper(byte[] bytes) {
		this.kind = 0;
		ExifOrientationKt.checkNotNull(bytes, "Argument must not be null");
		this.value = bytes;
	}

	@Override
	public final void release() {
		// No case matches, so release does nothing for any kind.
		switch (this.kind) {
			default:
				return;
		}
	}

	@Override
	public final int getSize() {
		switch (this.kind) {
			case 0:
				return ((byte[]) this.value).length;
			case 1:
				// A File always counts as size 1, whatever its length on disk.
				return 1;
			default:
				return AppUtils.bitmapAllocationSize((Bitmap) this.value);
		}
	}

	@Override
	public final Class getResourceClass() {
		switch (this.kind) {
			case 0:
				return byte[].class;
			case 1:
				// Returns the runtime class of the stored object, which may be a subclass of File.
				return ((File) this.value).getClass();
			default:
				return Bitmap.class;
		}
	}

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0:
				return (byte[]) this.value;
			case 1:
				return (File) this.value;
			default:
				return (Bitmap) this.value;
		}
	}
}
