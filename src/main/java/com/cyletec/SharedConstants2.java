/*
 * Exposes the SharedConstantsDefaults singleton as DEFAULTS to every implementer.
 */
package com.cyletec;

public interface SharedConstants2 {
    public static final SharedConstantsDefaults DEFAULTS = SharedConstantsDefaults.INSTANCE;
}
