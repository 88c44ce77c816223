/*
 * Declares a SelectableBase subclass that adds no members of its own.
 */
package com.cyletec;

public final class EmptyMessage extends SelectableBase {
}
