package com.cyletec;

import java.time.Duration;

/**
 * Stand-in written from its callers: the sensing settings UploadManager reads its upload timeouts
 * from (one for active, one for passive communication) and RetrofitServices hands to
 * BaseUrlInterceptor; ServiceLocator4's cloud sync object (UserProfileRepository) is one.
 */
public interface SensingConfig {

    Duration getActiveTimeout();

    Duration getPassiveTimeout();
}
