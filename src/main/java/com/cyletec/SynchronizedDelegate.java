/*
 * Adapts lifecycle events in one of two modes, chosen by the constructor. Mode 1 wraps a
 * RemoteEventSource. It forwards each callback to delegate while holding lock. Before forwarding
 * onEvent and onStop, it refreshes the source's status holder from the remote service. Mode 0
 * wraps a CommunityEventReceiver. It reports onEvent as a wrapped error and onStop as a delivery
 * of the stored event data and name, and it ignores the other callbacks.
 */
package com.cyletec;

import android.os.RemoteException;

import java.util.Objects;
import kotlinx.coroutines.flow.Flow;

/**
 * In mode 1 forwards events to {@code delegate} while holding {@code lock}; in mode 0 reports
 * failures and stops to the owning receiver.
 */
public final class SynchronizedDelegate
extends EventAdapter {
    /**
     * Set only by the constructors: 1 for the remote source, 0 for the community receiver.
     */
    public final int mode;
    /**
     * In mode 1 this is a private monitor. In mode 0 it holds the event name String, which onStop
     * reads and nothing locks on.
     */
    public final Object lock;
    /**
     * Not final and not set by the mode 1 constructor. Until something assigns it, the mode 1
     * callbacks skip forwarding. It is read only while holding lock.
     */
    public Object delegate;
    public final Object owner;

    public SynchronizedDelegate(RemoteEventSource remoteEventSource) {
        this.mode = 1;
        this.owner = remoteEventSource;
        this.lock = new Object();
    }

    public SynchronizedDelegate(CommunityEventReceiver communityEventReceiver, String string, EventData eventData) {
        this.mode = 0;
        this.lock = string;
        this.delegate = eventData;
        // Fails at construction with NullPointerException if the receiver is null, rather than
        // later in onEvent or onStop.
        this.owner = Objects.requireNonNull(communityEventReceiver);
    }

    @Override
    public void onCreate() {
        switch (this.mode) {
            default: {
                return;
            }
            // Case 1 leaves the switch and runs the forwarding below. Every other mode returns at
            // once.
            case 1: 
        }
        synchronized (this.lock) {
            EventAdapter listener = (EventAdapter)this.delegate;
            if (listener != null) {
                listener.onCreate();
            }
            return;
        }
    }

    @Override
    public final void onEvent(EventError error) {
        switch (this.mode) {
            case 0: {
                CommunityEventReceiver receiver = (CommunityEventReceiver)this.owner;
                receiver.deliverError(CommunityEventReceiver.wrapError(error));
                return;
            }
            default: 
        }
        RemoteEventSource source = (RemoteEventSource)this.owner;
        Flow statusHolder = source.statusHolder;
        RemoteService remoteService = source.remoteService;
        // Stays null when there is no remote service or the remote call throws. In that case the
        // holder is updated with null.
        RemoteStatus status = null;
        if (remoteService != null) {
            try {
                status = remoteService.getStatus();
            }
            catch (RemoteException remoteException) {
                RemoteCallLog.warn(remoteException, "#007 Could not call remote method.");
            }
        }
        // The status is pushed before taking the lock, so the holder is already refreshed when the
        // listener sees the error.
        statusHolder.update(status);
        synchronized (this.lock) {
            EventAdapter listener = (EventAdapter)this.delegate;
            if (listener != null) {
                listener.onEvent(error);
            }
        }
    }

    @Override
    public void onStart() {
        switch (this.mode) {
            default: {
                return;
            }
            case 1: 
        }
        synchronized (this.lock) {
            EventAdapter listener = (EventAdapter)this.delegate;
            if (listener != null) {
                listener.onStart();
            }
            return;
        }
    }

    @Override
    public final void onStop() {
        switch (this.mode) {
            case 0: {
                CommunityEventReceiver receiver = (CommunityEventReceiver)this.owner;
                String name = (String)this.lock;
                // Delivers the event data and name given to the mode 0 constructor.
                receiver.deliverEvent((EventData)this.delegate, name);
                return;
            }
            default: 
        }
        RemoteEventSource source = (RemoteEventSource)this.owner;
        Flow statusHolder = source.statusHolder;
        RemoteService remoteService = source.remoteService;
        RemoteStatus status = null;
        if (remoteService != null) {
            try {
                status = remoteService.getStatus();
            }
            catch (RemoteException remoteException) {
                RemoteCallLog.warn(remoteException, "#007 Could not call remote method.");
            }
        }
        // Same order as in onEvent: status refresh first, then forwarding under the lock.
        statusHolder.update(status);
        synchronized (this.lock) {
            EventAdapter listener = (EventAdapter)this.delegate;
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    @Override
    public void onPause() {
        switch (this.mode) {
            default: {
                return;
            }
            case 1: 
        }
        synchronized (this.lock) {
            EventAdapter listener = (EventAdapter)this.delegate;
            if (listener != null) {
                listener.onPause();
            }
            return;
        }
    }

    @Override
    public void onDestroy() {
        switch (this.mode) {
            default: {
                return;
            }
            case 1: 
        }
        synchronized (this.lock) {
            EventAdapter listener = (EventAdapter)this.delegate;
            if (listener != null) {
                listener.onDestroy();
            }
            return;
        }
    }
}
