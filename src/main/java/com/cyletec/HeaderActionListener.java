package com.cyletec;

/**
 * Stand-in for the listener of the limited departure/destination header, written from its caller
 * HeaderClickListener: the header's option toggle reports begin(), its options container finish().
 */
public interface HeaderActionListener {
    void begin();

    void finish();
}
