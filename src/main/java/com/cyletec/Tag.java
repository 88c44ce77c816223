/*
 * Package-private empty interface that declares no methods.
 */
package com.cyletec;

interface Tag {
}
