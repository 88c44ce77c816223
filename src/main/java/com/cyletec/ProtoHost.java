package com.cyletec;

/**
 * Host handed to SwisspassAuth's secondary constructor (which does not read it); written from that
 * caller, which calls nothing on it.
 */
public interface ProtoHost {
}
