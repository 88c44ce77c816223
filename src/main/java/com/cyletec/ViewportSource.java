package com.cyletec;

/**
 * Declares no members of its own beyond ViewportProvider.
 */
public interface ViewportSource extends ViewportProvider {}
