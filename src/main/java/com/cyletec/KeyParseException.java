/*
 * An exception that carries either an integer code with a message or a message with a cause,
 * passing both forms straight to CodedException2.
 */
package com.cyletec;

public class KeyParseException extends CodedException2 {
	public KeyParseException(final int code, final String s) {
		super(code, s);
	}

	public KeyParseException(final String s, final Throwable throwable) {
		super(s, throwable);
	}
}
