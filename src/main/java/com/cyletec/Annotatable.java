/*
 * Lets implementers expose their annotations as one TypedCollection.
 */
package com.cyletec;

public interface Annotatable {
    TypedCollection getAnnotations();
}
