/*
 * Exposes SharedConstants.INSTANCE to implementors as the constant DEFAULT.
 */
package com.cyletec;

public interface Defaults6 {
   SharedConstants DEFAULT = SharedConstants.INSTANCE;
}
