/*
 * Takes the user through a list of coach-mark steps, each pointing at an anchor view. showStep
 * places the title below the anchor, highlights the anchor on the background, fills in the texts
 * and sets up the arrow. advance moves to the next step; after the last step it hides the
 * background and stores a completion flag in preferences. Callers set steps, and host for the
 * flag, then call showStep; the background and button are wired to click listeners in init.
 */
package ch.sbb.mobile.android.vnext.common.views.coachmarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import com.cyletec.CallbackDispatcher2
import com.cyletec.CoachMarkStep
import com.cyletec.CoachMarksAlphaListener
import com.cyletec.CoachMarksClickListener
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import com.cyletec.LayoutIds4
import com.cyletec.OnboardingBinding
import com.cyletec.TimetableInternationalInputFragment
import com.cyletec.ViewIds
import com.cyletec.dp
import com.cyletec.StringUtils.putBoolean
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
class CoachMarksView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    // views
    private val views: OnboardingBinding

    /**
     * Vertical gap added between the anchor's bottom edge and the title's top.
     */
    private val arrowGap = resources.getDimension(DimenResources2.dp32)

    // data
    var host: CallbackDispatcher2? = null
    /**
     * Index into steps of the step on screen; it starts at 0 and only advance raises it.
     */
    private var currentStep = 0
    var steps: List<CoachMarkStep> = emptyList()

    var roundFrame: RoundFrameLayout? = null

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_coach_marks, this)
        // Each required child is looked up by id, and a missing one throws with the id's resource
        // name, so a layout mismatch fails during construction.
        val arrow = ViewBindings.findChildViewById<ArrowView>(this, ViewIds.arrow)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.arrow))
        val background = ViewBindings.findChildViewById<CoachMarksBackgroundView>(this, ViewIds.backgroundView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.backgroundView))
        val button = ViewBindings.findChildViewById<MaterialButton>(this, ViewIds.button)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.button))
        val text = ViewBindings.findChildViewById<TextView>(this, ViewIds.text)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.text))
        val title = ViewBindings.findChildViewById<TextView>(this, ViewIds.title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.title))
        views = OnboardingBinding(this, arrow, background, button, text, title)
        background.alphaListeners.add(CoachMarksAlphaListener(this, 0))
        background.setOnClickListener(CoachMarksClickListener(this, 0))
        button.setOnClickListener(CoachMarksClickListener(this, 1))
        elevation = 2.dp(context).toFloat()
    }

    fun advance() {
        // Reaching the last index ends the tour; the flag is written only when host is set, and
        // host's target must be the fragment type named in the cast.
        if (currentStep == steps.lastIndex) {
            (views.sixth as CoachMarksBackgroundView).hide()
            host?.let {
                putBoolean(
                    (it.target as TimetableInternationalInputFragment).tripDataBinding.value.prefs,
                    "KEY_IPV_COACH_MARKS_COMPLETED",
                    true
                )
            }
        } else {
            currentStep += 1
            showStep()
        }
    }

    fun showStep() {
        // steps must hold an entry at currentStep before this is called.
        val step = steps[currentStep]
        val pos1 = IntArray(2)
        step.anchor.getLocationOnScreen(pos1)
        val pos2 = IntArray(2)
        getLocationOnScreen(pos2)
        val title = views.seventh as TextView
        val params = (title.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Top margin = anchor height + anchor top relative to this view + arrowGap. For
            // example, an anchor at screen y 300 with height 48, this view at 100 and a gap of 64
            // gives 48 + 200 + 64 = 312.
            setMargins(leftMargin, (step.anchor.height + (pos1[1] - pos2[1]) + arrowGap).toInt(), rightMargin, bottomMargin)
        }
        title.layoutParams = params
        (views.sixth as CoachMarksBackgroundView).highlight(step.anchor)
        (views.seventh as TextView).text = context.getString(step.title)
        (views.second as TextView).text = context.getString(step.text)
        (views.fourth as MaterialButton).text = context.getString(step.buttonText)
        (views.fifth as ArrowView).apply {
            startXOffset = step.arrowStartX
            // A start offset of 0 puts the arrow's tail at the arrow view's bottom edge, less its
            // stroke shift; invalidate is needed because these fields do not redraw on their own.
            startYOffset = 0f
            endXOffset = step.arrowEndX
            endYOffset = step.arrowEndY
            curveRadius = step.arrowRadius
            invalidate()
        }
    }

    companion object {
        const val defaultFlags = 0
    }

}
