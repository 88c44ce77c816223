/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.cyletec;

public final class PlaceholderHolder {}
