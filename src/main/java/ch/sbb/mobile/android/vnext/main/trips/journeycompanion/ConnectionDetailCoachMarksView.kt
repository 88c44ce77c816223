/*
 * Shows a dimmed overlay with two coach marks, each made of a title, a text, an arrow and a clone
 * area into which the mark's real anchor view is drawn. setupCoachMarks binds both marks, puts
 * layout-change listeners on each mark's anchor view and on the anchor layout, and refreshes the
 * background highlight. show then makes the overlay visible and starts the background's show. The
 * continue button or a tap on the background closes it through finishCoachMarks, which hides the
 * background and runs the stored finish callback, while the background's alpha listener copies the
 * fade onto this view. onLayout re-runs the stored listeners, onDrawForeground paints the anchor
 * views over the clones, and onDetachedFromWindow removes the listeners again.
 */
package ch.sbb.mobile.android.vnext.main.trips.journeycompanion

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.withClip
import androidx.core.graphics.withTranslation
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.views.coachmarks.ArrowView
import ch.sbb.mobile.android.vnext.common.views.coachmarks.CoachMarksBackgroundView
import com.cyletec.AlphaChangeListener
import com.cyletec.CoachMark
import com.cyletec.CoachMarkLayoutListener
import com.cyletec.ConnectionDetailCoachMarksBinding
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.ViewIds
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
/** Drives two [CoachMark] instances. */
class ConnectionDetailCoachMarksView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Child views found by bindViews; several are typed loosely here and are cast to their real
     * view types at each use.
     */
    val binding: ConnectionDetailCoachMarksBinding

    /**
     * Marks passed to the last setupCoachMarks call; while they are null, drawing, layout and
     * detach skip them.
     */
    var firstMark: CoachMark? = null
    var secondMark: CoachMark? = null

    var firstMarkCallback: (() -> Unit)? = null
    var secondMarkCallback: (() -> Unit)? = null
    /**
     * Set by both show and setupCoachMarks, so the one that ran last decides what finishCoachMarks
     * invokes.
     */
    var onCoachMarksFinished: (() -> Unit)? = null

    var showBackground: Boolean? = null
    /**
     * Anchor layout from the last setup, kept so its listener can be removed on the next setup or
     * on detach.
     */
    var anchorView: View? = null
    var anchorLayoutListener: CoachMarkLayoutListener? = null

    init {
        // Inflates into this view itself, so the layout's views become direct children that
        // bindViews can look up.
        LayoutInflater.from(context).inflate(LayoutIds4.view_connection_detail_coach_marks, this)
        binding = bindViews()
        // Children may draw past their own bounds, and setWillNotDraw(false) is needed for this
        // layout's onDrawForeground to be called at all.
        setClipChildren(false)
        setWillNotDraw(false)
        // The overlay fades with its background and leaves the layout once it is fully hidden.
        (binding.background as CoachMarksBackgroundView).listeners.add(AlphaChangeListener { alpha ->
            this.alpha = alpha
            // Only an alpha of exactly 0f hides the view; show sets alpha back to 1f and VISIBLE
            // before the background fades in again.
            if (alpha == 0f) visibility = GONE
        })

        // The continue button and a tap on the dimmed background both close the marks.
        (binding.continueButton as MaterialButton).setOnClickListener { finishCoachMarks() }
        binding.background.setOnClickListener { finishCoachMarks() }
    }

    /**
     * Shows the overlay over the marks set up last (setupCoachMarks) and darkens the background;
     * the given callback runs once the marks are closed.
     */
    fun show(onCompleted: () -> Unit) {
        // Replaces any finish callback given to setupCoachMarks.
        onCoachMarksFinished = onCompleted
        // Reset here because a previous close left the view at alpha 0 and GONE.
        alpha = 1f
        visibility = VISIBLE
        (binding.background as CoachMarksBackgroundView).show()
    }

    /**
     * Visibility is not changed here; the view becomes GONE only when the background's alpha
     * listener reports 0.
     */
    private fun finishCoachMarks() {
        (binding.background as CoachMarksBackgroundView).hide()
        onCoachMarksFinished?.invoke()
    }

    // Looks up the inflated child views and fails with the id of the first one that is missing.
    private fun bindViews(): ConnectionDetailCoachMarksBinding {
        // missingId is advanced before each lookup, so when the chain breaks it holds the id of
        // the first child that was not found.
        var missingId = ViewIds.arrow1
        val arrow1 = ViewBindings.findChildViewById(this, missingId) as ArrowView?
        if (arrow1 != null) {
            missingId = ViewIds.arrow2
            val arrow2 = ViewBindings.findChildViewById(this, missingId) as ArrowView?
            if (arrow2 != null) {
                missingId = ViewIds.backgroundView
                val background = ViewBindings.findChildViewById(this, missingId) as CoachMarksBackgroundView?
                if (background != null) {
                    missingId = ViewIds.continueButton
                    val continueButton = ViewBindings.findChildViewById(this, missingId) as MaterialButton?
                    if (continueButton != null) {
                        missingId = ViewIds.text1
                        val text1 = ViewBindings.findChildViewById(this, missingId) as TextView?
                        if (text1 != null) {
                            missingId = ViewIds.text2
                            val text2 = ViewBindings.findChildViewById(this, missingId) as TextView?
                            if (text2 != null) {
                                missingId = ViewIds.title1
                                val title1 = ViewBindings.findChildViewById(this, missingId) as TextView?
                                if (title1 != null) {
                                    missingId = ViewIds.title2
                                    val title2 = ViewBindings.findChildViewById(this, missingId) as TextView?
                                    if (title2 != null) {
                                        missingId = ViewIds.viewClone1
                                        val viewClone1 = ViewBindings.findChildViewById<View>(this, missingId)
                                        if (viewClone1 != null) {
                                            missingId = ViewIds.viewClone2
                                            val viewClone2 = ViewBindings.findChildViewById<View>(this, missingId)
                                            if (viewClone2 != null) {
                                                return ConnectionDetailCoachMarksBinding(
                                                    this, arrow1, arrow2, background, continueButton, text1,
                                                    text2, title1, title2, viewClone1, viewClone2
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The explicit throw after the reporter call makes every path that reaches this point end
        // in an exception.
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(missingId))
        throw NullPointerException()
    }

    /**
     * Both marks are bound before the callbacks and anchor are stored. The layout listener is
     * attached to anchorLayout on every call, once the previous one is off the old anchor.
     */
    fun setupCoachMarks(
        firstMark: CoachMark,
        secondMark: CoachMark,
        anchorLayout: View,
        showBackground: Boolean,
        firstMarkCallback: () -> Unit,
        secondMarkCallback: () -> Unit,
        finishCallback: () -> Unit
    ) {
        bindCoachMark(
            firstMark,
            binding.title1 as TextView,
            binding.text1 as TextView,
            binding.viewClone1,
            binding.arrow1 as ArrowView
        )
        this.firstMark = firstMark

        bindCoachMark(
            secondMark,
            binding.title2 as TextView,
            binding.text2 as TextView,
            binding.viewClone2,
            binding.arrow2 as ArrowView
        )
        this.secondMark = secondMark

        this.firstMarkCallback = firstMarkCallback
        this.secondMarkCallback = secondMarkCallback
        this.onCoachMarksFinished = finishCallback

        this.anchorView?.removeOnLayoutChangeListener(anchorLayoutListener)
        this.anchorView = anchorLayout
        this.showBackground = showBackground

        val layoutListener = CoachMarkLayoutListener(this, anchorLayout, 0)
        this.anchorLayoutListener = layoutListener
        anchorLayout.addOnLayoutChangeListener(layoutListener)

        (binding.background as CoachMarksBackgroundView).updateHighlight()
    }

    /**
     * Binds one mark to its title, text, clone and arrow views; the anchorView parameter is the
     * clone, not the mark's own anchor. A null mark or a mark without an anchor view hides all
     * four views and leaves their texts unchanged.
     */
    fun bindCoachMark(
        coachMark: CoachMark?,
        titleView: TextView,
        textView: TextView,
        anchorView: View,
        arrowView: View,
    ) {
        val view = coachMark?.anchorView
        val isVisible = view != null
        if (coachMark != null && view != null) {
            val layoutListener = CoachMarkLayoutListener(this, anchorView, 1)
            // The mark's previous listener is removed before the new one is stored, so binding the
            // same mark again does not stack listeners on its anchor view.
            view.removeOnLayoutChangeListener(coachMark.layoutListener)
            coachMark.layoutListener = layoutListener
            view.addOnLayoutChangeListener(layoutListener)
            // Asks for a new layout of the anchor view after the new listener is attached.
            view.requestLayout()

            titleView.text = coachMark.title
            textView.text = coachMark.text
        }
        // Visibility depends only on whether an anchor view exists, not on the title or text.
        titleView.isVisible = isVisible
        textView.isVisible = isVisible
        anchorView.isVisible = isVisible
        arrowView.isVisible = isVisible
    }

    /**
     * Drops the listeners from the marks' anchor views and the anchor layout so those views stop
     * calling back into this overlay.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        firstMark?.also {
            it.anchorView.removeOnLayoutChangeListener(it.layoutListener)
        }
        secondMark?.also {
            it.anchorView.removeOnLayoutChangeListener(it.layoutListener)
        }
        anchorView?.removeOnLayoutChangeListener(anchorLayoutListener)
    }

    /**
     * Runs after the children are drawn, so each anchor view is painted on top of the overlay
     * inside its clone's bounds.
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)

        drawAnchoredView(canvas, firstMark?.anchorView, binding.viewClone1)
        drawAnchoredView(canvas, secondMark?.anchorView, binding.viewClone2)
    }

    companion object {
        @JvmStatic
        fun drawAnchoredView(canvas: Canvas, view: View?, anchorView: View) {
            // An anchor that is missing or not yet laid out is skipped and its clone area shows
            // nothing.
            if (view == null || !view.isLaidOut) {
                return
            }

            // Example: a clone at left 40 and top 300 with size 200 by 80 moves the canvas origin
            // to (40, 300) and clips to 200 by 80, so the anchor view is drawn at the clone's
            // place and cut to its size.
            val x = anchorView.left.toFloat()
            val y = anchorView.top.toFloat()

            canvas.withTranslation(x, y) {
                withClip(0, 0, anchorView.width, anchorView.height) {
                    view.draw(this)
                }
            }
        }
    }

    /**
     * After this overlay is laid out, each stored listener is called by hand with this view's
     * bounds passed as both the new and the old bounds, so they run on every layout of the overlay
     * and not only when their anchor views change.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        firstMark?.also { it.layoutListener?.onLayoutChange(it.anchorView, left, top, right, bottom, left, top, right, bottom) }
        secondMark?.also { it.layoutListener?.onLayoutChange(it.anchorView, left, top, right, bottom, left, top, right, bottom) }
        anchorView?.also { anchorLayoutListener?.onLayoutChange(it, left, top, right, bottom, left, top, right, bottom) }
    }

}
