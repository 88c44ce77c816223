/*
 * Value key that snapshots seven settings of a RequestConfig, so that requests with equal settings
 * compare and hash equally.
 */
package com.cyletec;

import java.util.Objects;

public final class RequestKey {
    public final int maxCount;

    public final int offset;

    public final int limit;

    public final int retries;

    public final RetryPolicy policy;

    public final int timeoutMs;

    public final int flags;

    /**
     * The int settings are copied at construction, so later changes to the config's ints do not
     * affect the key. The policy cast throws ClassCastException for any type other than
     * RetryPolicy.
     */
    public RequestKey(RequestConfig requestConfig) {
        this.maxCount = requestConfig.maxCount;
        this.offset = requestConfig.offset;
        this.limit = requestConfig.limit;
        this.retries = requestConfig.retries;
        this.policy = (RetryPolicy) requestConfig.policy;
        this.timeoutMs = requestConfig.timeoutMs;
        this.flags = requestConfig.flags;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than using instanceof; since the class is final, both
        // accept the same objects.
        if (obj == null || RequestKey.class != obj.getClass()) {
            return false;
        }
        RequestKey requestKey = (RequestKey) obj;
        // policy is dereferenced directly, so it must be non-null for equals to work.
        return this.maxCount == requestKey.maxCount && this.offset == requestKey.offset && this.limit == requestKey.limit && this.retries == requestKey.retries && this.timeoutMs == requestKey.timeoutMs && this.flags == requestKey.flags && this.policy.equals(requestKey.policy);
    }

    public final int hashCode() {
        // Hashes every field that equals compares, plus four constant false values, so equal keys
        // always get equal hashes.
        return Objects.hash(Integer.valueOf(this.maxCount), Integer.valueOf(this.offset), Integer.valueOf(this.limit), Boolean.valueOf(false), Boolean.valueOf(false), Integer.valueOf(this.retries), this.policy, Integer.valueOf(this.timeoutMs), Integer.valueOf(this.flags), Boolean.valueOf(false), Boolean.valueOf(false));
    }
}
