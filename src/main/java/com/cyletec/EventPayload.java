package com.cyletec;

/**
 * Stand-in written from its callers (the consent screens under com/lansano/otpublishers, DispatchRunnable8,
 * EventHandler): one UI event of the consent screens, built from its event code and source code; the
 * screens fill in the fields that apply before handing it to the app's event listener.
 */
public final class EventPayload {
    public final int eventType;
    public final int source;

    public String id;
    public String categoryId;
    public String type;
    public String data;
    public String interactionType;
    public int toggleStatus;
    public int consentStatus;
    public Object displayReason;

    public EventPayload(int eventType, int source) {
        this.eventType = eventType;
        this.source = source;
    }
}
