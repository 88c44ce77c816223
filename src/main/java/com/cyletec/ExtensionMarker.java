package com.cyletec;

/**
 * Marker interface without members.
 */
interface ExtensionMarker {}
