package com.cyletec;

/**
 * Stand-in for the analytics SDK (not served): the process-wide consent storage. Keeps the
 * consent state in memory; the app sets it from its own stored preference on every start.
 */
public final class ConsentListener {
    public static volatile ConsentListener instance;
    public static final Object LOCK = new Object();

    public final Object callback;
    public final Object preferences;
    public final Object categoryAdapter;
    public final Object purposeAdapter;
    private volatile ConsentState2 consentState = ConsentState2.OPT_OUT;

    public ConsentListener(Object callback, Object preferences, Object categoryAdapter, Object purposeAdapter) {
        this.callback = callback;
        this.preferences = preferences;
        this.categoryAdapter = categoryAdapter;
        this.purposeAdapter = purposeAdapter;
    }

    public void setConsentState(ConsentState2 consentState) {
        this.consentState = consentState;
    }

    public ConsentState2 getConsentState() {
        return consentState;
    }
}
