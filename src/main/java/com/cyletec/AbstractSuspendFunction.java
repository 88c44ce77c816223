/*
 * Base for suspend function objects that report the fixed arity given at construction and pass the
 * completion continuation to Continuation2.
 */
package com.cyletec;

public abstract class AbstractSuspendFunction
extends Continuation2
implements CallableWithArity {
    private final int arity;

    public AbstractSuspendFunction(int n, Continuation continuation) {
        super(continuation);
        this.arity = n;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // With no completion attached, the object is rendered as a lambda by the type-token
        // factory; otherwise the inherited text is used.
        if (this.getCompletion() == null) {
            return TypeTokens.factory.renderLambdaToString(this);
        }
        return super.toString();
    }
}
