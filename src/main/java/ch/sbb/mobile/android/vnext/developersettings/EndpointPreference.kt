/*
 * A dialog-backed preference that offers endpoint strings read from the first entry of its
 * styleable XML attributes and shows the chosen one as its summary. The current value is loaded
 * from persisted storage in init and again in onSetInitialValue. Assigning selectedEndpoint
 * persists the value, refreshes the view and informs the change listener.
 */
package ch.sbb.mobile.android.vnext.developersettings

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.preference.DialogPreference
import ch.sbb.mobile.android.b2c.R
import ch.sbb.mobile.android.vnext.Styleables

internal class EndpointPreference(
    context: Context,
    attrs: AttributeSet?
) : DialogPreference(context, attrs) {

    val endpoints: List<String>

    // Written directly when restoring, without persisting or notifying listeners
    private var currentEndpoint: String
    /**
     * The listener runs after the value is already persisted and its Boolean result is ignored, so
     * it cannot veto the change.
     */
    var selectedEndpoint: String
        get() = currentEndpoint
        set(value) {
            currentEndpoint = value
            persistString(value)
            notifyChanged()
            onPreferenceChangeListener?.onPreferenceChange(this, value)
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.EndpointPreference)
        val endpointsCharArray = typedArray.getTextArray(0)
        typedArray.recycle()

        // A missing attribute yields an empty list rather than null.
        endpoints = endpointsCharArray?.map { it.toString() }.orEmpty()
        currentEndpoint = getPersistedString("")
        notifyChanged()
    }

    override fun getSummary(): CharSequence = selectedEndpoint

    override fun getLayoutResource(): Int = R.layout.preference_endpoint

    override fun onGetDefaultValue(a: TypedArray, index: Int): Any? {
        return a.getString(index)
    }

    override fun onSetInitialValue(defaultValue: Any?) {
        // A non-String default is treated as null, so nothing stored and no usable default leaves
        // the endpoint null from the persisted lookup.
        currentEndpoint = getPersistedString(if (defaultValue is String) defaultValue else null)
    }
}
