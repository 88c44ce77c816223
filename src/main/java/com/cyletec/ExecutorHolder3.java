/*
 * Holds one shared h79 executor built from a ServiceFactory7 created with argument 3.
 */
package com.cyletec;

public abstract class ExecutorHolder3 {
    public static final h79 EXECUTOR = new h79(new ServiceFactory7(3));
}
