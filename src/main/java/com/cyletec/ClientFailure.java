package com.cyletec;

/**
 * Checked exception with no message or fields, told apart from others only by its type.
 */
public final class ClientFailure extends Exception {}
