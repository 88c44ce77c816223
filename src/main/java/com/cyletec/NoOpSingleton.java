/*
 * Shared TaskResponse whose perform does nothing; use INSTANCE.
 */
package com.cyletec;

public final class NoOpSingleton extends TaskResponse {
    public static final NoOpSingleton INSTANCE = new NoOpSingleton();

    @Override
    public final void perform() {
    }
}
