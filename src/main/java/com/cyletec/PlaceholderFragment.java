/*
 * Final subclass of ViewTagIterator that adds no members or behavior.
 */
package com.cyletec;

public final class PlaceholderFragment extends ViewTagIterator {
}
