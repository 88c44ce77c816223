/*
 * Empty package-private marker interface, usable only inside com.cyletec.
 */
package com.cyletec;

interface HiddenMarker {
}
