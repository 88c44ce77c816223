/*
 * Concrete final form of BaseTextFieldState that adds no behaviour and passes its six constructor
 * arguments unchanged to the base class.
 */
package com.cyletec;

public final class BasicTextFieldState extends BaseTextFieldState {
    public BasicTextFieldState(Node2 textFieldNode, Callback textFieldNodeMeasurementHelper, TypedCollection textFieldNodeLayoutCache, boolean singleLine, Margin widthMap, Defaults8 keyNodeMeasurementHelper) {
        super(textFieldNode, textFieldNodeMeasurementHelper, textFieldNodeLayoutCache, singleLine, widthMap, keyNodeMeasurementHelper);
    }
}
