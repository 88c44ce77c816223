/*
 * Tracks whether one observer of a MutableLiveData is active. It keeps the live data's count of
 * active observers in step and asks it to dispatch when the observer becomes active.
 */
package com.cyletec;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

public abstract class ObserverWrapper2 {

    public boolean active;
    public final MutableLiveData dispatcher;
    public int lastVersion;
    public final ValueObserver owner;

    public ObserverWrapper2(MutableLiveData dispatcher, ValueObserver owner) {
        this.dispatcher = dispatcher;
        this.lastVersion = -1;
        this.owner = owner;
    }

    public abstract boolean shouldDispatch();

    public boolean isOwnerAttached(LifecycleOwner source) {
        return false;
    }

    public void onActive() {
    }

    public final void setActive(boolean active) {
        // A call with the current value does nothing, so the counter moves by exactly one per real
        // change.
        if (active != this.active) {
            this.active = active;
            int activeDelta = active ? 1 : -1;
            MutableLiveData dispatcher = this.dispatcher;
            dispatcher.changeActiveCounter(activeDelta);
            // Dispatch happens only on a change from inactive to active, and only after the
            // counter has been updated.
            if (this.active) {
                dispatcher.dispatchingValue(this);
            }
        }

    }
}
