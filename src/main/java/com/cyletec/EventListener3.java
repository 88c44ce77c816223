package com.cyletec;

/**
 * Receives events.
 *
 */
public interface EventListener3
{
    /**
     * Called with an event; does nothing by default.
     * @param time the event payload
     */
    default void onEvent(PayloadHolder time)
    {

    }


}
