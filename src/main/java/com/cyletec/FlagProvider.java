package com.cyletec;

/**
 * Stand-in written from its implementer (DispatchHolder): tells whether something is enabled.
 */
public interface FlagProvider {
    boolean isEnabled();
}
