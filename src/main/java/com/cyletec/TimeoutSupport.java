package com.cyletec;

/**
 * Stand-in written from its callers: the timeout observers' callback that RequestTask calls with
 * the index of the item whose timeout ran out.
 */
public interface TimeoutSupport {
    void onTimeout(long idx);
}
