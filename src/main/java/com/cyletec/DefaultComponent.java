/*
 * Adds nothing to pjf; it only passes the ujf owner to the pjf constructor.
 */
package com.cyletec;

public final class DefaultComponent extends pjf {
    public DefaultComponent(ujf owner) {
        super(owner);
    }
}
