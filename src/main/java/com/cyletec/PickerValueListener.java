package com.cyletec;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Stand-in: value listener of the time-range picker's number pickers, told the newly selected
 * value. It is what the pickers' setOnValueChangedListener takes.
 */
public interface PickerValueListener extends NumberPicker.OnValueChangeListener {

    void onValueChanged(int value);

    @Override
    default void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        onValueChanged(newVal);
    }
}
