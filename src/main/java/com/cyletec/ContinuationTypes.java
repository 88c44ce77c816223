/*
 * Holds the qualified name of the experimental coroutines Continuation type as a shared constant.
 */
package com.cyletec;

public abstract class ContinuationTypes {
    public static final QualifiedName continuationName = new QualifiedName("kotlin.coroutines.experimental.Continuation");
}
