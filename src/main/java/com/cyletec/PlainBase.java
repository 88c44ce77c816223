/*
 * Abstract subclass of ContextUtil that adds no members of its own.
 */
package com.cyletec;

public abstract class PlainBase extends ContextUtil {}
