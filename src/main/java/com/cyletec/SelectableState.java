/*
 * Read-only view of two flags on a list element: selection and end element.
 */
package com.cyletec;

public interface SelectableState {
    public abstract boolean isEndElement();
    
    public abstract boolean isSelected();
}
