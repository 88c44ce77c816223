/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.cyletec;

public abstract class BaseHolder {}
