/*
 * A dialog preference with no stored value that opens the TF2 onboarding reset layout. Its
 * getSummary returns null, so no summary line is shown.
 */
package ch.sbb.mobile.android.vnext.developersettings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.cyletec.LayoutIds3

class ResetTF2OnboardingPreference(context: Context, attrs: AttributeSet) : DialogPreference(context, attrs) {
    override fun getDialogLayoutResource() = LayoutIds3.preference_reset_tf2_onboarding

    override fun getSummary(): CharSequence? = null
}
