/*
 * A no-argument action that returns an untyped Object result.
 */
package com.cyletec;

public interface Task2 {
    Object execute();
}
