package com.cyletec
import ch.sbb.mobile.android.vnext.R.id as IdRes
import kotlinx.coroutines.flow.filterNotNull

import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
class TimetableInternationalContainerFragment :
    BaseBindingFragment<ToolbarBinding>(LayoutRes.fragment_timetable_international_container),
    Fail {
    companion object {
        val CLASS_NAME: String = TimetableInternationalContainerFragment::class.java.canonicalName
    }

    val viewModel by viewModels<InternationalTimetableSession>()

    override fun getFragmentViewModel() = viewModel

    override val toolbarEnabled: Boolean = true

    // Looks up every view the layout must contain and fails on the first one that is missing.
    override fun createBinding(view: View): ToolbarBinding {
        // id always holds the view being looked up, so the failure at the end names the first one
        // that is missing.
        var id = android.R.id.content
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, android.R.id.content) != null) {
            id = IdRes.toolbar
            val toolbar = ViewBindings.findChildViewById<SbbToolbar>(view, id)
            if (toolbar != null) {
                id = IdRes.underlapToolbarSpace
                if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                    return ToolbarBinding(view as ConstraintLayout, toolbar)
                }
            }
        }
        Failures.missingView("Missing required view with ID: " + view.resources.getResourceName(id))
        // The report above names the missing view; no binding can be returned without it.
        throw NullPointerException()
    }

    override fun setAuthState(authState: AuthState) {
        // Auth changes are ignored while the step is TRAVELLERS.
        if (viewModel.stepState.state.value != InternationalStep.TRAVELLERS) {
            childFragmentManager.popBackStack(TimetableInternationalInputFragment.CLASS_NAME_PREFIX, 0)
            Fail.onAuthStateChanged(authState, this)
        }
    }

    override fun onBackPressed(): Boolean {
        return tryPopChildFragment(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // creates the view model before the fragment state is restored
        viewModel
        super.onCreate(savedInstanceState)
        // The input fragment is added only on first creation. After a restore, the child manager
        // already holds it, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            BaseBindingFragment.addFragmentIfAbsent(
                TimetableInternationalInputFragment(),
                TimetableInternationalInputFragment.CLASS_NAME_PREFIX,
                true,
                childFragmentManager,
                android.R.id.content,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stepState = viewModel.stepState
        val toolbarState = viewModel.toolbarState
        // The toolbar state is combined in but not read; visibility depends only on the step.
        val combined = CombinedFlow(stepState, toolbarState, { step, toolbar -> step to toolbar }, 1)
        whenStarted(viewLifecycleOwner, combined, null) { state ->
            binding.toolbar.visibleIf { state.first != InternationalStep.TRAVELLERS }
        }
        val navigation = viewModel.navigation
        whenStarted(viewLifecycleOwner, navigation.filterNotNull(), null) { navigationEvent ->
            navigationEvent.navigate(this)
        }
    }
}

private fun <T> whenStarted(
    owner: androidx.lifecycle.LifecycleOwner,
    flow: kotlinx.coroutines.flow.Flow<T>,
    context: kotlin.coroutines.CoroutineContext?,
    action: suspend (T) -> Unit
): kotlinx.coroutines.Job = collectWhenStarted(owner, flow, context, action)
