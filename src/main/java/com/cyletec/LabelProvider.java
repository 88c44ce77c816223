package com.cyletec;

/**
 * Stand-in written from its implementer (DispatchHolder): provides a label.
 */
public interface LabelProvider {
    String getLabel();
}
