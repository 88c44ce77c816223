/*
 * Member-less annotation; default class retention keeps it out of runtime reflection.
 */
package com.cyletec;

public @interface MarkerAnnotation {
}
