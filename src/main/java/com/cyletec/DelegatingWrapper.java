/*
 * Final subclass of DelegatingBase that adds no behaviour and only hands its target to the base
 * constructor.
 */
package com.cyletec;

public final class DelegatingWrapper extends DelegatingBase {
    public DelegatingWrapper(DelegateTarget target) {
        super(target);
    }
}
