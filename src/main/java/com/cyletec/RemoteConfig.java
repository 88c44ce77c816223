package com.cyletec;

import java.time.Duration;

public interface RemoteConfig {

    n31 saveFlag(String key, boolean isRead);

    yp5<Duration> getDuration(String key);

    yp5<Duration> getDurationForUseCase(String key, String useCase);

    yp5<Long> getLongValue(String key, String useCase);

    /**
     * Takes any number of keys, including none.
     */
    n31 clearKeys(String... key);

}
