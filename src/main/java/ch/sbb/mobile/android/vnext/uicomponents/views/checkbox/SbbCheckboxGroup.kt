/*
 * A vertical layout that links one SbbCheckboxParent child with its SbbCheckbox children in both
 * directions once inflation finishes. A change on the parent copies its checked state to every
 * child as ALL or NONE, and a change on a child sets the parent to ALL, ANY or NONE from how many
 * children are checked. A shared updating flag stops each listener from reacting to the updates
 * the other one causes.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.checkbox

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ch.sbb.mobile.android.vnext.uicomponents.views.checkbox.SbbCheckbox.Selection

class SbbCheckboxGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The last SbbCheckboxParent child found wins; while null, both listeners do nothing.
     */
    private var parent: SbbCheckboxParent? = null
    private val checkboxes = mutableListOf<SbbCheckbox>()
    private var updating = false

    init {
        orientation = VERTICAL
    }

    /**
     * Children are set without the fromUser flag, and ANY is never used here.
     */
    private fun setAllChecked(checked: Boolean) {
        val selection = if (checked) Selection.ALL else Selection.NONE
        checkboxes.forEach {
            it.updateSelection(selection, false)
        }
    }

    /**
     * Returns true for an empty list.
     */
    fun areAllChecked() = checkboxes.all(SbbCheckbox::isChecked)

    fun isAnyChecked() = checkboxes.any(SbbCheckbox::isChecked)

    override fun onFinishInflate() {
        super.onFinishInflate()

        val parentListener = object : SbbCheckboxListener {
            override fun onSelectionChanged(
                view: SbbCheckbox,
                selection: Selection,
                fromUser: Boolean
            ) {
                if (updating) {
                    // Avoid reentrant calls
                    return
                }

                parent?.let {
                    updating = true
                    // isParentChecked counts ANY as checked, so a parent in ANY state checks every
                    // child.
                    setAllChecked(it.isParentChecked)
                    updating = false
                }
            }
        }

        val checkboxListener = object : SbbCheckboxListener {
            override fun onSelectionChanged(
                view: SbbCheckbox,
                selection: Selection,
                fromUser: Boolean
            ) {
                if (updating) {
                    // Avoid reentrant calls
                    return
                }

                parent?.let {
                    updating = true

                    when {
                        // Example: with three children of which one is checked, the parent becomes
                        // ANY.
                        areAllChecked() -> it.updateSelection(Selection.ALL, false)
                        isAnyChecked() -> it.updateSelection(Selection.ANY, false)
                        else -> it.updateSelection(Selection.NONE, false)
                    }

                    updating = false
                }
            }
        }

        (0..childCount).forEach {
            val child = getChildAt(it)
            // SbbCheckboxParent is also an SbbCheckbox, so its branch must come first to be
            // matched.
            when (child) {
                is SbbCheckboxParent -> {
                    child.addSelectionListener(parentListener)
                    parent = child
                }
                is SbbCheckbox -> {
                    child.addSelectionListener(checkboxListener)
                    checkboxes += child
                }
            }
        }
    }
}
