package com.cyletec;

import java.time.Duration;

import okhttp3.CacheControl;
import okhttp3.Headers;

/**
 * Stand-in written from its callers (JourneyFactRepository, NudgeRepository4, CommunityRepository):
 * a response's cache-control header value, parsed with OkHttp's CacheControl; its max-age as a
 * Duration, zero when the header gives none (the callers then take their own default lifetime).
 */
public final class CacheControlHeader {

    private final Duration maxAge;

    private CacheControlHeader(Duration maxAge) {
        this.maxAge = maxAge;
    }

    public static CacheControlHeader parse(String value) {
        int seconds = CacheControl.parse(Headers.of("Cache-Control", value)).maxAgeSeconds();
        return new CacheControlHeader(seconds > 0 ? Duration.ofSeconds(seconds) : Duration.ZERO);
    }

    public Duration getMaxAge() {
        return maxAge;
    }

    public Duration getDuration() {
        return maxAge;
    }
}
