/*
 * Combines two RouteContext parts into one. Matching needs both parts to match, and processing
 * threads a value through the first part and then the second. Equality and hashing use both parts
 * in their order. toString wraps in square brackets the result of processing an empty string with
 * FoldOperations.CONCAT.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AndPredicate2 implements RouteContext {
    public final RouteContext first;
    public final RouteContext second;

    public AndPredicate2(RouteContext eventBehavior, RouteContext eventBehavior2) {
        this.first = eventBehavior;
        this.second = eventBehavior2;
    }

    @Override
    public final boolean matches(Function1 function1) {
        // Short-circuits: when the first part does not match, the second part is never asked.
        return this.first.matches(function1) && this.second.matches(function1);
    }

    @Override
    public final Object process(Function2 function2, Object obj) {
        // Order matters: the second part starts from whatever the first part returned, not from
        // the original value.
        return this.second.process(function2, this.first.process(function2, obj));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate2) {
            AndPredicate2 compositeEventBehavior = (AndPredicate2) obj;
            if (this.first.equals(compositeEventBehavior.first) && Intrinsics.areEqual(this.second, compositeEventBehavior.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Second is weighted by 31 and first is added, so swapping the two parts usually changes
        // the hash, in line with the order-sensitive equals.
        return this.second.hashCode() * 31 + this.first.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        return TextUtils2.appendStringChar(sb, (String) process(FoldOperations.CONCAT, ""), ']');
    }
}
