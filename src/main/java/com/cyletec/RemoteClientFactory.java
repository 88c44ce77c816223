/*
 * Looks up typed services by name and class, and opens a DiskCache for a URL.
 */
package com.cyletec;

public interface RemoteClientFactory {
    <T> GraphProvider<T> getService(String name, Class<T> serviceClass);

    com.cyletec.internal.DiskCache connect(String url);
}
