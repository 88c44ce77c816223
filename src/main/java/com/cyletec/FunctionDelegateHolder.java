package com.cyletec;

/**
 * Implementations expose their function delegate through getFunctionDelegate.
 */
public interface FunctionDelegateHolder {
    Marker35 getFunctionDelegate();
}
