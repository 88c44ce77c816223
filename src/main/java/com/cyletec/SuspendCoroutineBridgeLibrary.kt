package com.cyletec

import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import com.google.android.gms.location.LastLocationRequest

/**
 * The library halves of SuspendCoroutineBridge (Glide's asset-file-descriptor initializer for its
 * video decoder, the location client's last-location request step and Guava's splitter strategy),
 * moved out of it as they stand, with the supertypes only they served (PairConsumer, Splitter2);
 * nothing in the app calls these members, so this file stays out of the build.
 */
class SuspendCoroutineBridgeLibrary(@JvmField val kind: Int) : PairConsumer, Splitter2 {

    override fun setDataSource(mediaMetadataRetriever: MediaMetadataRetriever, o: Any?) {
        val descriptor = o as AssetFileDescriptor
        // Passing the descriptor's offset and length limits reading to that slice of the file.
        mediaMetadataRetriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun accept(o: Any?, o1: Any?) {
        // Long.MAX_VALUE as the maximum age accepts a cached location of any age.
        val taskSource = o1 as LocationTaskSource
        (o as LocationClientImpl).requestLastLocation(LastLocationRequest(Long.MAX_VALUE, 0, false, null), taskSource)
    }

    override fun split(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        return SplitIterator(sequence)
    }
}
