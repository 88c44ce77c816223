/*
 * Declares reading from an ExtractorInput, seeking to a time and returning track information as a
 * SeekableMap.
 */
package com.cyletec;

import java.io.IOException;

public interface ExtractorSource {
	long read(ExtractorInput input) throws IOException;

	void seek(long time);

	SeekableMap getTrackInfo();
}
