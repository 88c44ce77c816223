/*
 * Declares an empty, package-private marker interface.
 */
package com.cyletec;

interface Tag3 {}
