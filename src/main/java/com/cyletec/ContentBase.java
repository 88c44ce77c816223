/*
 * Abstract base type with no members; subclasses share only this type.
 */
package com.cyletec;

public abstract class ContentBase {}
