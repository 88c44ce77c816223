/*
 * Declares a final subclass of ViewTagIterator that adds no members.
 */
package com.cyletec;

public final class ViewDelegate extends ViewTagIterator {
}
