package com.cyletec;

/**
 * A payment method row that can be selected and that knows whether it opens or closes its group.
 */
public interface SelectableItem {
    boolean isSelected();

    boolean isStartElement();

    boolean isEndElement();
}
