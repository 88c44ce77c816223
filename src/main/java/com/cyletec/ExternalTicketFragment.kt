/*
 * A bottom-sheet page that shows an external ticket's instruction text, title, description and a
 * third-party button, taken from the view model's state. Under a BaseDialogFragment2 parent it
 * delays collecting the state: on restore until the root has been laid out, and on a fresh start
 * until the bottom-sheet callback is set up. Under any other parent it collects at once. Once a
 * representation is present, observeState also starts the parent's postponed enter transition.
 */
package com.cyletec
import com.cyletec.LifecycleCollector.launchAndCollect

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton

class ExternalTicketFragment : BaseSheetFragment(R.layout.fragment_external_ticket) {

    /**
     * The provider's result is cast to a Factory, so any other type throws ClassCastException.
     */
    private val viewModel: ExternalTicketViewModel by viewModels { DependencyProvider(this, 10).invoke() as ViewModelProvider.Factory }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (parentFragment is BaseDialogFragment2<*>) {
            if (savedInstanceState != null) {
                val root = binding.root
                // If the root is laid out with no layout pending, collection starts now; otherwise
                // doOnNextLayout runs it once after the next layout pass.
                if (root.isLaidOut && !root.isLayoutRequested) {
                    observeState()
                } else {
                    root.doOnNextLayout { observeState() }
                }
            } else {
                val behavior: BottomSheetBehavior<*>? = behavior
                // If behavior is null, no callback is added and this method starts no collection.
                behavior?.addBottomSheetCallback(BottomSheetCallbackImpl(this))
            }
        } else {
            observeState()
        }
    }

    fun observeState() {
        // Collection follows the view lifecycle, so it ends with the view.
        launchAndCollect(viewLifecycleOwner, viewModel.state, null) { state ->
            val ticketBinding = binding as ExternalTicketBinding
            // The instruction line is set before the null check, so it updates even when there is
            // no representation.
            ticketBinding.instructionLine.text = state.instructionText
            // The representation's title and description, and its button to the third party's
            // ticket (ClickListener2 kind 3).
            val representation = state.representation ?: return@launchAndCollect
            // The parent's postponed enter transition starts only once a representation has
            // arrived.
            parentFragment?.startPostponedEnterTransition()
            ticketBinding.errorView.setTitle(representation.title)
            ticketBinding.errorView.setMessage(representation.description)
            ticketBinding.thirdPartyButton.text = representation.buttonText
            ticketBinding.thirdPartyButton.setOnClickListener(ClickListener2(3, this, representation))
        }
    }

    /**
     * A missing child id throws NullPointerException naming the resource. The root must be a
     * LinearLayout.
     */
    override fun createBinding(view: android.view.View): ExternalTicketBinding = ExternalTicketBinding(
        view as LinearLayout,
        errorView = ViewBindings.findChildViewById<ErrorView>(view, R.id.errorView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.errorView)),
        instructionLine = ViewBindings.findChildViewById<TextView>(view, R.id.instructionLine)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.instructionLine)),
        thirdPartyButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.thirdPartyButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.thirdPartyButton))
    )
}
