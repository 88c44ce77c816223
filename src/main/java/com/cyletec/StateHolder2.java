/*
 * Declares handling a RequestConfig, updating from an AnimationRunner with a state, and exposing a
 * TypeDescriptor3.
 */
package com.cyletec;

public interface StateHolder2 {
    Object handle(RequestConfig config);
    void update(AnimationRunner runner, Object state);
    TypeDescriptor3 getState();
}
