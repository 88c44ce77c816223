/*
 * Passes a Function0 to LambdaWrapper, then throws NullPointerException if it was null.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;

public final class LazyFactoryWrapper extends LambdaWrapper {
    public LazyFactoryWrapper(Function0 function0) {
        super(function0);
        function0.getClass();
    }
}
