/*
 * Declares an empty package-private marker interface with no members.
 */
package com.cyletec;

interface Marker28 {}
