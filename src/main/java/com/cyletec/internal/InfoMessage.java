/*
 * An EventType.INFO TrackingEvent that carries only a comment, given as it is or built
 * printf-style from a pattern and its arguments.
 */
package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Locale;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class InfoMessage extends TrackingEvent {

    public InfoMessage(String comment) {
        super(EventType.INFO, comment, false, true);
    }

    private InfoMessage() {
        this(null);
    }

    public InfoMessage(String message, Object... params) {
        // Locale.ENGLISH keeps formatted numbers in the comment the same whatever the device
        // locale.
        this(String.format(Locale.ENGLISH, message, params));
    }
}
