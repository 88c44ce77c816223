/*
 * TaskBase implementation holding a header condition, an untyped footer, a session and a position;
 * the getters return the stored references, and the header is returned under the BooleanCondition
 * type.
 */
package com.cyletec;

public final class SummaryItem extends TaskBase {

    public final HeaderCondition header;
    public final Object footer;
    public final SessionInfo badge;
    public final Integer position;

    public SummaryItem(final HeaderCondition header, final Object footer, final SessionInfo badge, final Integer position) {
        this.header = header;
        this.footer = footer;
        this.badge = badge;
        this.position = position;
    }

    @Override
    public final Integer getPosition() {
        return position;
    }

    @Override
    public final BooleanCondition getHeader() {
        return header;
    }

    @Override
    public final SessionInfo getSession() {
        return badge;
    }
}
