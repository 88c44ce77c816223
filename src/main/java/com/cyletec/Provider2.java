/*
 * Interface extending ProviderRef, declaring no members of its own.
 */
package com.cyletec;

public interface Provider2 extends ProviderRef {
}
