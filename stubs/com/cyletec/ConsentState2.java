package com.cyletec;

/**
 * Stand-in for the analytics SDK (not served): the consent mode stored for the visitor.
 */
public enum ConsentState2 {
    OPT_IN,
    OPT_OUT
}
