package com.cyletec
import kotlinx.coroutines.flow.drop
import com.cyletec.SwitchableSuspendLambda as FragmentFlowCollector

import com.cyletec.LifecycleCollector as LifecycleFlowBinder
import androidx.core.os.BundleCompat
import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header.ProcessFlowView
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData

import androidx.viewbinding.ViewBindings
abstract class ExploreContainerFragment :
    BaseBindingFragment<ExploreContainerBinding>(R.layout.fragment_explore_container),
    Activity2 {
    final override val hasToolbar = true

    companion object {
        @JvmField
        val CANONICAL_NAME: String = ExploreContainerFragment::class.java.canonicalName
    }

    abstract fun initViews()

    /**
     * Every view below must be present under its ID. A missing one is reported through
     * throwNullPointer with the view's resource name, and no binding is returned.
     */
    final override fun createBinding(root: View): ExploreContainerBinding? {
        val contentContainer: FragmentContainerView = (ViewBindings.findChildViewById(root, android.R.id.content) as FragmentContainerView?) ?: run {
            val resourceName = root.resources.getResourceName(android.R.id.content)
            ErrorReporter2.throwNullPointer("Missing required view with ID: $resourceName")
            return null
        }
        val processFlowView: ProcessFlowView = (ViewBindings.findChildViewById(root, R.id.ipvProcessFlow) as ProcessFlowView?) ?: run {
            val resourceName = root.resources.getResourceName(R.id.ipvProcessFlow)
            ErrorReporter2.throwNullPointer("Missing required view with ID: $resourceName")
            return null
        }
        val space: Space = (ViewBindings.findChildViewById(root, R.id.space) as Space?) ?: run {
            val resourceName = root.resources.getResourceName(R.id.space)
            ErrorReporter2.throwNullPointer("Missing required view with ID: $resourceName")
            return null
        }
        val toolbar: SbbToolbar = (ViewBindings.findChildViewById(root, R.id.toolbar) as SbbToolbar?) ?: run {
            val resourceName = root.resources.getResourceName(R.id.toolbar)
            ErrorReporter2.throwNullPointer("Missing required view with ID: $resourceName")
            return null
        }
        return ExploreContainerBinding(
            root as ConstraintLayout,
            processFlowView,
            toolbar
        )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        getViewModel()
        super.onCreate(savedInstanceState)
        // Only on first creation. After recreation with saved state, the input data is not reread,
        // hasConnectionState is not set and initViews is not called.
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            // ARG_INPUT_DATA is required. Without it the problem is reported and the rest of the
            // setup is skipped.
            val data = BundleCompat.getParcelable(arguments, "ARG_INPUT_DATA", InputData::class.java) ?: run {
                Logger2.throwIllegalArgument("Required value was null.")
                return
            }
            getViewModel().setInputData(data)
            // True exactly when the input carries a return date and time, false for a one-way
            // input.
            getViewModel().hasConnectionState.value = data.returnDateTime != null
            initViews()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The process-flow step click listener (ProcessFlowStepClickHandler) left out: it stands in no version, nor which screen a step click returns to in this container.
        // Collection is tied to viewLifecycleOwner, so it follows the view's lifecycle rather than
        // the fragment's.
        LifecycleFlowBinder.collect(viewLifecycleOwner, getViewModel().processFlow, null, FragmentFlowCollector(this, null, 13))
        // The stateFlow collector (ExploreContainerFlowCollector kind 0) left out: neither the flow nor the collector stands in any version.
        // The app's login state (as TimetableInternationalInputFragment reads it): a change while the
        // flow is open goes to setAuthState, which returns to the input form. The state current at
        // collection is no change, so it is skipped.
        val authStateFlow = AccountManager.getInstance(requireContext()).authStateFlow
        LifecycleFlowBinder.collect(viewLifecycleOwner, authStateFlow.drop(1), null) { state: AuthState -> setAuthState(state) }
    }

    final override fun onBackPressed(): Boolean {
        return tryPopChildFragment(1)
    }

    final override fun setAuthState(permissionRequestLauncher: AuthState) {
        parentFragmentManager.popBackStack(TicketingFragment.BUNDLE_KEY_PREFIX, 0)
        Activity2.applyAuthState(permissionRequestLauncher, this)
    }

    abstract fun getViewModel(): ExploreTicketingPresenter

    abstract fun getViewModelBase(): androidx.lifecycle.ViewModel

    final override val processFlowView: ProcessFlowView
        get() = binding.processFlowView
}
