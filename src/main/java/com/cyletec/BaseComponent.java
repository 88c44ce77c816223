/*
 * Abstract base type that adds no members to OptionalSpan.
 */
package com.cyletec;

public abstract class BaseComponent extends OptionalSpan {

}
