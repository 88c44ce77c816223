package com.cyletec;

/**
 * Stand-in for the analytics SDK (not served): the kind of visitor identifier.
 */
public enum IdentifierType {
    UUID
}
