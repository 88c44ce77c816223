/*
 * Marker annotation without elements; with default class retention, reflection cannot see it.
 */
package com.cyletec;

public @interface ExecutorKey {
}
