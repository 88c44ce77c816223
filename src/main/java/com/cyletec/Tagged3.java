/*
 * Empty package-private marker interface that adds only a type.
 */
package com.cyletec;

interface Tagged3 {
}
