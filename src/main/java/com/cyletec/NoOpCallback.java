/*
 * LifecycleCallback base whose start and stop hooks do nothing, so subclasses override only what
 * they need.
 */
package com.cyletec;

public abstract class NoOpCallback implements LifecycleCallback {
    @Override // com.cyletec.LifecycleCallback
    public void onStart() {
    }

    @Override // com.cyletec.LifecycleCallback
    public void onStop() {
    }
}
