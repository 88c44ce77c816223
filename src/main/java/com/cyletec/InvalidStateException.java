/*
 * A checked exception type that adds no fields, constructors or message of its own.
 */
package com.cyletec;

public final class InvalidStateException extends Exception {}
