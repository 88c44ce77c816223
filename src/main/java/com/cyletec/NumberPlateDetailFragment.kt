package com.cyletec

import androidx.viewbinding.ViewBinding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.NumberPlateInputView
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.MutableStateFlow

/** The views of fragment_number_plate_detail_content. */
class NumberPlateDetailBinding(
    @JvmField val rootView: ViewGroup,
    @JvmField val numberPlateInputs: NumberPlateInputView,
    @JvmField val deleteButton: MaterialButton,
    @JvmField val saveButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * The number-plate add/edit form: the content of NumberPlateDialogFragment and NumberPlateDetailFragment2.
 * A plate in the arguments is edited (and can be deleted); without one a plate is added. Save submits the
 * view model; a stored or deleted plate is answered under the caller's request key, then the form leaves.
 */
class NumberPlateDetailFragment :
    BaseBindingFragment<NumberPlateDetailBinding>(R.layout.fragment_number_plate_detail_content) {

    /** The edited plate (null: a new one). */
    @JvmField
    val numberPlateLazy: Lazy<NumberPlateModel?> = lazy {
        requireArguments().getParcelableCompat(ARG_NUMBER_PLATE_DETAIL, NumberPlateModel::class.java)
    }

    val viewModel: NumberPlateEditViewModel by viewModels(
        factoryProducer = {
            val context = requireContext()
            // The other plates' numbers: the edited plate may keep its own.
            val others = existingPlates().map { it.model }.filter { it.id == null || it.id != numberPlateLazy.value?.id }
            ProviderFactory2(
                numberPlateLazy.value,
                others.map { it.numberPlate },
                TicketRepository(context, "NumberPlates"),
                ApiClient.PROVIDER.get(context) as ApiClient,
                Cache.PROVIDER.get(context) as Cache,
            )
        }
    )

    private fun existingPlates(): List<NumberPlateItem> =
        BundleCompat.getParcelableArrayList(requireArguments(), ARG_EXISTING_NUMBER_PLATES, NumberPlateItem::class.java)
            ?: emptyList()

    private val requestKey: String
        get() = requireArguments().getString(ARG_REQUEST_KEY, "")

    override fun createBinding(view: View): ViewBinding? {
        var id = R.id.numberPlateInputs
        val numberPlateInputs = ViewBindings.findChildViewById<NumberPlateInputView>(view, id)
        if (numberPlateInputs != null) {
            id = R.id.deleteButton
            val deleteButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (deleteButton != null) {
                id = R.id.saveButton
                val saveButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                if (saveButton != null) {
                    return NumberPlateDetailBinding(view as ViewGroup, numberPlateInputs, deleteButton, saveButton)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogResultListener2's three answers: save-or-discard, the error dialog's retry, the delete confirmation.
        registerResultListener(SAVE_OR_DISCARD_REQUEST_KEY) { key, result ->
            when (TextUtils2.getBundleInt(key, result, "KEY_SIMPLE_DIALOG_RESULT")) {
                R.string.save -> viewModel.submit()
                R.string.discard -> navigateBack()
            }
        }
        registerResultListener(SAVE_ERROR_REQUEST_KEY) { key, result ->
            if (TextUtils2.getBundleInt(key, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                viewModel.submit()
            }
        }
        registerResultListener(DELETE_NUMBER_PLATE_REQUEST_KEY) { key, result ->
            if (TextUtils2.getBundleInt(key, result, "KEY_SIMPLE_DIALOG_RESULT") == R.string.delete) {
                viewModel.delete()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        binding.numberPlateInputs.populate(
            viewModel.plateNumberState as MutableStateFlow<String>,
            viewModel.plateNumberError as MutableStateFlow<Int>,
            { text -> viewModel.onPlateChange.invoke(text) },
            viewModel.countryState as MutableStateFlow<String>,
            viewModel.textLengthError as MutableStateFlow<Int>,
            { text -> viewModel.onCountryChange.invoke(text) },
        )

        // Only a stored plate can be deleted (NumberPlateClickListener kind 0).
        binding.deleteButton.visibility = if (numberPlateLazy.value != null) View.VISIBLE else View.GONE
        binding.deleteButton.setOnClickListener {
            val plate = numberPlateLazy.value ?: return@setOnClickListener
            showDialog(
                DialogArgsFactory.create(
                    DELETE_NUMBER_PLATE_REQUEST_KEY,
                    getString(R.string.label_delete_number_plate),
                    getString(R.string.label_confirm_traveller_deletion, plate.numberPlate),
                    R.string.delete,
                    0,
                    null,
                    bundleOf("KEY_NUMBER_PLATE_ID_TO_DELETE" to plate.id),
                    0,
                ),
                SimpleDialogFragment.TAG,
            )
        }
        // The action button (NumberPlateClickListener kind 1) saves.
        binding.saveButton.setOnClickListener { viewModel.submit() }

        // While saving or deleting, neither the inputs nor the buttons take input.
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.viewStateFlow, null) { state ->
            val busy = state is ViewState.Loading
            binding.numberPlateInputs.setInputsEnabled(!busy)
            binding.deleteButton.isEnabled = !busy
            binding.saveButton.isEnabled = !busy
        }
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.plateSaved, null) { _ -> answerAndLeave() }
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.plateDeleted, null) { _ -> answerAndLeave() }
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.saveErrors, null) { error ->
            val uiError = (error as? UserFacingException ?: UserFacingException.fromThrowable(error as Throwable)).toUiError()
            FragmentUtils.show(this, ErrorDialogFragment.newErrorDialog(SAVE_ERROR_REQUEST_KEY, uiError), ErrorDialogFragment.TAG)
        }
    }

    /** Unsaved changes ask to save or discard (DialogResultListener2 kind 0) before leaving. */
    override fun onBackPressed(): Boolean {
        val changed = viewModel.plateNumberState.value != viewModel.initialPlateNumber ||
            viewModel.countryState.value != viewModel.initialCountry
        if (changed) {
            showDialog(
                DialogArgsFactory.create(
                    SAVE_OR_DISCARD_REQUEST_KEY,
                    getString(if (numberPlateLazy.value != null) R.string.label_edit_number_plate else R.string.label_add_number_plate),
                    getString(R.string.profile_traveler_complete_data_dialog_text),
                    R.string.save,
                    R.string.discard,
                    null,
                    null,
                    0,
                ),
                SimpleDialogFragment.TAG,
            )
        }
        return changed
    }

    private fun answerAndLeave() {
        if (requestKey.isNotEmpty()) {
            FragmentUtils.setFragmentResult(Bundle(), this, requestKey)
        }
        navigateBack()
    }

    companion object {
        @JvmField
        val CANONICAL_NAME: String = NumberPlateDetailFragment::class.java.canonicalName!!
        @JvmField
        val DELETE_NUMBER_PLATE_REQUEST_KEY = "$CANONICAL_NAME.REQUEST_KEY_DELETE_NUMBER_PLATE"
        @JvmField
        val SAVE_OR_DISCARD_REQUEST_KEY = "$CANONICAL_NAME.REQUEST_KEY_SAVE_OR_DISCARD"
        @JvmField
        val SAVE_ERROR_REQUEST_KEY = "$CANONICAL_NAME.REQUEST_KEY_SAVE_ERROR"

        const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        const val ARG_NUMBER_PLATE_DETAIL = "ARG_NUMBER_PLATE_DETAIL"
        const val ARG_EXISTING_NUMBER_PLATES = "ARG_EXISTING_NUMBER_PLATES"
        const val ARG_IS_LOGGED_IN = "ARG_IS_LOGGED_IN"

        /** The form for a plate (null: a new one), next to the caller's other plates. */
        // internal: the plate rows (NumberPlateItem) are internal to the module.
        internal fun newInstance(
            requestKey: String,
            numberPlate: NumberPlateModel?,
            existingNumberPlates: List<NumberPlateItem>,
            isLoggedIn: Boolean,
        ): NumberPlateDetailFragment = NumberPlateDetailFragment().apply {
            arguments = bundleOf(
                ARG_REQUEST_KEY to requestKey,
                ARG_NUMBER_PLATE_DETAIL to numberPlate,
                ARG_EXISTING_NUMBER_PLATES to ArrayList(existingNumberPlates),
                ARG_IS_LOGGED_IN to isLoggedIn,
            )
        }
    }
}
