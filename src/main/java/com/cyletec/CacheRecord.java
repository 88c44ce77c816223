/*
 * Plain mutable holder for one cached payload, with its entity tag, timestamps and headers.
 */
package com.cyletec;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CacheRecord {
    public byte[] data;
    public String etag;
    public long serverTime;
    public long modifiedTime;
    public long expiresAt;
    public long refreshAt;
    public List headerList;
    /**
     * Defaults to the immutable empty map rather than null.
     */
    public Map headers = Collections.EMPTY_MAP;
}
