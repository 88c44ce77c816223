/*
 * Dialog contract to show, dismiss and query visibility, exposing its DropDownList content view.
 */
package com.cyletec;

public interface FilterDialog {
    DropDownList getContentView();
    void dismiss();
    boolean isShowing();
    void show();
}
