package com.cyletec.internal;

/**
 * A debug log message that is a plain text (ForegroundServiceController's foreground-state
 * messages).
 */
public final class TextLogMessage implements LogMessage {

    public final String text;

    public TextLogMessage(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
