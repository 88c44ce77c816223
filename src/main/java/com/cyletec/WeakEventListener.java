/*
 * Reacts to events for an EventOwner held through a WeakReference, so the listener does not keep
 * the owner alive; once the owner has been collected, events are ignored. The reaction notifies
 * the owner's host and, when the EVENT_TRACKING flag reads true, records the event and possibly
 * its text on the owner's tracker.
 */
package com.cyletec;

import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEventListener implements EventListener2 {
    public final WeakReference owner;
    public final int kind;

    public WeakEventListener(EventOwner eventOwner, int kind) {
        this.kind = kind;
        // Both branches build the same reference, so kind only matters in onEvent.
        switch (kind) {
            case 1:
                owner = new WeakReference<>(eventOwner);
                break;
            default:
                owner = new WeakReference<>(eventOwner);
        }
    }

    @Override
    public final void onEvent(Object eventName, Map map) {
        int kind = this.kind;
        Reference owner = this.owner;
        switch (kind) {
            case 0: {
                EventOwner eventOwner = (EventOwner) owner.get();

                if (eventOwner != null) {
                    Tracker tracker = eventOwner.tracker;
                    // Kind 0 reacts only when the map's eventName entry matches the expected name;
                    // every other kind reacts to all events.
                    if ("".equals(map.get("eventName"))) {
                        eventOwner.host.notifyEvent();
                        Flag flag = Flags.EVENT_TRACKING;
                        // The flag value is unboxed, so a null stored value would throw
                        // NullPointerException.
                        if ((Boolean) FlagStore.INSTANCE.values.read(flag)) {
                            tracker.recordEvent();
                            // A missing entry gives null, which TextUtils.isEmpty treats as empty,
                            // so no text is recorded.
                            if (!TextUtils.isEmpty((CharSequence) map.get(""))) {
                                tracker.recordText();
                            }
                        }
                    }
                }
                return;
            }

            default: {
                EventOwner eventOwner = (EventOwner) owner.get();

                if (eventOwner != null) {
                    Tracker tracker = eventOwner.tracker;
                    eventOwner.host.notifyEvent();
                    Flag flag = Flags.EVENT_TRACKING;
                    if ((Boolean) FlagStore.INSTANCE.values.read(flag)) {
                        tracker.recordEvent();
                        if (!TextUtils.isEmpty((CharSequence) map.get(""))) {
                            tracker.recordText();
                        }
                    }
                }
                return;
            }
        }
    }
}
