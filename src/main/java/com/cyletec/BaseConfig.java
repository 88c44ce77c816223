/*
 * Abstract subtype of BaseConfigCore that adds no members of its own.
 */
package com.cyletec;

public abstract class BaseConfig extends BaseConfigCore {}
