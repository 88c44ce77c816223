/*
 * A dialog preference for developer settings that holds one string, saves it in the preference's
 * storage and shows it as its summary. Its list of suggestions comes from the entryValues XML
 * attribute, read once when it is built. Writes go through setValue or text, which save the value,
 * refresh the view and then tell the change listener.
 */
package ch.sbb.mobile.android.vnext.developersettings

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.cyletec.LayoutIds3
import ch.sbb.mobile.android.vnext.R.styleable as StyleableIds

class AutoCompleteEditTextPreference(context: Context, attrs: AttributeSet) : DialogPreference(context, attrs) {

    private var value: String

    val entryValues: ArrayList<String>?

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, StyleableIds.AutoCompleteEditTextPreference)

        // This is null when the attribute is missing. Each CharSequence is turned into a plain
        // String, so any styling is lost.
        entryValues =
                styledAttrs.getTextArray(StyleableIds.AutoCompleteEditTextPreference_entryValues)?.let {
                    ArrayList<String>(it.size).apply {
                        it.forEach { add(it.toString()) }
                    }
                }
        styledAttrs.getString(StyleableIds.AutoCompleteEditTextPreference_android_hint)

        // Must come after the last read from styledAttrs.
        styledAttrs.recycle()

        value = getPersistedString("")
    }

    fun getValue(): String = value

    fun setValue(value: String) {
        this.value = value
        persistString(value)
        notifyChanged()
        // This runs after the value is saved, and its Boolean result is ignored, so the listener
        // cannot undo the change.
        onPreferenceChangeListener?.onPreferenceChange(this, value)
    }

    var text: String
        get() = value
        set(text) = setValue(text)

    override fun getSummary() = value

    override fun getDialogLayoutResource() = LayoutIds3.preference_autocomplete_edittext

    override fun onGetDefaultValue(array: TypedArray, index: Int): Any? = array.getString(index)

    override fun onSetInitialValue(defaultValue: Any?) {
        value = getPersistedString((defaultValue as? String) ?: null)
    }
}
