package com.cyletec;

/**
 * A selectable payment method row that knows whether it opens or closes its group.
 */
public interface SelectionItem {
    boolean getSelected();

    boolean getStartElement();

    boolean getEndElement();
}
