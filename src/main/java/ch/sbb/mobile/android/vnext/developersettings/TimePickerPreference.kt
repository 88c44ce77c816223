/*
 * A dialog preference that holds a time of day as an Int in timeOfDay. persistInt and
 * notifyChanged are made public so code outside the class can save a new value and refresh the
 * view.
 */
package ch.sbb.mobile.android.vnext.developersettings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.cyletec.LayoutIds3

class TimePickerPreference(context: Context, attrs: AttributeSet) : DialogPreference(context, attrs) {

    var timeOfDay: Int = 0

    override fun onSetInitialValue(defaultValue: Any?) {
        // With no default given, 0 is used, so an unset preference reads as 0.
        timeOfDay = getPersistedInt((defaultValue ?: 0) as Int)
    }

    override fun getDialogLayoutResource() = LayoutIds3.preference_timepicker

    public override fun persistInt(value: Int): Boolean = super.persistInt(value)

    public override fun notifyChanged() = super.notifyChanged()
}
