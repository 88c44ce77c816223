package com.cyletec;

/**
 * Has no members; types carry meaning only by implementing it.
 */
public interface Marker {}
