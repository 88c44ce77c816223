/*
 * A value object holding a discount's id, title and optional subtitle, with equals, hashCode and
 * toString over all three fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class TicketDiscount {
    public final String id;
    public final String subtitle;
    public final String title;

    public TicketDiscount(String id, String title, String subtitle) {
        // Calling getClass() on id and title throws a NullPointerException if either is null, so
        // only subtitle may be null.
        id.getClass();
        title.getClass();
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TicketDiscount)) {
            return false;
        } else {
            TicketDiscount ticketDiscount = (TicketDiscount) other;
            // Intrinsics.areEqual counts two nulls as equal, which matters only for subtitle,
            // since the constructor rejects null for the other two.
            if (!Intrinsics.areEqual(this.id, ticketDiscount.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, ticketDiscount.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, ticketDiscount.subtitle)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // id is hashed without a null check because the constructor has already rejected null; a
        // null subtitle adds 0.
        int result = Utils.hashWith(this.id.hashCode() * 31, 31, this.title);
        String subtitle = this.subtitle;
        return result + (subtitle == null ? 0 : subtitle.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TicketDiscount(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        return StringUtils.appendAndClose(sb, this.subtitle, ")");
    }
}
