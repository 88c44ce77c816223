/*
 * An Rx repository for recordings: saves one or many as a Completable, and looks one up by string
 * as a Maybe that may complete empty.
 */
package com.cyletec;

import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public interface RecordingRepository {
    Completable saveRecording(TransitDetails transitDetails);

    Maybe<TransitDetails> observeRecording(String str);

    Completable saveRecordings(List<TransitDetails> list);
}
