/*
 * A Kotlin function value that also reports an integer arity.
 */
package com.cyletec;

public interface CallableWithArity extends kotlin.Function {
    int getArity();
}
