/*
 * The default execute forwards to the executor of SerialTaskRunner; any other implementer that
 * calls it gets a ClassCastException.
 */
package com.cyletec;

public interface ExecutorDelegate {

    default void execute(Runnable runnable) {
        ((SerialTaskRunner) this).executor.execute(runnable);
    }
}
