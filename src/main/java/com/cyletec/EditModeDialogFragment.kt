/*
 * Shows a full-width dialog whose single container holds the tile preview fragment and a tile
 * editor fragment, both added once on first creation under one back-stack entry. Four result keys
 * are wired to TileEditResultListener instances that differ only by a kind number from 0 to 3. The
 * last clicked plus tile survives recreation through the saved-state bundle. Dismissing the dialog
 * always posts an empty "KEY_FINISHED_EDITING" result to the parent fragment manager, whatever was
 * edited.
 */
package com.cyletec
import com.cyletec.FragmentResults as FragmentResultHandler

import androidx.viewbinding.ViewBindings


import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.id as IdRes

class EditModeDialogFragment : BaseDialogFragment2<DialogTf2EditModeBinding>(),
    TouchfahrplanHost {

    /** The user-tile table, opened on first use (TileEditResultListener inserts the picked place into it). */
    val resultBridge = LazyValue { Database(requireContext(), "Tf2UserTile") }
    /**
     * Only restored in onCreate and written in onSaveInstanceState here; it stays null on a fresh
     * start, and a null value is saved and read back as null.
     */
    var lastClickedPlusTile: IntArray? = null
    val expanded = true
    val paddingRes = DimenRes.dp8

    /**
     * Each of the five ids must resolve, or missing reports it and the binding is null; editFooter
     * and the fragment container are checked for presence only, while the binding keeps the root,
     * both buttons and the title.
     */
    override fun createViewBinding(view: View): DialogTf2EditModeBinding? {
        val id = IdRes.addImage
        val btnAddImage = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return missing(view, id)
        val id2 = IdRes.deleteTile
        val btnDeleteTile = ViewBindings.findChildViewById<View>(view, id2) as TextView? ?: return missing(view, id2)
        val id3 = IdRes.editFooter
        ViewBindings.findChildViewById<View>(view, id3) as RoundLinearLayout? ?: return missing(view, id3)
        val id4 = IdRes.editTitle
        val editTitle = ViewBindings.findChildViewById<View>(view, id4) as TextView? ?: return missing(view, id4)
        val id5 = IdRes.touchFahrplanFragmentContainer
        ViewBindings.findChildViewById<View>(view, id5) as FragmentContainerView? ?: return missing(view, id5)
        return DialogTf2EditModeBinding(view as ConstraintLayout, btnAddImage, btnDeleteTile, editTitle)
    }

    // The tile grid and tile edit callbacks of another version (its TileGridListener /
    // TileEditListener, which stand nowhere); nothing calls them here: the tile editor
    // (TileEditorFragment) listens to the grid itself.
    fun onEditCancelled() {}
    fun onTileLongPressed(position: Int) {}
    fun onEditConfirmed() {}
    fun onTileSelected(position: Int) {}
    fun onTilesChanged(first: TileFrame, second: TileFrame, third: TileFrame) {}

    override fun getContentLayoutId(): Int = LayoutRes.dialog_tf2_edit_mode
    override fun getTitle(): String = getString(ResultCodes.tf2_edit_mode_title)
    /**
     * Always true, because expanded is a constant.
     */
    override fun isFullWidth(): Boolean = expanded
    /**
     * A dimension resource id, not a pixel value.
     */
    override val marginRes: Int? = paddingRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the child fragment manager restores the preview and editor itself, so the
        // transaction runs only on first creation; running it again would add duplicates.
        if (savedInstanceState != null) {
            lastClickedPlusTile = savedInstanceState.getIntArray("STATE_LAST_CLICKED_PLUS_TILE")
        } else {
            val rowCount = requireArguments().getInt("ARG_NUMBER_OF_ROWS")
            val tag = TouchfahrplanFragment.TAG
            val touchFahrplanFragmentContainer = IdRes.touchFahrplanFragmentContainer
            val fragmentManager = getChildFragmentManager()
            val transaction = fragmentManager.beginTransaction()
            // Passes one less than the row argument, so 4 rows give 3; a missing
            // ARG_NUMBER_OF_ROWS reads as 0 and gives -1.
            val tileFragment = ViewCompatUtils.newInstance(true, rowCount - 1)
            val backStackTag = TouchfahrplanFragment.TAG
            transaction.add(touchFahrplanFragmentContainer, tileFragment, backStackTag)
            // The tile editor sits beside the preview in the same container; TileEditResultListener
            // finds it in this dialog's child fragment manager under its FRAGMENT_TAG.
            transaction.add(touchFahrplanFragmentContainer, TileEditorFragment(), TileEditorFragment.FRAGMENT_TAG)
            // Both adds share one transaction and one back-stack entry, so popping that entry
            // removes the preview and the editor together.
            transaction.addToBackStack(backStackTag)
            // Commits even if the state was already saved; in that case the additions can be lost
            // on a later restore.
            transaction.commitAllowingStateLoss()
        }
        // Registration sits outside the saved-state branch, so a recreated dialog listens again on
        // all four keys; each key gets its own listener with a distinct kind.
        val deleteConfirmListener = TileEditResultListener(this, 0)
        FragmentResultHandler.setResultListener(this, "KEY_DELETE_CONFIRM_CODE", deleteConfirmListener)
        val deleteOrEditImageListener = TileEditResultListener(this, 1)
        FragmentResultHandler.setResultListener(this, "KEY_DELETE_OR_EDIT_IMAGE", deleteOrEditImageListener)
        val tileOptionsListener = TileEditResultListener(this, 2)
        // The two-line text edit of a user tile (RESULT_FIRST_LINE / RESULT_SECOND_LINE).
        FragmentResultHandler.setResultListener(this, TwoLineEditFragment.TAG, tileOptionsListener)
        val tileImageListener = TileEditResultListener(this, 3)
        // The place picked in AddTileDialogFragment (RESULT_SELECTED_PLACE) becomes a tile: kind 3
        // runs the default branch.
        FragmentResultHandler.setResultListener(this, AddTileDialogFragment.RESULT_KEY, tileImageListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the action button label is reapplied after recreation.
        setActionButtonText(ResultCodes.tf2_edit_done_label_title)
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        val bundle = Bundle()
        // The bundle is empty; the parent only learns that editing ended, and this is sent on
        // every dismissal.
        getParentFragmentManager().setFragmentResult("KEY_FINISHED_EDITING", bundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray("STATE_LAST_CLICKED_PLUS_TILE", lastClickedPlusTile)
    }

    /**
     * Returns null after reporting, which lets createViewBinding end with a single expression per
     * lookup.
     */
    private fun missing(view: View, id: Int): DialogTf2EditModeBinding? {
        ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    companion object {
        @JvmField
        val TAG: String = EditModeDialogFragment::class.java.canonicalName!!
    }
}
