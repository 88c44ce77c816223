/*
 * Empty abstract class with no members, usable only as a base type.
 */
package com.cyletec;

public abstract class PlaceholderBase {}
