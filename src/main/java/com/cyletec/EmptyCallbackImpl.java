/*
 * Adds nothing of its own; all behaviour comes from SelectableBase.
 */
package com.cyletec;

public final class EmptyCallbackImpl extends SelectableBase {
}
