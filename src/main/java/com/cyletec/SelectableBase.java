/*
 * Abstract type joining c3f and a3f, with no members of its own.
 */
package com.cyletec;

public abstract class SelectableBase extends c3f implements a3f {
}
