/*
 * Turns an upload result into the next step. Any result other than RETRIABLE_FAILURE is wrapped
 * and returned. A retriable failure schedules attempt + 1 on the owner, with a delay that starts
 * at the configured initial delay and is then scaled by the backoff factor.
 */
package com.cyletec;

public final class RetryPolicyMapper implements ResponseParser {
    public final AdHost owner;
    public final int attempt;
    public final long delay;
    public final String tag;

    public RetryPolicyMapper(AdHost owner, int attempt, long delay, String tag) {
        this.owner = owner;
        this.attempt = attempt;
        this.delay = delay;
        this.tag = tag;
    }

    @Override
    public final CallbackFuture parse(Object value) {
        UploadResult result = (UploadResult) value;
        if (result != UploadResult.RETRIABLE_FAILURE) {
            return AppUtils2.wrapNullable(result);
        }
        AdHost adHost = this.owner;
        RetryConfig config = (RetryConfig) adHost.config;
        long delayMillis = config.initialDelay;
        int attempt = this.attempt;
        // Example: attempt 1 waits initialDelay, while attempt 2 with delay 1000 and factor 2.0
        // waits 2000. The fractional part is truncated by the long cast.
        if (attempt != 1) {
            delayMillis = (long) (((double) this.delay) * config.backoffFactor);
        }
        return adHost.scheduleAttempt(attempt + 1, this.tag, delayMillis);
    }
}
