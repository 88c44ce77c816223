/*
 * Value object for a ticket checkbox: a title, its subtitle lines and whether ticking it is
 * mandatory, with equality over all three.
 */
package com.cyletec;

import java.util.List;
import java.util.Objects;

public final class TicketCheckbox {
    public final String title;
    public final List<String> subtitleLines;
    public final boolean mandatory;

    /**
     * The arguments come as subtitle lines, title, mandatory, which is not the field order; title
     * and subtitleLines must be non-null.
     */
    public TicketCheckbox(List<String> subtitleLines, String title, boolean mandatory) {
        title.getClass();
        subtitleLines.getClass();
        this.title = title;
        this.subtitleLines = subtitleLines;
        this.mandatory = mandatory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TicketCheckbox)) return false;
        TicketCheckbox other = (TicketCheckbox) obj;
        if (!Objects.equals(this.title, other.title)) return false;
        if (!Objects.equals(this.subtitleLines, other.subtitleLines)) return false;
        return this.mandatory == other.mandatory;
    }

    @Override
    public final int hashCode() {
        // Multiplier 31 over title, subtitle lines and the flag encoded as 1231 or 1237, covering
        // the same fields as equals.
        int result = title.hashCode();
        result = result * 31 + subtitleLines.hashCode();
        result = result * 31 + (mandatory ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return "TicketCheckbox(title=" + title + ", subtitleLines=" + subtitleLines + ", mandatory=" + mandatory + ")";
    }
}
