package com.cyletec;

import java.time.Instant;

public interface ConfigProvider {
   Observable2<Instant> observeTimestamp();
   /**
    * Takes any number of keys, including none.
    */
   Observable2<Instant> observeTimestampFor(String... keys);
}
