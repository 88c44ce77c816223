/*
 * A dialog preference that holds a date as epoch milliseconds in timeMillis. shouldPersist and
 * notifyChanged are made public so code outside the class can check whether the value is saved and
 * refresh the view.
 */
package ch.sbb.mobile.android.vnext.developersettings

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.cyletec.LayoutIds3

class DatePickerPreference(context: Context, attrs: AttributeSet) : DialogPreference(context, attrs) {

    var timeMillis: Long = 0

    override fun onSetInitialValue(defaultValue: Any?) {
        val finalDefaultValue: Long = defaultValue?.let { it as Long } ?: 0
        // This reads the long from shared preferences only when saving is turned on. When saving
        // is off, or the key is missing, the default is used, which is 0 if none was given.
        timeMillis = if (shouldPersist()) preferenceManager.sharedPreferences!!.getLong(key, finalDefaultValue) else finalDefaultValue
    }

    override fun getDialogLayoutResource() = LayoutIds3.preference_datepicker

    public override fun shouldPersist(): Boolean = super.shouldPersist()

    public override fun notifyChanged() = super.notifyChanged()

    fun tryCommit(editor: SharedPreferences.Editor) = editor.apply()

}
