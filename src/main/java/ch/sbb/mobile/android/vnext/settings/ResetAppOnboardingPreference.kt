/*
 * A preference whose confirmation dialog uses its own reset layout; everything else, including how
 * the dialog is shown, comes from `DialogPreference`.
 */
package ch.sbb.mobile.android.vnext.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import ch.sbb.mobile.android.vnext.R

class ResetAppOnboardingPreference(context: Context?, attrs: AttributeSet?) :
    DialogPreference(context, attrs) {

    override fun getDialogLayoutResource(): Int {
        return R.layout.layout_reset_app_onboarding_preference
    }

}
