/*
 * Shows a three-way selection state on a means-of-transport setting item: setSelection stores the
 * mode, swaps the inherited check box's button icon to the one the mode supplies and ticks the box
 * only for ALL or ANY, while isAllOrAny and isNone read the stored mode back.
 */
package ch.sbb.mobile.android.vnext.common.ui.meansoftransport;

import android.content.Context;
import android.util.AttributeSet;

import ch.sbb.mobile.android.vnext.common.ui.SelectionMode;
import ch.sbb.mobile.android.vnext.timetable.models.MeansOfTransport;

import settings.SettingItemListener;

public class MeansOfTransportSettingItemParent extends MeansOfTransportSettingItem {

    /**
     * Starts as NONE, but the check box itself is only changed once setSelection is called.
     */
    private SelectionMode selection = SelectionMode.NONE;

    public MeansOfTransportSettingItemParent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeansOfTransportSettingItemParent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public MeansOfTransport getValue() {
        return transport;
    }

    @Override
    public void setListener(SettingItemListener listener) {
        super.setListener(listener);
    }

    public boolean isAllOrAny() {
        switch (selection) {
            case ALL:
            case ANY:
                return true;
            default:
                return false;
        }
    }

    public boolean isNone() {
        return !isAllOrAny();
    }

    public void setSelection(SelectionMode selection) {
        this.selection = selection;
        checkBox.setButtonDrawable(selection.getIcon());
        checkBox.setChecked(isAllOrAny());
    }
}
