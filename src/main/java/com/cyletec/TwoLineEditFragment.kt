package com.cyletec

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.viewbinding.ViewBindings

/**
 * The text edit of a user tile (UserTileClickListener kind 1): its first and second line, given as
 * ARG_FIRST_LINE / ARG_SECOND_LINE. Save hands both back under [TAG] as RESULT_FIRST_LINE /
 * RESULT_SECOND_LINE (EditModeDialogFragment's TileEditResultListener kind 2 stores them on the
 * tile) and closes the sheet.
 */
class TwoLineEditFragment : BaseBottomSheetDialogFragment<TwoLineEditBinding>() {

    override fun getContentLayoutId(): Int = R.layout.dialog_tf2_change_tile_title

    override fun getTitle(): String = getString(R.string.tf2_edit_action_change_title)

    override fun createViewBinding(view: View): TwoLineEditBinding {
        // id holds the view being looked up, so the error names the first required view missing.
        var id = R.id.firstLineEditText
        val firstLine = ViewBindings.findChildViewById<EditText>(view, id)
        if (firstLine != null) {
            id = R.id.secondLineEditText
            val secondLine = ViewBindings.findChildViewById<EditText>(view, id)
            if (secondLine != null) {
                id = R.id.saveButton
                val saveButton = ViewBindings.findChildViewById<Button>(view, id)
                if (saveButton != null) {
                    return TwoLineEditBinding(view, firstLine, secondLine, saveButton)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        // A recreated sheet keeps what the fields hold; only a new one starts from the tile's lines.
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            binding.firstLineEditText.setText(arguments.getString(ARG_FIRST_LINE))
            binding.secondLineEditText.setText(arguments.getString(ARG_SECOND_LINE))
        }
        binding.saveButton.setOnClickListener {
            val result = Bundle()
            result.putString(RESULT_FIRST_LINE, binding.firstLineEditText.text.toString())
            result.putString(RESULT_SECOND_LINE, binding.secondLineEditText.text.toString())
            parentFragmentManager.setFragmentResult(TAG, result)
            dismiss()
        }
    }

    companion object {
        @JvmField
        val TAG: String = TwoLineEditFragment::class.java.canonicalName!!

        const val ARG_FIRST_LINE = "ARG_FIRST_LINE"
        const val ARG_SECOND_LINE = "ARG_SECOND_LINE"
        const val RESULT_FIRST_LINE = "RESULT_FIRST_LINE"
        const val RESULT_SECOND_LINE = "RESULT_SECOND_LINE"
    }
}
