/*
 * Shared singleton count provider whose count is always zero.
 */
package com.cyletec;

public final class ZeroCountProvider extends CountProvider {
    public static final ZeroCountProvider INSTANCE = new ZeroCountProvider();

    @Override // com.cyletec.CountProvider
    public final int getCount() {
        return 0;
    }
}
