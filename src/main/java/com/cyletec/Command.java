/*
 * A single-method action interface: execute takes no input and returns nothing.
 */
package com.cyletec;

public interface Command {
    void execute();
}
