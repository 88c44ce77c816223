package com.cyletec;

import android.content.Context;

import java.util.List;

/**
 * Used to initialize a component when needed.
 */
public interface ComponentFactory2 {
    /**
     * @param context The context used for initialization
     * @return The initialized component.
     */
    Object create(Context context);

    /**
     * @return The {@link java.util.List} of dependencies this factory has.
     */
    List dependencies();
}
