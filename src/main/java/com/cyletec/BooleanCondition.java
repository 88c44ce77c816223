/*
 * Abstract condition whose subclasses give a yes-or-no answer from evaluate, which takes no input.
 */
package com.cyletec;

public abstract class BooleanCondition {
    public abstract boolean evaluate();
}
