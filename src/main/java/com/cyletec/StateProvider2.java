package com.cyletec;

/**
 * Adds to StateProvider one accessor whose result carries ProviderState values.
 */
public interface StateProvider2 extends StateProvider {
    oc3<ProviderState> states();
}
