/*
 * Status that carries only a name, passing fixed defaults upward.
 */
package com.cyletec;

public final class NamedStatus extends BaseStatus {
    public NamedStatus(String name) {
        super(name, null, false, 1);
    }
}
