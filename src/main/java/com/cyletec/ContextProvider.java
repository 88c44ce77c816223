package com.cyletec;

import android.content.Context;

/**
 * Holds the application Context for the components that read it through getContext() or
 * getApplicationContext().
 */
public class ContextProvider {
    private final Context context;

    public ContextProvider(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public Context getContext() {
        return context;
    }

    public Context getApplicationContext() {
        return context;
    }
}
