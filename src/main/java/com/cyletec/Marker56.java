package com.cyletec;

/**
 * Declares no members. Package-private, so visible only within com.cyletec.
 */
interface Marker56 {}
