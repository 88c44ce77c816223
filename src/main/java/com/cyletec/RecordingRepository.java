package com.cyletec;

import java.util.List;

public interface RecordingRepository {
    n31 saveRecording(TransitDetails transitDetails);

    Maybe2<TransitDetails> observeRecording(String str);

    n31 saveRecordings(List<TransitDetails> list);
}
