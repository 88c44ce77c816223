/*
 * Boolean setting row whose value is the checked state of the checkBox it inherits from
 * SettingView.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class BooleanSettingItem extends SettingView<Boolean> {

    public BooleanSettingItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BooleanSettingItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Boolean getValue() {
        return checkBox.isChecked();
    }

    public void setCheckedValue(Boolean checkedValue) {
        // Null counts as false, so the box is unchecked rather than failing on unboxing.
        boolean value = checkedValue != null ? checkedValue : false;
        checkBox.setChecked(value);
    }
}
