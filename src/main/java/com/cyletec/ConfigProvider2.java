/*
 * Extends Provider5 with getConfig, which returns the configuration as a CallbackFuture.
 */
package com.cyletec;

public interface ConfigProvider2 extends Provider5  {

	CallbackFuture getConfig();
}
