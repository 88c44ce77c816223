package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletec.LayoutIds4
import com.cyletec.OnboardingBinding

/**
 * Same as [SbbSwitch] but the [SwitchMaterial] is placed at the left of the title/subtitle
 * instead of the right.
 */
class SbbSwitchLeftAligned : SbbSwitch {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Runs from SbbSwitch's property initialiser, before this class's constructor body.
     */
    override fun inflateBinding(): OnboardingBinding {
        val inflater = LayoutInflater.from(context)
        // With a root given, inflate returns that root, so bind receives this view as in
        // SbbSwitch.
        val view = inflater.inflate(LayoutIds4.view_sbb_switch_left_aligned, this)
        return OnboardingBinding.bind(view)
    }
}
