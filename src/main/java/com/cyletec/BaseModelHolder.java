/*
 * Empty abstract subclass of BaseConfig that adds no members of its own.
 */
package com.cyletec;

public abstract class BaseModelHolder extends BaseConfig {
}
