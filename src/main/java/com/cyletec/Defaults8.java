/*
 * Exposes one shared CryptoFactory built with argument 6.
 */
package com.cyletec;

public interface Defaults8 {
	CryptoFactory DEFAULTS = new CryptoFactory(6);
}
