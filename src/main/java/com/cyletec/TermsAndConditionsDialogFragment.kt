/*
 * A dialog where the user ticks the terms and picks marketing options before a purchase.
 * createViewBinding finds each child view. onViewCreated then ties those views to the
 * TermsViewModel through listeners and lifecycle-bound flow collections, and the view model owns
 * the checked, error and link state that the views reflect. submit checks the terms, stores a
 * result bundle and dismisses. onDismiss then always sends a fragment result under the request key
 * taken from the arguments, falling back to a default bundle when nothing was submitted. For this
 * to work, result must be set before dismiss, and the arguments must hold ARG_REQUEST_KEY.
 */
package com.cyletec
import com.cyletec.BundleUtils as BundleFactory

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.common.views.profile.offers.InfosAndOffersView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout

import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
import com.cyletec.LifecycleCollector as LifecycleFlows
import com.cyletec.LazyViewModelHolder as ViewModelHolder
import com.cyletec.FareNetworkOwnerProducer as LazyProducer
import com.cyletec.ViewModelAccessor as LazyStateProducer
import kotlin.LazyThreadSafetyMode
class TermsAndConditionsDialogFragment : BaseDialogFragment2<TermsBinding>() {

    /**
     * Stays null unless submit got past its check; onDismiss reads it to choose between the
     * submitted bundle and the fallback.
     */
    @JvmField
    var result: Bundle? = null

    /**
     * The view model is created on the first getViewModel call, not here in init; the owner lookup
     * is deferred in the same way.
     */
    @JvmField
    val viewModelLazy: ViewModelHolder

    /**
     * Always true, so isFullWidth always returns true.
     */
    @JvmField
    val modalState: Boolean

    /**
     * The store and extras producers share one ownerLazy, so both resolve against the same owner.
     * LazyThreadSafetyMode.NONE has no locking, so the first access must not race between threads.
     */
    init {
        val dialogCallback = { TermsViewModel.Factory }
        val fragmentProducer = LazyProducer(this, 17)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, LazyProducer(fragmentProducer, 18))
        val viewModelClass = TermsViewModel::class
        val storeProducer = LazyStateProducer(ownerLazy, 24)
        val extrasProducer = LazyStateProducer(ownerLazy, 25)
        viewModelLazy = ViewModelHolder(viewModelClass, storeProducer, dialogCallback, extrasProducer)
        modalState = true
    }

    override fun getScrollView(): View {
        // Throws if called before the binding exists or after the view is destroyed.
        val binding = this.viewBinding!!
        return binding.scrollview
    }

    /**
     * Looks up the children one by one, and infosAndOffers always holds the ID looked up last, so
     * the thrown message names the first missing view. For example, if termsButton is absent after
     * the four views before it were found, the message names R.id.termsButton. The root must be a
     * FrameLayout, or the cast fails.
     */
    override fun createViewBinding(view: View): TermsBinding? {
        var infosAndOffers = R.id.infosAndOffers
        val infosAndOffersView = ViewBindings.findChildViewById(view, infosAndOffers) as InfosAndOffersView?
        if (infosAndOffersView != null) {
            infosAndOffers = R.id.infosAndOffersTitle
            val infosAndOffersTitle = ViewBindings.findChildViewById(view, infosAndOffers) as TextView?
            if (infosAndOffersTitle != null) {
                infosAndOffers = R.id.scrollview
                val scrollview = ViewBindings.findChildViewById(view, infosAndOffers) as NestedScrollView?
                if (scrollview != null) {
                    infosAndOffers = R.id.submitButton
                    val submitButton = ViewBindings.findChildViewById(view, infosAndOffers) as MaterialButton?
                    if (submitButton != null) {
                        infosAndOffers = R.id.termsButton
                        val termsButton = ViewBindings.findChildViewById(view, infosAndOffers) as TextView?
                        if (termsButton != null) {
                            infosAndOffers = R.id.termsCheckbox
                            val termsCheckbox = ViewBindings.findChildViewById(view, infosAndOffers) as SbbCheckbox?
                            if (termsCheckbox != null) {
                                infosAndOffers = R.id.termsSection
                                val termsSection = ViewBindings.findChildViewById(view, infosAndOffers) as RoundLinearLayout?
                                if (termsSection != null) {
                                    infosAndOffers = R.id.termsTitle
                                    val termsTitle = ViewBindings.findChildViewById(view, infosAndOffers) as TextView?
                                    if (termsTitle != null) {
                                        return TermsBinding(view as FrameLayout, infosAndOffersView, infosAndOffersTitle, scrollview,
                                            submitButton, termsButton, termsCheckbox, termsSection, termsTitle)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Failures.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(infosAndOffers))
        return null
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_purchase_terms_and_conditions
    }

    override fun getTitle(): String {
        val string = getString(R.string.title_agbs_confirm)
        return string
    }

    override fun isFullWidth(): Boolean {
        return modalState
    }

    fun getViewModel(): TermsViewModel {
        return viewModelLazy.value as TermsViewModel
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Throws if the dialog was shown without arguments or without ARG_REQUEST_KEY.
        val requestKey = requireArguments().getString("ARG_REQUEST_KEY")!!
        val result = this.result
        // Without a submit the opener still gets a result, the fallback bundle built with 0, so it
        // hears of every dismissal.
        val bundle = result ?: BundleFactory.create(0, "KEY_RESULT_CODE")
        parentFragmentManager.setFragmentResult(requestKey, bundle)
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, not once per dialog.
        val holder = Tracker.HOLDER
        val context: Context = requireContext()
        (holder.get(context) as Tracker).trackScreen(TrackingScreen("Bedingungen", false, null, null, null, 30), null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = this.viewBinding!!
        val u = binding
        // 0 and 8 are View.VISIBLE and View.GONE; the title and the section follow the same flag,
        // so they show or hide together.
        u.termsTitle.visibility = if (getViewModel().termsAndCondsVisible) 0 else 8
        u.termsSection.visibility = if (getViewModel().termsAndCondsVisible) 0 else 8
        val termsCheckbox = u.termsCheckbox
        // The checkbox writes into the view model, and the collector further down writes the value
        // back and clears the error, so the flow rather than the checkbox holds the checked state.
        val checkedListener: (Boolean) -> Unit = { checked -> getViewModel().termsCheckedChanged.value = checked }
        termsCheckbox.checkedChangeListeners.add(checkedListener)
        // These collections are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed rather than when the fragment is.
        // The terms button opens the terms text; without a text there is nothing to open.
        LifecycleFlows.collect(viewLifecycleOwner, getViewModel().termsLink, null) { link: String? ->
            u.termsButton.isEnabled = link != null
        }
        u.termsButton.setOnClickListener { showTerms() }
        u.infosAndOffersTitle.visibility = if (getViewModel().infoAndOffersVisible) 0 else 8
        val infosAndOffers = u.infosAndOffersView
        infosAndOffers.visibility = if (getViewModel().infoAndOffersVisible) 0 else 8
        // Each selection change replaces marketingSelections on the view model.
        infosAndOffers.setOnSelectionChangedListener(SelectionListener { selections -> getViewModel().marketingSelections = selections })
        infosAndOffers.setOnPrivacyPolicyClickListener { TermsInfoActionInvoker(this, 0).invoke() }
        // A submit without the ticked terms marks the checkbox as required.
        LifecycleFlows.collect(viewLifecycleOwner, getViewModel().termsError, null) { error: Boolean ->
            u.termsCheckbox.setDescription(if (error) getString(R.string.label_agbs_required) else null)
        }
        LifecycleFlows.collect(viewLifecycleOwner, getViewModel().termsCheckedChanged, null) { checked: Boolean ->
            u.termsCheckbox.isChecked = checked
            if (checked) getViewModel().termsError.value = false
        }
        u.submitButton.setOnClickListener { submit() }
    }

    /** The terms text of the preconditions, in the web view dialog. */
    private fun showTerms() {
        // A null link returns without opening anything, matching the disabled terms button.
        val content = getViewModel().termsLink.value ?: return
        val dialog = TermsWebViewDialog()
        dialog.arguments = Bundle().apply {
            putString("HTML_CONTENT", content)
            putString("WEBSITE_TITLE", getString(R.string.title_agbs_confirm))
        }
        FragmentUtils.showDialog(this, dialog, TermsWebViewDialog.CLASS_NAME)
    }

    /**
     * Terms that need approval must be ticked; then the accepted terms version and the marketing
     * selections go back to the opener (KEY_RESULT_CODE 1, KEY_RESULT_PRECONDITIONS), which sends
     * them as the user consent before the purchase goes on.
     */
    private fun submit() {
        val viewModel = getViewModel()
        // The tick is only required when the terms are shown, so hidden terms never block a
        // submit.
        if (viewModel.termsAndCondsVisible && !viewModel.termsCheckedChanged.value) {
            viewModel.termsError.value = true
            return
        }
        val bundle = Bundle()
        bundle.putInt("KEY_RESULT_CODE", 1)
        bundle.putParcelable("KEY_RESULT_PRECONDITIONS", viewModel.preconditionsUpdate())
        // Set before dismiss, because onDismiss reads it to pick the bundle it sends.
        result = bundle
        dismiss()
    }

    companion object {
        /**
         * Computed once from the class's canonical name.
         */
        @JvmField
        val CLASS_NAME: String = TermsAndConditionsDialogFragment::class.java.canonicalName!!
    }
}
