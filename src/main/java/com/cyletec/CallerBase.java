/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.cyletec;

public abstract class CallerBase {
}
