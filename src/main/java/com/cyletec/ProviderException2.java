/*
 * Checked exception with no members; only its type distinguishes it.
 */
package com.cyletec;

public final class ProviderException2 extends Exception {
}
