/*
 * Binds a fragment and a key into one callback object. Both event and update notifications are
 * forwarded to the fragment's static handlers, together with that key.
 */
package com.cyletec;

import com.cyletec.internal.NudgeDetailFragment;

public final class EventSubscriptionAdapter implements EventCallback, UpdateCallback {
    public final NudgeDetailFragment owner;

    /**
     * Passed unchanged with every forwarded call, whichever callback fires.
     */
    public final String key;

    public EventSubscriptionAdapter(NudgeDetailFragment nudgeDetailFragment, String str) {
        owner = nudgeDetailFragment;
        key = str;
    }

    @Override
    public void onEvent(SubscriptionEvent event) {
        NudgeDetailFragment.handleEvent(owner, key, event);
    }

    @Override
    public void onUpdate(SubscriptionUpdate update) {
        NudgeDetailFragment.handleUpdate(owner, key, update);
    }
}
