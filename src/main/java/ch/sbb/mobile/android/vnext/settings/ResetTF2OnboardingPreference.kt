/*
 * A preference whose dialog uses the TF2 onboarding reset layout; everything else comes from the
 * inherited `DialogPreference` behaviour.
 */
package ch.sbb.mobile.android.vnext.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import ch.sbb.mobile.android.vnext.R

class ResetTF2OnboardingPreference(context: Context?, attrs: AttributeSet?) :
    DialogPreference(context, attrs) {

    override fun getDialogLayoutResource(): Int {
        return R.layout.layout_reset_tf2_onboarding_preference
    }

}
