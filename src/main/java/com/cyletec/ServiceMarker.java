/*
 * Package-private interface that declares no members, usable only as a type marker.
 */
package com.cyletec;

interface ServiceMarker {}
