/*
 * Metadata for a cached response plus a header list, built from raw values, from a CacheRecord, or
 * by read from a stream. read expects these fields in this order: an int marker, two strings, four
 * longs, a count, then that many header name/value string pairs.
 */
package com.cyletec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheEntry3 {
    public final String contentType;
    public final String etag;
    /**
     * Neither constructor sets this, so it starts at 0; it is the only non-final field.
     */
    public long lastAccessed;
    public final long lastModified;
    public final List responseHeaders;
    public final long serverDate;
    public final long softTtl;
    public final long ttl;

    public CacheEntry3(String eTag, String contentType2, long currentDateTime, long expiresCacheTime, long expiresTime, long cacheSize, List list) {
        this.etag = eTag;
        // An empty content type is stored as null, so absent and empty look the same to callers.
        this.contentType = "".equals(contentType2) ? null : contentType2;
        this.serverDate = currentDateTime;
        this.lastModified = expiresCacheTime;
        this.ttl = expiresTime;
        this.softTtl = cacheSize;
        this.responseHeaders = list;
    }

    /**
     * Uses the record's own tags list when present; otherwise builds one Header2 per metadata
     * entry, in the map's iteration order.
     */
    private static List toTags(CacheRecord cacheRecord) {
        List list = cacheRecord.tags;
        if (list != null) {
            return list;
        }
        Map map = cacheRecord.metadata;
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            arrayList.add(new Header2((String) entry.getKey(), (String) entry.getValue()));
        }
        return arrayList;
    }

    public CacheEntry3(String pDataKey, CacheRecord cacheEntry) {
        // Fields map by position: key becomes contentType, createdAt serverDate, expiresAt
        // lastModified, lastAccessed ttl and size softTtl.
        this(pDataKey, cacheEntry.key, cacheEntry.createdAt, cacheEntry.expiresAt, cacheEntry.lastAccessed, cacheEntry.size, toTags(cacheEntry));
    }

    public static CacheEntry3 read(uxc stream) throws IOException {
        if (zxc.g(stream) == 538247942) {
            String etag = zxc.k(stream);
            String contentType = zxc.k(stream);
            long serverDate = zxc.i(stream);
            long lastModified = zxc.i(stream);
            long ttl = zxc.i(stream);
            long softTtl = zxc.i(stream);
            int size = zxc.g(stream);
            // A negative count is logged and returns null instead of throwing; a count of 0 uses
            // the shared immutable empty list.
            if (size >= 0) {
                List headers = size == 0 ? Collections.emptyList() : new ArrayList<>();
                for (int index = 0; index < size; index++) {
                    headers.add(new Header2(zxc.k(stream).intern(), zxc.k(stream).intern()));
                }
                return new CacheEntry3(etag, contentType, serverDate, lastModified, ttl, softTtl, headers);
            }
            zn3.h("readHeaderList size=" + size);
            return null;
        }
        throw new IOException();
    }
}
