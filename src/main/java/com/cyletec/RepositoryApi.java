package com.cyletec;

import java.time.Instant;
import java.util.List;

public interface RepositoryApi {
    oc3<Boolean> isEnabled(String type);

    by8<Boolean> isEnabledAt(String type, Instant instant);

    n31 scheduleAt(String type, Instant instant);

    Maybe2<RangingEvent> observe(String type);

    by8<List<RangingEvent>> observeList(String type);

    n31 remove(String type);

    n31 find(String type);

    n31 findAll(RangingEvent... events);
}
